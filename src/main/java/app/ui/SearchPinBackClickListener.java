/*
 * Passes a click on its view to SearchPinActivity.onBackPressed, so the view acts exactly like the
 * system back button.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.SearchPinActivity;

public final class SearchPinBackClickListener implements View.OnClickListener {
    public final SearchPinActivity activity;

    public SearchPinBackClickListener(final SearchPinActivity searchPinActivity) {
        this.activity = searchPinActivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
