/*
 * Robolectric tests of the location info, map details and nearby-search screens. The first test
 * feeds a GPS fix whose coordinates match a place registered in PlacesGeocoder.PLACES. It checks
 * the fields filled from that place, then follows the Show button to MapDetails and inspects the
 * map's marker, camera and details panel. The nearby tests check the geo: search intents aimed at
 * the Maps package, and the fallback to the store page when no Maps app can handle them.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;
import com.welmero.ifotech.All_village_map.locationinfo.MapDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LocationTest extends AppTest {
    @Test
    public void locationInfoShowsTheFixAndOpensMapDetails() throws InterruptedException {
        // Both location permissions and an enabled GPS provider are set before launch, so the
        // screen can receive the simulated fix.
        grant("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The geocoder answers for "gangtok" with a fixed address, which gives the city, state and
        // country fields known values.
        PlacesGeocoder.PLACES.put("gangtok", address(27.33, 88.61, "Gangtok", "East Sikkim", "Sikkim", "India"));
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationInfoActivity info = launch(LocationInfoActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(27.33);
        fix.setLongitude(88.61);
        // The fix is given both wall-clock time and elapsed-realtime nanos, because
        // LocationManager may treat a fix without them as incomplete.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix is delivered through offMainThread. The check that follows, that
        // PlacesGeocoder.onMainThread is false, shows the address lookup did not run on the main
        // thread.
        offMainThread(() -> {
            shadowOf(locations).simulateLocation(fix);
            idle(100);
        });
        // The five fields are joined with spaces so one comparison covers latitude, longitude,
        // city, state and country.
        assertEquals("27.33 88.61 Gangtok Sikkim India", String.join(" ", text(info, R.id.latitude), text(info, R.id.longitude),
                text(info, R.id.fieldCity), text(info, R.id.fieldState), text(info, R.id.fieldCountry)));
        assertFalse(PlacesGeocoder.onMainThread);

        // The first three taps open the map at once, the fourth through the progress dialog.
        for (int i = 0; i < 3; i++) {
            tap(info, R.id.rel_show);
            follow(info, MapDetails.class);
        }
        // On the fourth tap the progress dialog is showing after 400 ms. After a further 1100 ms
        // it has closed and MapDetails has been started.
        info.findViewById(R.id.rel_show).performClick();
        idle(400);
        assertTrue(info.progressDialog.isShowing());
        idle(1100);
        assertFalse(info.progressDialog.isShowing());
        MapDetails details = follow(info, MapDetails.class);
        // One marker at 27.33 latitude and a camera aimed at 88.61 longitude show that MapDetails
        // received the fix's coordinates.
        GoogleMap map = ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map)).map;
        assertEquals(1, map.markers.size());
        assertEquals(27.33, map.markers.get(0).position.latitude, 1e-9);
        assertEquals(88.61, map.cameraTarget.longitude, 1e-9);

        View panel = details.findViewById(R.id.details);
        // The details panel starts as GONE and the first tap shows it. The second tap hides it as
        // INVISIBLE, which still keeps its layout space.
        assertEquals(View.GONE, panel.getVisibility());
        tap(details, R.id.btn_details);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(details, R.id.btn_details);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        tap(info, R.id.imgBack);
        assertTrue(info.isFinishing());
    }

    @Test
    public void nearbySearchesTheMapsApp() {
        // Each button must start an ACTION_VIEW intent with a geo:0,0 query for its category,
        // restricted to the Google Maps package.
        NearByActivity nearBy = launch(NearByActivity.class);
        int[] buttons = {R.id.btn_hair_care, R.id.btn_subway, R.id.btn_zoo};
        String[] searches = {"geo:0,0?q=Hair Care", "geo:0,0?q=Subway Station", "geo:0,0?q=Zoo"};
        for (int i = 0; i < buttons.length; i++) {
            tap(nearBy, buttons[i]);
            Intent search = nextStarted(nearBy);
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertEquals(searches[i], search.getDataString());
            assertEquals("com.google.android.apps.maps", search.getPackage());
        }
        tap(nearBy, R.id.imgBack);
        assertTrue(nearBy.isFinishing());
    }

    /**
     * Only a browser resolves the store link, and checkActivities(true) makes starting any
     * unresolvable intent throw, so the Maps search fails. The screen must then show the "Install
     * this First" toast and open the store page, with no other intent left behind it.
     */
    @Test
    public void nearbyOffersTheMapsAppWhenItIsMissing() {
        String store = "http://play.google.com/store/apps/details?id=com.google.android.apps.maps";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        NearByActivity nearBy = launch(NearByActivity.class);
        tap(nearBy, R.id.btn_zoo);
        assertEquals("Install this First", ShadowToast.getTextOfLatestToast());
        assertEquals(store, nextStarted(nearBy).getDataString());
        assertNull(nextStarted(nearBy));
    }
}
