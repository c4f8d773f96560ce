/*
 * Drains a Sequence into a list in iteration order; the Kotlin standard library's
 * optimizeReadOnlyList then returns a compact read-only list for zero or one element.
 */
package c9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class c_2 extends e_2 {
    public static final List j(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
