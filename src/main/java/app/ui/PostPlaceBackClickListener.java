/*
 * Sends a click on its view to PostPlaceActivity.onBackPressed, so that view works like the system
 * back key.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.PostPlaceActivity;

public final class PostPlaceBackClickListener implements View.OnClickListener {
    public final PostPlaceActivity activity;

    public PostPlaceBackClickListener(final PostPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
