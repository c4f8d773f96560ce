/*
 * Posted by SwitchClickListener one second after it shows the progress dialog: starts
 * Code_Activity, calls Category.showInterstitial, then dismisses that dialog.
 */
package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

public final class OpenCodeActivityTask implements Runnable {

    public final Category category;

    public OpenCodeActivityTask(final Category category) {
        this.category = category;
    }

    @Override
    public final void run() {
        final Category c = this.category;

        c.startActivity(new Intent(c, Code_Activity.class));
        c.showInterstitial();
        c.progressDialog.dismiss();
    }
}
