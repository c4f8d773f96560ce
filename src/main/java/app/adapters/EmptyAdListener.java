/*
 * No-op full-screen callback attached to each loaded district interstitial, so its click, close,
 * impression and open events are ignored.
 */
package app.adapters;

import callbacks.FullScreenContentCallback;

public final class EmptyAdListener extends FullScreenContentCallback {
    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }
}
