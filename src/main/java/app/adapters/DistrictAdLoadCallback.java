/*
 * Receives the result of the interstitial load that DistrictAdapter starts and keeps the shared
 * adInterstitial field in step with it: null after a failure, the loaded handle after a success.
 */
package app.adapters;

import ads.AdError;
import interstitial.AdHandle;

public final class DistrictAdLoadCallback extends interstitial.AdLoadCallback {
    public final DistrictAdapter adapter;

    public DistrictAdLoadCallback(DistrictAdapter districtAdapter) {
        adapter = districtAdapter;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        adapter.adInterstitial = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded ad arrives as Object, so any type other than AdHandle throws
        // ClassCastException here.
        AdHandle adHandle = (AdHandle) obj;
        adapter.adInterstitial = adHandle;
        adHandle.setContentCallback(new EmptyAdListener());
    }
}
