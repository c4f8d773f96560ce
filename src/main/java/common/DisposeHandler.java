/*
 * Callback that receives an object to dispose of, typed only as Object.
 */
package common;

public interface DisposeHandler {
    void dispose(Object obj);
}
