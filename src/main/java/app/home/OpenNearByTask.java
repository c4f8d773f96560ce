package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.NearByActivity;

/**
 * Delayed task from NearByClickListener: starts NearByActivity, shows the interstitial, then
 * closes the progress dialog.
 */
public final class OpenNearByTask implements Runnable {
    public final Category category;

    public OpenNearByTask(final Category category) {
        this.category = category;
    }

    @Override
    public final void run() {
        final Category c = this.category;
        c.startActivity(new Intent(c, NearByActivity.class));
        c.showInterstitial();
        c.progressDialog.dismiss();
    }
}
