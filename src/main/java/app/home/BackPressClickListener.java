/*
 * Passes a view click to the held Category activity's onBackPressed, so tapping the view acts like
 * the system back key.
 */
package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Category;

public final class BackPressClickListener implements View.OnClickListener {

    public final Category category;

    public BackPressClickListener(final Category category) {
        this.category = category;
    }

    @Override
    public final void onClick(final View v) {
        final Category c = this.category;

        c.onBackPressed();
    }
}
