// Stand-in for the ads SDK's interstitial ad: no ads service is reachable, so a load reports "no
// fill" on the main thread and no handle is ever handed out.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import callbacks.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;

public final class AdHandle {
    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdError.noFill()));
    }

    public void setContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    /** An ad with no content opens and closes at once. */
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdOpened();
            contentCallback.onAdClosed();
        }
    }
}
