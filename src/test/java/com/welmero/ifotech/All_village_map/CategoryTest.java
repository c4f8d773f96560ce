/*
 * Drives the Category and Code_Activity menus through the AppTest helpers. opens taps one button
 * and checks whether the shared progress dialog delays the next screen; follow then launches the
 * screen that was started. gps switches the location provider before a screen is launched, which
 * decides whether the GPS prompt appears.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.provider.Settings;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.Compass.CompassActivity;
import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CategoryTest extends AppTest {
    /** Taps the button; the even-numbered taps wait behind the progress dialog, the others open at once. */
    static void opens(Activity menu, int button, android.app.ProgressDialog dialog, boolean delayed, Class<? extends Activity> screen) {
        // Each getNextStartedActivity call removes one pending intent, so the empty loop drains
        // earlier ones and follow sees only the intent from this tap.
        while (nextStarted(menu) != null) {
            // Earlier screens' own requests (permissions) are not under test here.
        }
        menu.findViewById(button).performClick();
        if (delayed) {
            // While the dialog shows, no screen has started yet; after one second of idle time it
            // closes and the intent is present.
            assertTrue(dialog.isShowing());
            assertNull(nextStarted(menu));
            idle(1000);
            assertFalse(dialog.isShowing());
        }
        follow(menu, screen);
    }

    static void gps(boolean on) {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void everyFeatureOpensOnTheDelayedAndTheDirectPath() {
        gps(true);
        Category category = launch(Category.class);
        int[] buttons = {R.id.btn_village, R.id.btn_nearby, R.id.btn_location, R.id.btn_codes, R.id.btn_compass};
        Class<?>[] screens = {State_Activity.class, NearByActivity.class, LocationInfoActivity.class, Code_Activity.class, CompassActivity.class};
        for (int tap = 0; tap < 10; tap++) {
            // tap % 5 picks the button and tap % 2 the path, so each button is tried twice with
            // opposite paths: button 0 is delayed on tap 0 and direct on tap 5.
            opens(category, buttons[tap % 5], category.progressDialog, tap % 2 == 0, screens[tap % 5].asSubclass(Activity.class));
        }
        // Ten taps are expected to leave the stored count, read here with a null key, at 10.
        assertEquals(10, category.getPreferences(Context.MODE_PRIVATE).getInt(null, 0));
        tap(category, R.id.imgBack);
        assertTrue(category.isFinishing());
    }

    @Test
    public void locationInfoAsksToEnableGpsWhenItIsOff() {
        gps(false);
        Category category = launch(Category.class);
        tap(category, R.id.btn_location);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is disabled. Would you like to enable it?", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // With GPS off the tap shows the prompt instead of opening a screen, and clickCount stays
        // 0.
        assertEquals(0, category.clickCount);
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(category).getAction());
    }

    @Test
    public void codesOpenPinStdAndIsd() {
        Code_Activity codes = launch(Code_Activity.class);
        // On this screen only the first tap is expected to wait behind the dialog; the later ones
        // open at once.
        opens(codes, R.id.btn_pin, codes.progressDialog, true, PinMainActivity.class);
        opens(codes, R.id.btn_pin, codes.progressDialog, false, PinMainActivity.class);
        opens(codes, R.id.btn_std, codes.progressDialog, false, STDCodesActivity.class);
        opens(codes, R.id.btn_isd, codes.progressDialog, false, ISDCodesActivity.class);
        tap(codes, R.id.imgBack);
        assertTrue(codes.isFinishing());
    }
}
