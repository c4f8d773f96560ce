// Stand-in for the ads SDK's app-open load listener: it hands a failed load to the app's callback.
package n4;

import ads.AdError;
import i3.a_2;

public final class ll {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public ll(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void a(AdError error) {
        callback.f(error);
    }
}
