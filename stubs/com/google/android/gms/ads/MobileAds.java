// Stand-in for the ads SDK's start-up: there are no mediation adapters here, so the listener hears of
// none.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

public final class MobileAds {
    public static void initialize(Context context, l3.c_2 listener) {
        listener.a(new l3.b_2(Collections.emptyMap()));
    }
}
