/*
 * Turns a click on its view into a call to STDCodesActivity.onBackPressed, the same effect as
 * pressing back.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.STDCodesActivity;

public final class STDBackClickListener implements View.OnClickListener {
    public final STDCodesActivity activity;

    public STDBackClickListener(final STDCodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
