/*
 * Extends callbacks.FullScreenContentCallback with empty closed, clicked, impression and opened
 * handlers, so none of these events does anything.
 */
package app.ui;

public final class NoOpLifecycleListener extends callbacks.FullScreenContentCallback {
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }
}
