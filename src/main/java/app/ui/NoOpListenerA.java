package app.ui;

/**
 * Overrides c with an empty body, so any ads.AdError passed in is dropped.
 */
public final class NoOpListenerA extends g3.c_2 {
    @Override
    public final void c(final ads.AdError error) {
    }
}
