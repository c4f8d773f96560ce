package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

/**
 * Plays the home jump animation on the clicked view and hands its callbacks to
 * ExitPromptListener.
 */
public final class ExitPromptClickListener implements View.OnClickListener {

    public final Home_Activity home;

    public ExitPromptClickListener(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        final Home_Activity h = home;

        v.startAnimation(h.jumpAnimation);
        // This replaces the single listener that other home buttons also set.
        h.jumpAnimation.setAnimationListener(new ExitPromptListener(h));
    }
}
