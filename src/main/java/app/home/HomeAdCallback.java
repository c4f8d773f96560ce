package app.home;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

/**
 * Load callback for the home interstitial: stores the ad on success and clears it on failure.
 */
public final class HomeAdCallback extends q3.b_2 {

    public final Home_Activity home;

    public HomeAdCallback(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public final void g(final Object o) {
        final Home_Activity h = home;
        final q3.a_2 interstitialAd = (q3.a_2) o;

        h.interstitialAd = interstitialAd;

        interstitialAd.b(new EmptyFullScreenCallback());
    }

    @Override
    public final void f(final g3.j_2 loadAdError) {
        // After a failed load the field is null, so a null check before showing covers the no-ad
        // case.
        home.interstitialAd = null;
    }
}
