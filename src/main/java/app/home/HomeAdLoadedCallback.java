/*
 * Builds the Home activity's native ad view by inflating ad_native without a parent, letting
 * AdUtils.populateNativeAdView bind the ad, then placing it in nativeAdContainer.
 */
package app.home;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;

public final class HomeAdLoadedCallback implements u3.b_2.c_2 {

    public final Home_Activity home;

    public HomeAdLoadedCallback(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public final void b(final u3.b_2 nativeAd) {
        final Home_Activity h = home;

        final NativeAdView v = (NativeAdView) h.getLayoutInflater().inflate(R.layout.ad_native, null);

        AdUtils.populateNativeAdView(nativeAd, v);

        // Emptying the container first means each new ad replaces the old one rather than
        // stacking.
        h.nativeAdContainer.removeAllViews();
        h.nativeAdContainer.addView(v);
    }
}
