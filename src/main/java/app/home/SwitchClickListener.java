/*
 * Kind 0 treats the host as Category and opens Code_Activity, alternating between a direct start
 * and OpenCodeActivityTask, which after one second starts it, shows the interstitial and closes
 * the progress dialog. Any other kind treats the host as PinDetailActivity and goes back.
 */
package app.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.PinDetailActivity;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public SwitchClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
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
                    // The Handler is created on the clicking thread, so the task runs on that
                    // thread's looper; clickCount 0 takes this path and clickCount 1 the direct
                    // start.
                    new Handler().postDelayed(new OpenCodeActivityTask(c), 1000);
                } else {
                    c.startActivity(new Intent(c, Code_Activity.class));
                }

                // The count is bumped after either branch and saved with apply, so the alternation
                // continues from click to click.
                c.clickCount = (c.clickCount + 1);

                c.preferences.edit()
                        .putInt(null, c.clickCount)
                        .apply();

            } break;

            default: {
                final PinDetailActivity p = (PinDetailActivity) this.host;

                p.onBackPressed();
            }
                break;
        }
    }
}
