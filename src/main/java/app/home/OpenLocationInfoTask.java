/*
 * Posted by GpsCheckClickListener one second after it shows the progress dialog: starts
 * LocationInfoActivity, calls Category.showInterstitial, then dismisses that dialog.
 */
package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;

public final class OpenLocationInfoTask implements Runnable {

    public final Category category;

    public OpenLocationInfoTask(final Category category) {
        this.category = category;
    }

    @Override
    public final void run() {
        final Category c = this.category;

        c.startActivity(new Intent(c, LocationInfoActivity.class));
        c.showInterstitial();
        c.progressDialog.dismiss();
    }
}
