/*
 * An empty final class: it declares no fields or methods and holds no state.
 */
package util;

public final class Factory {
}
