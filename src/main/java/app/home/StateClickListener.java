/*
 * Kind 0 treats the host as Category and opens State_Activity, either at once or after a progress
 * dialog and a one-second delay through OpenStateTask, then counts the click in memory and
 * preferences. Any other kind treats the host as PinCodeActivity and goes back.
 */
package app.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;


import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.PinCodeActivity;
import com.welmero.ifotech.All_village_map.State_Activity;

public final class StateClickListener implements View.OnClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public StateClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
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
                    // Example: clickCount 2 gives 2 % 2 == 0, so the dialog shows and
                    // OpenStateTask is posted for about 1000 ms later; clickCount 3 starts
                    // State_Activity directly.
                    new Handler().postDelayed(new OpenStateTask(c), 1000);
                } else {
                    c.startActivity(new Intent(c, State_Activity.class));
                }

                // Counting after both branches makes the next click take the other path, and apply
                // persists the value without blocking.
                c.clickCount = (c.clickCount + 1);

                c.preferences.edit()
                        .putInt(null, c.clickCount)
                        .apply();

            } break;

            default: {
                final PinCodeActivity p = (PinCodeActivity) this.host;

                p.onBackPressed();
            }
                break;
        }
    }
}
