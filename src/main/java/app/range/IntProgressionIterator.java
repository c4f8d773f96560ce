/*
 * Walks a progression by adding the step until it lands exactly on the final element, which relies
 * on that bound being aligned as IntProgression aligns it. An empty progression starts with
 * nothing remaining.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean remaining;
    public int next;
    public final int stepValue;

    public IntProgressionIterator(int first, int last, int step) {
        stepValue = step;
        finalElement = last;
        remaining = step > 0 ? first <= last : first >= last;
        next = remaining ? first : last;
    }

    @Override
    public final int nextInt() {
        int value = next;
        // Returning the final element clears remaining, so a further call throws
        // NoSuchElementException.
        if (value == finalElement) {
            if (!remaining) {
                throw new NoSuchElementException();
            }
            remaining = false;
        } else {
            next = stepValue + value;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return remaining;
    }
}
