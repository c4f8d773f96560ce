/*
 * Callback with a single onStart method that takes nothing and returns nothing.
 */
package common;

public interface StartListener {
    void onStart();
}
