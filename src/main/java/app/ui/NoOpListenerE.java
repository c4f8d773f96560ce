/*
 * Extends g3.c_2 with an empty c, dropping whatever ads.AdError arrives.
 */
package app.ui;

public final class NoOpListenerE extends g3.c_2 {
    @Override
    public final void c(final ads.AdError error) {
    }
}
