/*
 * Routes a click on its view into NearByActivity.onBackPressed, making that view behave like the
 * system back key.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.NearByActivity;

public final class NearByBackClickListener implements View.OnClickListener {
    public final NearByActivity activity;

    public NearByBackClickListener(final NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
