/*
 * An inclusive int range with step 1, so no bound alignment is needed; a first greater than last
 * makes it empty.
 */
package app.range;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..1 equals 3..0, and
            // hashCode returns -1 for all of them to stay consistent.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                int i = first;
                IntRange intRange = (IntRange) other;
                if (i != intRange.first || last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        // Empty ranges print their bounds too, such as "5..1".
        return this.first + ".." + this.last;
    }
}
