/*
 * Kind 0 treats the host as Category and opens NearByActivity, alternating between a direct start
 * and a delayed OpenNearByTask, then records the click count. Any other kind treats the host as
 * PinMainActivity and plays its jump animation with PinSearchAnimationListener.
 */
package app.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;


import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.NearByActivity;
import com.welmero.ifotech.All_village_map.PinMainActivity;

import app.ui.PinSearchAnimationListener;

public final class NearByClickListener implements View.OnClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public NearByClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                final Category c = (Category) this.host;

                // Every other click goes through the progress dialog and the interstitial
                if ((c.clickCount % 2) == 0) {
                    c.progressDialog.show();
                    // Example: clickCount 0 shows the progress dialog and posts OpenNearByTask for
                    // about 1000 ms later; clickCount 1 starts NearByActivity at once.
                    new Handler().postDelayed(new OpenNearByTask(c), 1000);
                } else {
                    c.startActivity(new Intent(c, NearByActivity.class));
                }

                // Incrementing after either branch makes clicks alternate; the value is stored
                // with apply, which does not block the click.
                c.clickCount = (c.clickCount + 1);

                c.preferences.edit()
                        .putInt(null, c.clickCount)
                        .apply();

            } break;

            default: {
                final PinMainActivity p = (PinMainActivity) this.host;

                v.startAnimation(p.jumpAnimation);
                p.jumpAnimation.setAnimationListener(new PinSearchAnimationListener(p));
            }
                break;
        }
    }
}
