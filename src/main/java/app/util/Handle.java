package app.util;

/**
 * The handle the handlers run under; Handles.current is the one in force.
 */
public final class Handle {
    public final String name;

    public Handle(String name) {
        this.name = name;
    }
}
