package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;


import com.welmero.ifotech.All_village_map.Activity.Home_Activity;

/**
 * Opens this app's Play Store details page once the animation finishes.
 */
public final class RateAppListener implements Animation.AnimationListener {
    public final Home_Activity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // The link is built from the running package name, so it always points at whichever
            // package is installed. The store app is tried first, then the store's web page.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            StringBuilder url = new StringBuilder("http://play.google.com/store/apps/details?id=");
            url.append(this.activity.getPackageName());
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.toString())));
        }
    }

    public RateAppListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
