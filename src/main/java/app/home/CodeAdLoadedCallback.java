/*
 * One host serves two callback interfaces: a handles a j6.a_2 result for a Category host, and b
 * shows a native ad for a Code_Activity host. Each method casts host to its own type, so it must
 * only be called when the host is that type, or a ClassCastException is thrown.
 */
package app.home;

import android.content.IntentSender;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.R;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

import app.ads.AdUtils;

public final class CodeAdLoadedCallback implements u6.b_2, u3.b_2.c_2 {

    public final androidx.appcompat.app.AppCompatActivity host;

    public CodeAdLoadedCallback(androidx.appcompat.app.AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void a(Object updateInfo) {
        final Category c = (Category) this.host;
        final j6.a_2 result = (j6.a_2) updateInfo;

        // Only a equal to 3 leads to appUpdateManager.b; other values are ignored, and a
        // SendIntentException is only printed.
        if (result.a == 3) {
            try {
                c.appUpdateManager.b(result, c);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void b(u3.b_2 nativeAd) {
        final Code_Activity a = (Code_Activity) this.host;

        final NativeAdView v = (NativeAdView) a.getLayoutInflater()
                .inflate(R.layout.ad_native, null);

        AdUtils.populateNativeAdView(nativeAd, v);

        // Removing the old views first keeps just the newest ad in the container.
        a.nativeAdContainer.removeAllViews();
        a.nativeAdContainer.addView(v);
    }
}
