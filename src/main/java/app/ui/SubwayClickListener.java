/*
 * Plays the shared jump animation on the tapped view and attaches a MapSubwayListener, so the
 * subway search starts only after the animation finishes.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.NearByActivity;

public final class SubwayClickListener implements View.OnClickListener {
    public final NearByActivity activity;

    public SubwayClickListener(final NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        view.startAnimation(activity.jumpAnimation);
        activity.jumpAnimation.setAnimationListener(new MapSubwayListener(activity));
    }
}
