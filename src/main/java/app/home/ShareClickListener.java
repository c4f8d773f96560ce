package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

/**
 * Plays the home jump animation on the clicked view and hands its callbacks to
 * ShareAppListener.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final Home_Activity home;

    public ShareClickListener(final Home_Activity home) {
        this.home = home;
    }

    @Override
    public final void onClick(final View v) {
        final Home_Activity h = home;

        v.startAnimation(h.jumpAnimation);
        // This replaces the single listener that other home buttons also set.
        h.jumpAnimation.setAnimationListener(new ShareAppListener(h));
    }
}
