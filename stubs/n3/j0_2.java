// Stand-in for the ads SDK's app-open loader: no ads service is reachable, so a request reports "no
// fill" to its listener on the main thread.
package n3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdError;
import n4.ll;

public final class j0_2 {
    public final String adUnitId;
    public b4_2 orientation;
    public ll listener;

    public j0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void x0(b4_2 orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void u3(ll listener) throws RemoteException {
        this.listener = listener;
    }

    public void y0(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(AdError.noFill()));
    }
}
