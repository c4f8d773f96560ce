/*
 * Closes the Home activity's rateDialog on click without finishing the activity; rateDialog must
 * be set, or the click throws.
 */
package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Home_Activity home;

    public DismissDialogClickListener(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public void onClick(final View view) {

        home.rateDialog.dismiss();
    }
}
