package d8;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;
import com.welmero.ifotech.All_village_map.locationinfo.MapDetails;

/**
 * Delayed task of the location screen's map button: opens MapDetails, shows the interstitial when
 * one is loaded, then closes the progress dialog.
 */
public final class AdDelayTask implements Runnable {
    public final LocationInfoActivity activity;

    public AdDelayTask(final LocationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MapDetails.class));
        if (activity.interstitalAd != null) {
            activity.interstitalAd.show(activity);
        }
        activity.progressDialog.dismiss();
    }
}
