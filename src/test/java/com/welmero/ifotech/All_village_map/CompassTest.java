/*
 * Exercises the compass screen end to end: orientation and magnetic readings, GPS fixes turned
 * into coordinates, an address and a map marker, display modes, screen lock, settings,
 * screenshots, and the lifecycle of the bound service and camera. device grants permissions,
 * registers both sensors, enables GPS and creates the FlashServiceForMotorola instance that
 * bindService will return, so tests can check that this exact instance listens to the sensors.
 * heading and fix push events into those shadows, and compassScreen launches the screen and closes
 * the calibration dialog so that later taps reach it.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welmero.ifotech.All_village_map.Compass.CompassActivity;
import com.welmero.ifotech.All_village_map.Compass.CompassSettings;
import com.welmero.ifotech.All_village_map.Compass.FlashServiceForMotorola;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import app.compass.CameraPreview;
import app.compass.CoordinateFormatter;
import app.compass.PreferencesStore;

public class CompassTest extends AppTest {
    /**
     * sensors and locations are fetched again before each test; their shadows receive the sensor
     * events and location fixes the tests send.
     */
    SensorManager sensors;
    LocationManager locations;
    Sensor orientation;
    Sensor magnetic;
    /**
     * serviceHost keeps the controller so a test can destroy the service; service is the instance
     * handed to the screen through binding.
     */
    ServiceController<FlashServiceForMotorola> serviceHost;
    FlashServiceForMotorola service;

    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        // All four permissions are granted up front; the permission test denies the location pair
        // again afterwards.
        grant("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Adding the sensors lets the screen find an orientation sensor and a magnetic-field
        // sensor to listen to.
        shadowOf(sensors).addSensor(orientation);
        shadowOf(sensors).addSensor(magnetic);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The host creates the service that the screen binds to.
        serviceHost = Robolectric.buildService(FlashServiceForMotorola.class).create();
        service = serviceHost.get();
        // The service's own binder is registered for its component name, so the screen's
        // bindService connects to this instance rather than to a new one.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, FlashServiceForMotorola.class), service.onBind(new Intent()));
        // The geocoder matches positions within 0.01 degrees, so fixes a few ten-thousandths away
        // from 27.33, 88.61 still resolve to Gangtok.
        PlacesGeocoder.PLACES.put("gangtok", address(27.33, 88.61, "Gangtok", "East Sikkim", "Sikkim", "India"));
    }

    void heading(float degrees) {
        // The heading goes in values[0] of an orientation event, with the other two values left at
        // zero.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{degrees, 0f, 0f}).build());
    }

    /** A gps fix, half a minute after the last (the screen asks for one every 30 s at most). */
    void fix(double latitude, double longitude) {
        idle(31000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        idle(100);
    }

    static ActivityController<CompassActivity> compassScreen() {
        // setup drives the screen to resumed; idle(0) lets the calibration dialog appear, and its
        // OK button dismisses it. The controller is returned so tests can pause, stop or destroy
        // the screen later.
        ActivityController<CompassActivity> screen = Robolectric.buildActivity(CompassActivity.class).setup();
        idle(0);
        Dialog calibration = ShadowDialog.getLatestDialog();
        calibration.findViewById(R.id.btn_ok).performClick();
        return screen;
    }

    static CompassActivity openCompass() {
        return compassScreen().get();
    }

    @Test
    public void readingsFromSensorsAndLocation() {
        CompassActivity compass = openCompass();
        heading(45f);
        // The magnetic vector (30, 40, 0) has magnitude sqrt(900 + 1600) = 50, which appears below
        // as "50 ut".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{30f, 40f, 0f}).build());
        fix(27.33, 88.61);
        // Worked: 27.33 gives 27°, 0.33 × 60 = 19.8 gives 19', and 0.8 × 60 = 48 gives 48"; 88.61
        // gives 88°36'36" the same way. Texts 7 to 16 of the visible views hold the heading,
        // sector, hemispheres, both coordinates, the address and the field strength.
        assertEquals("[45.0°, NE, North, 27°19'48\", 27.33000000, East, 88°36'36\", 88.61000000, East Sikkim India, 50 ut]",
                texts(compass.getWindow().getDecorView()).subList(7, 17).toString());
        // The first fix centres the map at zoom 16.
        assertEquals(16f, CompassActivity.googleMap.cameraZoom, 0f);
        fix(27.3301, 88.6101);
        // A second fix moves the one marker instead of adding another.
        assertEquals(1, CompassActivity.googleMap.markers.size());
        assertEquals(27.3301, CompassActivity.locationMarker.position.latitude, 1e-9);
        fix(-33.87, -151.21);
        // A negative latitude and longitude switch the hemisphere labels to South and West.
        assertEquals("South", text(compass, R.id.txtSN));
        assertEquals("West", text(compass, R.id.txtWE));
        // With no network the geocoder fails; the coordinates and the map still follow the fix.
        PlacesGeocoder.offline = true;
        fix(27.3302, 88.6102);
        assertEquals("27.33020000 88.61020000", text(compass, R.id.txt_latitudeValue) + " " + text(compass, R.id.txt_longitudeValue));
        assertEquals(27.3302, CompassActivity.locationMarker.position.latitude, 1e-9);
        assertEquals(88.6102, CompassActivity.googleMap.cameraTarget.longitude, 1e-9);
    }

    @Test
    public void locationStartsOnceGrantedFromThePrompt() {
        String[] location = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        CompassActivity compass = openCompass();
        // With location denied, launching requests it under the screen's own request code.
        assertEquals(compass.LOCATION_REQUESTPERMISSION_FOR_GETTING_LOCATION, shadowOf(compass).getLastRequestedPermission().requestCode);
        grant(location);
        // The result callback is called directly, as the grant prompt would call it, after the
        // shadow has granted the permissions.
        compass.onRequestPermissionsResult(compass.LOCATION_REQUESTPERMISSION_FOR_GETTING_LOCATION, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        fix(27.33, 88.61);
        assertEquals("27.33000000", text(compass, R.id.txt_latitudeValue));
    }

    @Test
    public void destroyingTheScreenOrTheServiceLetsGoOfWhatTheyHold() {
        ActivityController<CompassActivity> screen = compassScreen();
        CompassActivity compass = screen.get();
        // The bound service listens to the sensors itself, and destroying it unregisters that
        // listener.
        assertTrue(shadowOf(sensors).hasListener(service));
        serviceHost.destroy();
        assertFalse(shadowOf(sensors).hasListener(service));
        // Ended by a rotation or by the system, not by Back.
        screen.pause().stop().destroy();
        // Destroying the screen unbinds its service connection and disconnects its API client.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(compass.serviceConnection));
        assertFalse(compass.apiClient.isConnected());
    }

    @Test
    public void nightModeGivesUpTheCameraWhileTheScreenIsHidden() {
        ActivityController<CompassActivity> screen = compassScreen();
        CompassActivity compass = screen.get();
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.night_mode_layout);
        // The camera is read before pausing so that the instance held then is the one checked for
        // release; after the restart the static field is read again.
        Camera camera = CompassActivity.camera;
        screen.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        screen.restart().start().resume();
        assertFalse(shadowOf(CompassActivity.camera).isReleased());
    }

    @Test
    public void screenshotsAreSavedInEveryMode() {
        CompassActivity compass = openCompass();
        tap(compass, R.id.screen_shot);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Screenshot Saved at "));
        // Resetting the toasts makes the second check see only the toast from the map-mode
        // screenshot.
        ShadowToast.reset();
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.map_mode_layout);
        tap(compass, R.id.screen_shot);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Screenshot Saved at "));
    }

    @Test
    public void headingSectorsAndFieldStrength() {
        CompassActivity compass = openCompass();
        // Besides the four main points and the diagonals, 359.6 is expected to show NW and 12.4 to
        // show NE.
        float[] headings = {0f, 90f, 180f, 270f, 135f, 225f, 315f, 359.6f, 12.4f};
        String[] shown = {"N", "E", "S", "W", "SE", "SW", "NW", "NW", "NE"};
        for (int i = 0; i < headings.length; i++) {
            heading(headings[i]);
            assertEquals("heading " + headings[i], shown[i], text(compass, R.id.txt_direction));
        }
        // The last heading, 12.4, shows as 12.0°, so the degree text drops the fraction.
        assertEquals("12.0°", text(compass, R.id.txtDegree));
        // sqrt(10² + 20² + 20²) = sqrt(900) = 30, shown as "30 ut".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{10f, 20f, 20f}).build());
        assertEquals("30 ut", text(compass, R.id.txt_emf));
    }

    @Test
    public void modesAndScreenLock() {
        ActivityController<CompassActivity> screen = compassScreen();
        CompassActivity compass = screen.get();
        View menu = compass.findViewById(R.id.ll_compassModes);
        View map = compass.findViewById(R.id.mapContainer);
        tap(compass, R.id.comp_mode_btn);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(compass, R.id.map_mode_layout);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, map.getVisibility());
        // 1 and 2 are the Google Maps normal and satellite map types.
        assertEquals(1, CompassActivity.googleMap.mapType);
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.satellite_mode_layout);
        assertEquals(2, CompassActivity.googleMap.mapType);
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.night_mode_layout);
        // Night mode hides the map and places a CameraPreview as the first child of mySurfaceView.
        assertEquals(View.GONE, map.getVisibility());
        FrameLayout preview = compass.findViewById(R.id.mySurfaceView);
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.default_mode_layout);
        // currentMode holds the id name of the chosen mode's layout.
        assertEquals("default_mode_layout", compass.currentMode);
        assertEquals(View.GONE, compass.findViewById(R.id.coordinate_lines).getVisibility());
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.night_mode_layout);
        // Entering night mode a second time still leaves a single preview child, so previews do
        // not pile up.
        assertEquals(1, preview.getChildCount());
        tap(compass, R.id.comp_mode_btn);
        tap(compass, R.id.default_mode_layout);

        assertTrue(shadowOf(sensors).hasListener(service));
        // Locking unregisters the service from the sensors and swaps the icon to c_lock; a pause
        // and resume while locked must not register it again.
        tap(compass, R.id.screen_lock);
        assertFalse(shadowOf(sensors).hasListener(service));
        assertEquals(R.drawable.c_lock, shadowOf(((ImageView) compass.findViewById(R.id.action_lock)).getDrawable()).getCreatedFromResId());
        screen.pause().resume();
        idle(0);
        assertFalse("locked readings stay still after a pause", shadowOf(sensors).hasListener(service));
        tap(compass, R.id.screen_lock);
        assertTrue(shadowOf(sensors).hasListener(service));
    }

    @Test
    public void settingsHideReadings() {
        CompassActivity compass = openCompass();
        tap(compass, R.id.action_settings);
        CompassSettings settings = follow(compass, CompassSettings.class);
        tap(settings, R.id.sw_emf);
        // The switch is expected to turn off both in the view and in the preferences read through
        // PreferencesStore.
        assertEquals(R.drawable.switch_off, shadowOf(((ImageView) settings.findViewById(R.id.sw_emf)).getDrawable()).getCreatedFromResId());
        assertFalse(new PreferencesStore(settings).isEmfEnabled());
        tap(settings, R.id.imgBack);
        assertTrue(settings.isFinishing());
        // updateViewVisibility is called by hand to apply the changed setting; the EMF text
        // becomes INVISIBLE, keeping its space, while the degree text stays visible.
        compass.updateViewVisibility();
        assertEquals(View.INVISIBLE, compass.findViewById(R.id.txt_emf).getVisibility());
        assertEquals(View.VISIBLE, compass.findViewById(R.id.txtDegree).getVisibility());
        // A new settings screen reads the stored value, so one tap there turns EMF back on.
        tap(launch(CompassSettings.class), R.id.sw_emf);
        assertTrue(new PreferencesStore(settings).isEmfEnabled());
    }

    @Test
    public void calibrationCanBeTurnedOffAndGpsOffAsksToEnableIt() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CompassActivity compass = launch(CompassActivity.class);
        // With GPS off, the enable-GPS dialog is the latest one shown; its button closes it and
        // opens the location source settings.
        Dialog gps = ShadowDialog.getLatestDialog();
        tap(gps.findViewById(R.id.enableGps));
        assertFalse(gps.isShowing());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted(compass).getAction());
        // The calibration dialog was shown first; its "don't show" button closes it, and
        // relaunching with GPS on adds no new dialog.
        Dialog calibration = ShadowDialog.getShownDialogs().get(0);
        tap(calibration.findViewById(R.id.btn_dont_show));
        assertFalse(calibration.isShowing());
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        launch(CompassActivity.class);
        assertEquals("no calibration dialog once turned off", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void coordinatesInDegreesMinutesSeconds() {
        CoordinateFormatter formatter = new CoordinateFormatter(RuntimeEnvironment.getApplication());
        // Worked: 77.0508 gives 77°, 0.0508 × 60 = 3.048 gives 03', and 0.048 × 60 = 2.88 rounds
        // to 3"; the minus sign is not shown.
        assertEquals("[12°30'0\", 77°03'3\"]", Arrays.toString(formatter.formatCoordinates(12.5, -77.0508)));
        // 151.21 gives 0.21 × 60 = 12.6, so 12', and 0.6 × 60 = 36".
        assertEquals("[0°0'0\", 151°12'36\"]", Arrays.toString(formatter.formatCoordinates(0, 151.21)));
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Under a German default locale the output is expected to stay the same, so the text
            // does not take that locale's number style.
            assertEquals("[12°30'0\", 77°03'3\"]", Arrays.toString(formatter.formatCoordinates(12.5, -77.0508)));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void previewSizeMatchesTheTurnedScreen() {
        Camera camera = Camera.open(0);
        Camera.Size small = camera.new Size(640, 480);
        Camera.Size hd = camera.new Size(1280, 720);
        Camera.Size fullHd = camera.new Size(1920, 1080);
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication(), 1080, 1920);
        // For a 1080 × 1920 portrait view the sizes are compared turned, so 1920 × 1080 fits
        // exactly; without it, 1280 × 720 with the same ratio is chosen.
        assertEquals(fullHd, preview.getOptimalPreviewSize(Arrays.asList(small, hd, fullHd), 1080, 1920));
        assertEquals(hd, preview.getOptimalPreviewSize(Arrays.asList(small, hd), 1080, 1920));
        Camera.Size square = camera.new Size(600, 600);
        // When no size has the screen's ratio, 600 × 600 is expected to win over 640 × 480, and a
        // null list gives null.
        assertEquals(square, preview.getOptimalPreviewSize(Arrays.asList(small, square), 1080, 1920));
        assertNull(preview.getOptimalPreviewSize(null, 1080, 1920));
        // The service's chooseOptimalSize is expected to pick 1920 × 1080 from the same list.
        assertEquals(fullHd, service.chooseOptimalSize(Arrays.asList(small, hd, fullHd), 1080, 1920));
    }
}
