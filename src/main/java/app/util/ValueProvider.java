package app.util;

/**
 * A handler that hands out a value, looked up when asked.
 */
public interface ValueProvider {
    Object getValue();
}
