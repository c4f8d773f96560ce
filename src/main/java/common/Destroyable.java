/*
 * Single-method callback for tearing down whatever the implementer holds.
 */
package common;

public interface Destroyable {
    void destroy();
}
