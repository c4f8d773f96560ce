// Stand-in for the ads SDK's full-screen ad load callback.
package interstitial;

import ads.AdError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
