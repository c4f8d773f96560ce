/*
 * Forwards a click on the view it is attached to into DIstrict_Activity.onBackPressed, so that
 * view acts like the system back key.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.DIstrict_Activity;

public final class DistrictBackClickListener implements View.OnClickListener {
    public final DIstrict_Activity activity;

    public DistrictBackClickListener(final DIstrict_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
