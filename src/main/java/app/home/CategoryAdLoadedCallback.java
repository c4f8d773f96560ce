/*
 * When a native ad arrives, inflates the ad_native layout with no parent, fills it through
 * AdUtils.populateNativeAdView and shows it in the Category activity's nativeAdContainer.
 */
package app.home;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;

public final class CategoryAdLoadedCallback implements u3.b_2.c_2 {

    public final Category category;

    public CategoryAdLoadedCallback(final Category category) {
        this.category = category;
    }

    @Override
    public final void b(final u3.b_2 nativeAd) {
        final Category c = category;

        final NativeAdView v = (NativeAdView) c.getLayoutInflater()
                .inflate(R.layout.ad_native, null);

        AdUtils.populateNativeAdView(nativeAd, v);

        // Clearing the container first keeps only one ad view in it when a later ad replaces an
        // earlier one.
        c.nativeAdContainer.removeAllViews();
        c.nativeAdContainer.addView(v);
    }
}
