/*
 * Maps a click on its view to State_Activity.onBackPressed, giving that view the same effect as
 * the back key.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.State_Activity;

public final class StateBackClickListener implements View.OnClickListener {
    public final State_Activity activity;

    public StateBackClickListener(final State_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
