/*
 * An arithmetic progression of ints whose last bound is moved onto the last value actually reached
 * from first by the step. When the progression is empty or holds one value, last is kept as given.
 */
package app.range;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        // Example: first 1, last 10, step 4 gives mod 2, startMod 1 and diff 1, so last becomes 9
        // and the values are 1, 5, 9.
        if (step > 0) {
            if (first < last) {
                int mod = last % step;
                int modPos = mod < 0 ? mod + step : mod;
                int startMod = first % step;
                int diff = (modPos - (startMod < 0 ? startMod + step : startMod)) % step;
                last -= diff < 0 ? diff + step : diff;
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (first > last) {
            int absStep = -step;
            int firstMod = first % absStep;
            int startMod = firstMod < 0 ? firstMod + absStep : firstMod;
            int lastMod = last % absStep;
            int diff = (startMod - (lastMod < 0 ? lastMod + absStep : lastMod)) % absStep;
            last += diff < 0 ? diff + absStep : diff;
        }
        this.last = last;
        this.step = step;
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
