/*
 * Ends the splash: sets AdUtils.splashFinished, builds an intent for Home_Activity and passes it
 * with the splash activity to a new AppOpenManager, whose instance is not kept here.
 */
package app.home;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.Activity.Splash_Activity;
import com.welmero.ifotech.All_village_map.AppOpenManager;

import app.ads.AdUtils;

public final class SplashOpenHomeTask implements Runnable {

    public final Splash_Activity splash;

    public SplashOpenHomeTask(final Splash_Activity splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        final Splash_Activity s = splash;

        // The flag is set before AppOpenManager is constructed, so anything reading it during that
        // constructor already sees true.
        AdUtils.splashFinished = true;

        final Intent intent = new Intent(s, Home_Activity.class);

        new AppOpenManager(s, intent);
    }
}
