/*
 * Animation callback that the exit button installs on the home screen's shared jump animation.
 * When the animation ends it shows the exit dialog, whose two buttons either leave the app or
 * dismiss the dialog.
 */
package app.home;

import android.view.animation.Animation;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

/**
 * Asks before leaving: shows the home screen's rate dialog once the animation finishes.
 */
public final class ExitPromptListener implements Animation.AnimationListener {
    public final Home_Activity activity;

    public ExitPromptListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.rateDialog.show();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
