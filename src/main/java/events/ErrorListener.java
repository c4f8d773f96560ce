/*
 * Callback that receives the Throwable of a failure through onError.
 */
package events;

public interface ErrorListener {
    void onError(Throwable error);
}
