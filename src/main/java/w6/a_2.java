package w6;

import java.util.Collections;
import java.util.List;

public class a_2 {
    /**
     * Returns the list in its smallest read-only form: the shared empty list, a singleton, or the
     * list itself.
     */
    public static List b(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
