/*
 * Robolectric tests of the launch flow and the home screen's buttons. The splash hands off to
 * Home. Start opens Category after its permission and connectivity checks. Share, Rate Us and Exit
 * fire their intents and the exit dialog. Each test launches its activity through helpers
 * inherited from AppTest, drives it with clicks and waits, then checks started intents, dialogs
 * and view texts. The static offline() helper is also called from PinCodeTest, and it has to run
 * before the tap that checks connectivity.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.Activity.Splash_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdUtils;

public class HomeTest extends AppTest {
    /**
     * These four runtime permissions are the ones Start requests. Granting all of them before a
     * tap skips the request path, and the progress-dialog test depends on that.
     */
    static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Clears the network info for both mobile and Wi-Fi so the app sees no connection at all;
     * clearing only one type would leave the other able to report a network.
     */
    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    /**
     * Setting up the splash must not start anything at once, since nextStarted is null. Only after
     * 2500 ms of waiting is Home started, with the ad flag AdUtils.isAddShowOn still false.
     */
    @Test
    public void launchOpensHomeOnceTheAppOpenAdFails() {
        // Android creates the manifest's providers before the first activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup() takes the splash through create, start and resume, so any delayed work it posts
        // is already scheduled before the wait.
        ActivityController<Splash_Activity> splashScreen = Robolectric.buildActivity(Splash_Activity.class).setup();
        Splash_Activity splash = splashScreen.get();
        assertNull(nextStarted(splash));
        idle(2500);
        Home_Activity home = follow(splash, Home_Activity.class);
        // Home now covers the splash, which Android stops; Back from Home must not return to it.
        splashScreen.pause().stop();
        // The splash must already be finishing by this point, so it is gone from the back stack
        // once Home is showing.
        assertTrue(splash.isFinishing());
        assertFalse(AdUtils.isAddShowOn);
        // The expected list fixes the title and all four button labels in their on-screen order.
        assertEquals("[All Village Map, Start, Share, Rate Us, Exit]", texts(home.findViewById(R.id.coordinatorLayout)).toString());
    }

    /**
     * The first Start tap goes through the progress dialog. After 400 ms the dialog shows and no
     * screen has opened; after another 1000 ms Category has opened and the dialog is gone. The
     * second tap opens Category straight away.
     */
    @Test
    public void startOpensCategoryEveryOtherTimeThroughTheProgressDialog() {
        grant(PERMISSIONS);
        Home_Activity home = launch(Home_Activity.class);
        home.findViewById(R.id.btn_start).performClick();
        idle(400);
        assertTrue(home.progressDialog.isShowing());
        assertNull(nextStarted(home));
        idle(1000);
        follow(home, Category.class);
        assertFalse(home.progressDialog.isShowing());
        tap(home, R.id.btn_start);
        follow(home, Category.class);
        // The activity's private preferences keep a click count under the null key, which reads 2
        // after two taps.
        assertEquals(2, home.getPreferences(Context.MODE_PRIVATE).getInt(null, 0));
    }

    /**
     * With no permissions granted, Start requests all four with request code 200, which
     * Robolectric also records as a started REQUEST_PERMISSIONS intent. Once the permissions are
     * granted but the device is offline, the tap opens nothing and shows a snackbar instead.
     */
    @Test
    public void startAsksForMissingPermissionsAndWarnsWhenOffline() {
        Home_Activity home = launch(Home_Activity.class);
        tap(home, R.id.btn_start);
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(home).getAction());

        grant(PERMISSIONS);
        offline();
        tap(home, R.id.btn_start);
        assertNull(nextStarted(home));
        // A Snackbar adds its layout as the last child of its parent, so the coordinator's newest
        // child is the bar.
        Snackbar.SnackbarLayout bar = (Snackbar.SnackbarLayout) home.coordinatorLayout.getChildAt(home.coordinatorLayout.getChildCount() - 1);
        assertEquals("No Internet Connection!", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        TextView action = bar.findViewById(R.id.snackbar_action);
        assertEquals("TURN ON", action.getText().toString());
        // The TURN ON action must open the data roaming settings screen rather than Category.
        action.performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, nextStarted(home).getAction());
    }

    /**
     * Share, Rate Us and Exit are checked in one run. Exit opens rateDialog: Stay closes it and
     * keeps Home open, while the exit button finishes Home.
     */
    @Test
    public void shareRateAndExit() {
        Home_Activity home = launch(Home_Activity.class);
        String link = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        tap(home, R.id.btn_share);
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in its EXTRA_INTENT extra, and that intent's
        // text must be the Play Store web link built from the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        tap(home, R.id.btn_rate);
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted(home).getDataString());

        tap(home, R.id.btn_exit);
        assertTrue(home.rateDialog.isShowing());
        home.rateDialog.findViewById(R.id.btn_stay).performClick();
        assertFalse(home.rateDialog.isShowing());
        assertFalse(home.isFinishing());
        tap(home, R.id.btn_exit);
        home.rateDialog.findViewById(R.id.btn_exit_app).performClick();
        assertTrue(home.isFinishing());
    }
}
