/*
 * Overrides g3.c_2's c with no statements, so ads.AdError values passed in are ignored.
 */
package app.ui;

public final class NoOpListenerI extends g3.c_2 {
    @Override
    public final void c(final ads.AdError error) {
    }
}
