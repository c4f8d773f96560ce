/*
 * Callback with a single onStop method that takes nothing and returns nothing.
 */
package common;

public interface StopListener {
    void onStop();
}
