/*
 * Mutable int holder whose value anyone holding the reference can read and change.
 */
package common;

public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
