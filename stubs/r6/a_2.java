// Stand-in for the Play review library's error: the review flow could not be had.
package r6;

public final class a_2 extends Exception {
    public a_2() {
        super("The Play Store app is not available.");
    }
}
