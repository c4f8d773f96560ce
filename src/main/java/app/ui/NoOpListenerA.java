package app.ui;

/**
 * Overrides c with an empty body, so any g3.j_2 passed in is dropped.
 */
public final class NoOpListenerA extends g3.c_2 {
    @Override
    public final void c(final g3.j_2 error) {
    }
}
