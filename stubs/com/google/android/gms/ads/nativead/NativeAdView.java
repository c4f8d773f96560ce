// Stand-in for the ads SDK's native ad view: a frame that holds the native ad it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public u3.b_2 nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(u3.b_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
