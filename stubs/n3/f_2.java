// Stand-in for the ads SDK's app-open loader factory: it makes the loader (j0_2) for one ad unit.
package n3;

import android.content.Context;

import n4.b00;

public final class f_2 {
    public final String adUnitId;

    public f_2(l_2 client, Context context, v3_2 size, String adUnitId, b00 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new j0_2(adUnitId);
    }
}
