/*
 * Starts Category from the Home activity held by the outer listener, shows that activity's
 * interstitial only when one has loaded, then dismisses its progress dialog.
 */
package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Category;

public final class OpenCategoryTask implements Runnable {

    public final HomeAnimationListener outer;

    public OpenCategoryTask(final HomeAnimationListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        final HomeAnimationListener c = this.outer;

        c.activity.startActivity(new Intent(c.activity, Category.class));

        final interstitial.AdHandle interstitialAd = c.activity.interstitialAd;

        // A null field means no ad has loaded or the last load failed, since HomeAdCallback then
        // sets it to null.
        if (interstitialAd != null) {
            interstitialAd.show(c.activity);
        }

        c.activity.progressDialog.dismiss();
    }
}
