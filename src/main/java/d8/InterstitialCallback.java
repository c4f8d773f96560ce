package d8;

import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;

import ads.AdError;
import interstitial.AdHandle;
import interstitial.AdLoadCallback;

/**
 * Load callback for the location screen's interstitial: stores the ad, or clears it on failure.
 */
public final class InterstitialCallback extends AdLoadCallback {
    public final LocationInfoActivity activity;

    public InterstitialCallback(final LocationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(final Object ad) {
        activity.interstitalAd = (AdHandle) ad;
    }

    @Override
    public final void onAdFailedToLoad(final AdError error) {
        activity.interstitalAd = null;
    }
}
