package app.ui;

import com.welmero.ifotech.All_village_map.PostPlaceActivity;

public final class PostPlaceLoadCallback extends interstitial.AdLoadCallback {

    public final PostPlaceActivity activity;

    public PostPlaceLoadCallback(final PostPlaceActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the stored ad, so code using activity.interstitialAd must expect null.
     */
    @Override
    public final void onAdFailedToLoad(final ads.AdError error) {
        activity.interstitialAd = null;
    }

    /**
     * The object must be an AdHandle; it is stored first, then given a listener that ignores every
     * callback.
     */
    @Override
    public final void onAdLoaded(final Object obj) {
        interstitial.AdHandle interstitialAd = (interstitial.AdHandle) obj;
        activity.interstitialAd = interstitialAd;
        interstitialAd.setContentCallback(new NoOpLifecycleListener());
    }
}
