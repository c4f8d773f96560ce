package app.ui;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.PinMainActivity;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;

/**
 * The field is typed Object, but every use casts it, so it must hold a PinMainActivity.
 */
public final class PinMainAdLoadedListener extends Object implements u3.b_2.c_2 {
    public final Object activity;

    public PinMainAdLoadedListener(final Object pinMainActivity) {
        this.activity = pinMainActivity;
    }

    @Override
    public final void b(final u3.b_2 nativeAd) {
        // Inflated without a parent, then swapped in, so only the newest ad stays in
        // nativeAdLayout.
        final NativeAdView adView = (NativeAdView) ((PinMainActivity) this.activity).getLayoutInflater().inflate(
                R.layout.ad_native,
                null);
        // The ad is filled in before it is attached to the layout.
        AdUtils.populateNativeAdView(nativeAd, adView);
        ((PinMainActivity) activity).nativeAdLayout.removeAllViews();
        ((PinMainActivity) activity).nativeAdLayout.addView(adView);
    }
}
