/*
 * Callback that receives a result as an untyped Object through complete.
 */
package common;

public interface ObjectConsumer {
    void complete(Object obj);
}
