package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.State_Activity;

/**
 * Delayed task from StateClickListener: starts State_Activity, shows the interstitial, then closes
 * the progress dialog.
 */
public final class OpenStateTask implements Runnable {
    public final Category category;

    public OpenStateTask(final Category category) {
        this.category = category;
    }

    @Override
    public final void run() {
        final Category c = this.category;
        c.startActivity(new Intent(c, State_Activity.class));
        c.showInterstitial();
        c.progressDialog.dismiss();
    }
}
