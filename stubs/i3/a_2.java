// Stand-in for the ads SDK's app-open ad (a_3 is its load callback). The stand-in loaders never hand
// one out, since no ads service is reachable.
package i3;

import android.app.Activity;

import ads.AdError;
import callbacks.FullScreenContentCallback;

public final class a_2 {
    public FullScreenContentCallback contentCallback;

    public void a(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    /** An ad with no content opens and closes at once. */
    public void b(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdOpened();
            contentCallback.onAdClosed();
        }
    }

    public abstract static class a_3 {
        public abstract void f(AdError error);

        public abstract void g(Object ad);
    }
}
