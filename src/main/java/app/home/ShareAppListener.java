/*
 * Animation callback that ShareClickListener installs on the home screen's shared jump animation.
 * When the animation ends it builds a plain-text send intent carrying the store link and opens the
 * system chooser.
 */
package app.home;

import android.content.Intent;
import android.view.animation.Animation;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

/**
 * Shares this app's Play Store link once the animation finishes.
 */
public final class ShareAppListener implements Animation.AnimationListener {
    public final Home_Activity activity;

    public ShareAppListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link is built from the running package name, so it always points at the installed
        // app id.
        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
