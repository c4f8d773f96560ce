package app.ui;

import com.welmero.ifotech.All_village_map.PostPlaceActivity;

public final class PostPlaceLoadCallback extends q3.b_2 {

    public final PostPlaceActivity activity;

    public PostPlaceLoadCallback(final PostPlaceActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the stored ad, so code using activity.interstitialAd must expect null.
     */
    @Override
    public final void f(final g3.j_2 error) {
        activity.interstitialAd = null;
    }

    /**
     * The object must be a q3.a_2; it is stored first, then given a listener that ignores every
     * callback.
     */
    @Override
    public final void g(final Object obj) {
        q3.a_2 c7Interstitial = (q3.a_2) obj;
        activity.interstitialAd = c7Interstitial;
        c7Interstitial.b(new NoOpLifecycleListener());
    }
}
