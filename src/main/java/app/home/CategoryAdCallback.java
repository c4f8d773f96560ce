/*
 * Keeps the Category activity's interstitialAd in step with loading: a loaded handle is stored,
 * and a failed load sets the field to null so later code can test it before showing.
 */
package app.home;

import com.welmero.ifotech.All_village_map.Activity.Category;

public final class CategoryAdCallback extends interstitial.AdLoadCallback {

    public final Category category;

    public CategoryAdCallback(final Category category) {
        this.category = category;
    }

    @Override
    public final void onAdLoaded(final Object ad) {
        final Category c = category;
        final interstitial.AdHandle interstitialAd = (interstitial.AdHandle) ad;

        c.interstitialAd = interstitialAd;

        // The attached callback has empty bodies for every full-screen event it overrides.
        interstitialAd.setContentCallback(new EmptyFullScreenCallbackSecond());
    }

    @Override
    public final void onAdFailedToLoad(final ads.AdError loadAdError) {
        category.interstitialAd = null;
    }
}
