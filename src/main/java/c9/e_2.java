package c9;

import e9.u_2;

import java.util.Iterator;

public class e_2 extends w6.a_2 {
    public static final b_2 i(Iterator it) {
        u_2.h(it, "<this>");
        b_2 source = new d(it);
        // Wraps the source in a_2 unless it already is one, so wrapping never nests.
        return !(source instanceof a_2) ? new a_2<>(source) : source;
    }
}
