/*
 * Implements u3.b_2.c_2 for PinMainActivity. Its b method inflates the ad_native layout, passes
 * the received object and that view to AdUtils.populateNativeAdView, and swaps the filled view
 * into nativeAdLayout.
 */
package app.ui;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.PinMainActivity;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;

public final class PinMainAdLoadedListener implements u3.b_2.c_2 {
    public final PinMainActivity activity;

    public PinMainAdLoadedListener(final PinMainActivity pinMainActivity) {
        this.activity = pinMainActivity;
    }

    @Override
    public final void b(final u3.b_2 nativeAd) {
        // Inflated without a parent, so the view takes no layout params from nativeAdLayout until
        // addView attaches it.
        final NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(
                R.layout.ad_native,
                null);
        AdUtils.populateNativeAdView(nativeAd, adView);
        // Removing the old views first means that repeated calls to b leave a single ad view in
        // the container.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(adView);
    }
}
