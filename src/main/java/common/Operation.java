/*
 * Action with no arguments and no result, under its own type.
 */
package common;

public interface Operation {
    void run();
}
