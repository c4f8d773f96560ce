/*
 * Plays the shared jump animation on the tapped district row and attaches a
 * DistrictAnimationListener for that row's position, so navigation waits until the animation
 * finishes.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.welmero.ifotech.All_village_map.DistrictActivity;

public final class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    public final DistrictActivity activity;

    public DistrictItemClickListener(final DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        view.startAnimation(activity.jumpAnimation);
        // Set after startAnimation but before the animation ends, so this listener still receives
        // onAnimationEnd. A later tap replaces it.
        activity.jumpAnimation.setAnimationListener(new DistrictAnimationListener(activity, position));
    }
}
