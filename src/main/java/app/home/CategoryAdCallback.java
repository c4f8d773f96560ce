package app.home;

import com.welmero.ifotech.All_village_map.Activity.Category;

/**
 * Load callback for the category interstitial: stores the ad on success and resets it to null on
 * failure.
 */
public final class CategoryAdCallback extends q3.b_2 {

    public final Category category;

    public CategoryAdCallback(final Category category) {
        this.category = category;
    }

    @Override
    public final void g(final Object o) {
        final Category c = category;
        final q3.a_2 interstitialAd = (q3.a_2) o;

        c.interstitialAd = interstitialAd;

        // Each load gets its own callback instance.
        interstitialAd.b(new EmptyFullScreenCallbackSecond());
    }

    @Override
    public final void f(final g3.j_2 loadAdError) {
        category.interstitialAd = null;
    }
}
