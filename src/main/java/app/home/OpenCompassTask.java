/*
 * Reaches the Category activity through the outer CompassClickListener, starts CompassActivity and
 * calls showInterstitial; the progress dialog is dismissed last, after both the activity start and
 * the ad call.
 */
package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.Compass.CompassActivity;

public final class OpenCompassTask implements Runnable {

    public final Category.CompassClickListener outer;

    public OpenCompassTask(final Category.CompassClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        final Category.CompassClickListener listener = this.outer;

        listener.category.startActivity(new Intent(listener.category, CompassActivity.class));

        final Category c = listener.category;

        c.showInterstitial();
        listener.category.progressDialog.dismiss();
    }
}
