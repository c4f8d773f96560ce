package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.R;

/**
 * Ad settings shared by the screens: the ad unit ids stored in the "ad_id" preferences and the
 * flags of the start-up flow.
 */
public final class AdUtils {
    /** Set by the splash; AppOpenManager opens the home screen once and clears it. */
    public static boolean isAddShowOn;
    public static boolean splashFinished;

    public static String getAdUnitId(Context context, String key) {
        return context.getSharedPreferences("ad_id", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A banner as wide as the screen, 50 dp high.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }

    public static void populateNativeAdView(u3.b_2 nativeAd, NativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }
}
