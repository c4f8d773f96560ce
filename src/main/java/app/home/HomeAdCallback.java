/*
 * Keeps the Home activity's interstitialAd in step with loading: a loaded ad is stored and given a
 * no-op content callback, and a failed load sets the field to null so OpenCategoryTask skips
 * showing it.
 */
package app.home;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

public final class HomeAdCallback extends interstitial.AdLoadCallback {

    public final Home_Activity home;

    public HomeAdCallback(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public final void onAdLoaded(final Object ad) {
        final Home_Activity h = home;
        final interstitial.AdHandle interstitialAd = (interstitial.AdHandle) ad;

        h.interstitialAd = interstitialAd;

        interstitialAd.setContentCallback(new EmptyFullScreenCallback());
    }

    @Override
    public final void onAdFailedToLoad(final ads.AdError loadAdError) {
        home.interstitialAd = null;
    }
}
