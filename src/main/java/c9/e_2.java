package c9;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public class e_2 {
    public static final Sequence i(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence source = new d(it);
        // Wraps the source in a ConstrainedOnceSequence unless it already is one, so wrapping never
        // nests.
        return !(source instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(source) : source;
    }
}
