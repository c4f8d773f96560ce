// Stand-in for the ads SDK's background app-open load: no ads service is reachable, so it reports
// "no fill" to the callback on the main thread.
package i3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import com.google.android.gms.ads.AdRequest;

public final class b_2 implements Runnable {
    public final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, AdRequest request, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.f(AdError.noFill()));
    }
}
