/*
 * Identical no-op full-screen callback, attached to Category interstitials, ignoring close, click,
 * impression and open events.
 */
package app.home;

public final class EmptyFullScreenCallbackSecond extends callbacks.FullScreenContentCallback {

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
