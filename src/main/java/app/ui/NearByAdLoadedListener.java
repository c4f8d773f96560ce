/*
 * Implements u3.b_2.c_2 for NearByActivity. When b runs, it inflates the ad_native layout, fills
 * it through AdUtils.populateNativeAdView with the object it receives, and puts the result into
 * nativeAdLayout.
 */
package app.ui;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.NearByActivity;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;

public final class NearByAdLoadedListener implements u3.b_2.c_2 {
    public final NearByActivity activity;

    public NearByAdLoadedListener(final NearByActivity nearByActivity) {
        this.activity = nearByActivity;
    }

    @Override
    public final void b(final u3.b_2 nativeAd) {
        // Inflated with a null parent, so the root gets no layout params from nativeAdLayout until
        // addView attaches it.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(
                R.layout.ad_native,
                null);
        AdUtils.populateNativeAdView(nativeAd, adView);
        // Clearing the container first means only one ad view stays visible even if b runs more
        // than once.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(adView);
    }
}
