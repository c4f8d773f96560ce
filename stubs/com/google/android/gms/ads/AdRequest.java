// Stand-in for the ads SDK's ad request; it carries the request data (n3.e2_2) that the loaders read.
package com.google.android.gms.ads;

import n3.d2_2;
import n3.e2_2;

public class AdRequest {
    public final e2_2 a;

    public AdRequest(Builder builder) {
        this.a = new e2_2(builder.a);
    }

    public static class Builder {
        public final d2_2 a = new d2_2();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
