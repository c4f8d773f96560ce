// Stand-in for the ads SDK's native ad loader (a_2 is its builder). No ads service is reachable: a
// load request reports "no fill" to the ad listener on the main thread.
package g3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdError;
import com.google.android.gms.ads.AdRequest;
import n3.e2_2;
import n3.u3_2;
import n4.n80;
import n4.ts;

public final class d {
    public final u3_2 a = u3_2.a;
    public final Context b;
    public final Loader c;

    public d(Context context, Loader loader) {
        this.b = context;
        this.c = loader;
    }

    public void loadAd(AdRequest request) {
        try {
            c.I1(a.a(b, request.a), 1);
        } catch (RemoteException e) {
            n80.e("Failed to load ads.", e);
        }
    }

    /** The loader behind d: it sends the request and reports the outcome to the listeners. */
    public static final class Loader {
        public final String adUnitId;
        public u3.b_2.c_2 loadedListener;
        public c_2 adListener;
        public ts options;

        public Loader(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void v0(ts options) throws RemoteException {
            this.options = options;
        }

        public void I1(e2_2 request, int count) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) {
                    adListener.c(AdError.noFill());
                }
            });
        }
    }

    public static final class a_2 {
        public final Context a;
        public final Loader b;

        public a_2(Context context, String adUnitId) {
            this.a = context;
            this.b = new Loader(adUnitId);
        }

        public a_2 b(u3.b_2.c_2 listener) {
            b.loadedListener = listener;
            return this;
        }

        public a_2 c(c_2 listener) {
            b.adListener = listener;
            return this;
        }

        public d a() {
            return new d(a, b);
        }
    }
}
