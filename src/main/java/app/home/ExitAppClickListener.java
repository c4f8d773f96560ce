/*
 * Exits from the rate dialog: finishAffinity finishes the Home activity and the activities below
 * it with the same affinity in its task, then the dialog is dismissed.
 */
package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

public final class ExitAppClickListener implements View.OnClickListener {

    public final Home_Activity home;

    public ExitAppClickListener(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public void onClick(final View view) {

        home.finishAffinity();
        home.rateDialog.dismiss();
    }
}
