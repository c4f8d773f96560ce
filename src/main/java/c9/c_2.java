package c9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class c_2 extends e_2 {
    /**
     * Drains the sequence's iterator into a new list, keeping iteration order.
     */
    public static final List j(b_2 sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return w6.a_2.b(arrayList);
    }
}
