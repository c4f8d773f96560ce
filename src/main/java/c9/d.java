/*
 * Presents one Iterator as a Sequence; every iterator() call hands back that same iterator.
 */
package c9;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class d implements Sequence<Object> {
    public final Iterator a;

    public d(Iterator it) {
        this.a = it;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.a;
    }
}
