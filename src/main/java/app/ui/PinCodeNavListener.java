/*
 * Opens PinCodeActivity once the PinMainActivity jump animation ends.
 * PinMainAnimationClickListener attaches a new instance on each click, so the navigation waits for
 * the animation to complete.
 */
package app.ui;

import android.content.Intent;
import android.view.animation.Animation;

import com.welmero.ifotech.All_village_map.PinCodeActivity;
import com.welmero.ifotech.All_village_map.PinMainActivity;

public final class PinCodeNavListener implements Animation.AnimationListener {

    public final PinMainActivity activity;

    public PinCodeNavListener(final PinMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // The intent is stored in the activity's detailIntent field, which
        // PinSearchAnimationListener also overwrites, so the field holds whichever intent was
        // created last.
        activity.detailIntent = new Intent(activity, PinCodeActivity.class);
        activity.startActivity(activity.detailIntent);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
