package c9;

import java.util.Iterator;

/**
 * A sequence: its items come from a fresh iterator() call each time, unless it says otherwise.
 */
public interface b_2<T> {
    Iterator<T> iterator();
}
