/*
 * Runs the compass screen. It binds a location-and-sensor service, feeds it fused and platform
 * location updates, and switches the display between default, night (camera preview), map and
 * satellite modes. onCreate wires the views into fields, checks whether an orientation sensor
 * exists and asks for the map; onMapReady then builds the Play services client, while onResume
 * starts and binds the service once the camera permission is held. The binding and the client
 * connection can finish in either order, so onConnected, serviceConnection and onResume each check
 * the other side before requesting fused updates. currentMode, screenLocked and sensorRegistered
 * carry state across clicks and lifecycle calls, and onPause, onStop and onBackPressed give back
 * sensors, location updates and the static camera.
 */
package com.welmero.ifotech.All_village_map.Compass;

import app.ads.AdUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.welmero.ifotech.All_village_map.R;

import app.compass.CaliberationDialog;
import app.compass.CameraPreview;
import app.compass.DialogListener;
import app.compass.GpsDisabledDialog;
import app.compass.NoOpAction;
import app.compass.PreferencesStore;
import app.compass.ScreenshotSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * One instance serves as the map callback, the client connection callbacks and the click listener
 * for every registered control, so all these entry points share the fields below.
 */
public class CompassActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * Built only by connectApiClient, so it stays null until onMapReady or a location grant calls
     * that method; callers check for null or for a live connection first.
     */
    public GoogleApiClient apiClient;
    /**
     * Created in onConnected on both the GPS-on and GPS-off paths; the later requests in
     * onActivityResult, onResume and the permission result reuse this same object.
     */
    public LocationRequest locationRequest;
    public ImageView lockBtn;
    public TextView defaultModeText, nightModeText, mapModeText, satelliteModeText;
    public RelativeLayout defaultModeLayout;
    public RelativeLayout nightModeLayout;
    public RelativeLayout mapModeLayout;
    public RelativeLayout satelliteModeLayout;
    public RelativeLayout calibrationBtn, screenLockBtn, settingsBtn;
    public LinearLayout compassModesLayout;
    /**
     * Catcher for taps outside the open mode menu; it is shown together with the menu and a tap on
     * it hides both.
     */
    public FrameLayout dummyOverlay;
    public ImageView defaultModeImg, nightModeImg, mapModeImg, satelliteModeImg;
    public FrameLayout mapContainer;
    public FrameLayout telescopeView;
    public LocationManager locationManager;
    public Intent serviceIntent;
    /**
     * Preference holder read by updateViewVisibility for the display toggles and by onCreate for
     * the calibration flag.
     */
    public PreferencesStore displayState;
    /**
     * Assigned from the binder in onServiceConnected, right after serviceBound becomes true; code
     * checks serviceBound before touching its sensors or listeners.
     */
    public FlashServiceForMotorola flashService;
    /**
     * Static view fields live beyond this instance; each onCreate points them at the views of the
     * newly inflated layout.
     */
    public static TextView emfText;
    public static TextView latitudeLabel;
    public static TextView longitudeLabel;
    public static TextView locationText;
    public static TextView degreeText;
    public static TextView directionText;
    public static TextView southNorthText;
    public static TextView westEastText;
    public static TextView latitudeValue;
    public static TextView longitudeValue;
    public static ImageView compassImage;
    public static ImageView coordinateLines;
    /**
     * Static, so night mode, onStart, onStop and onBackPressed all open and release the same
     * Camera; null means no camera is held.
     */
    public static Camera camera;
    public FrameLayout cameraContainer;
    public static View compassView;
    public static ImageView lowerImage;
    public static RelativeLayout screenshotButton;
    /**
     * Set in onServiceConnected; guards every use of the service's sensors and every fused
     * location request.
     */
    public boolean serviceBound;
    public static RelativeLayout compassModeButton;
    public static GoogleMap googleMap;
    public static a5.b_2 locationMarker;
    /**
     * Chooses between two branch sets in the mode handlers: when true they only clear the camera
     * container, when false night mode opens the camera itself.
     */
    public static boolean cameraEnabled;
    /**
     * These request codes only need to differ from each other, since onActivityResult and
     * onRequestPermissionsResult tell callers apart by them. LOCATION_REQUESTPERMISSION is used as
     * the code for the location settings screen, not for a permission request.
     */
    public int CAMERA_REQUESTPERMISSION = 999;
    public int LOCATION_REQUESTPERMISSION = 888;
    public int LOCATION_REQUESTPERMISSION_FOR_GETTING_LOCATION = 777;
    public int STORAGE_REQUESTPERMISSION = 666;
    /**
     * True while the reading is frozen: the sensors are unregistered, and onResume and
     * onServiceConnected leave them off until the user unlocks.
     */
    public boolean screenLocked = false;
    /**
     * Holds one of the four mode layout id names and is compared as a string; default mode is both
     * the start state and the state Back restores.
     */
    public String currentMode = "default_mode_layout";
    /**
     * Set once in onCreate. Without it no path registers the service's sensors and onCreate shows
     * no calibration dialog.
     */
    public boolean hasOrientationSensor = false;
    /**
     * Tracks whether the service is currently registered as a sensor listener, so that pausing and
     * locking unregister only a listener that was registered.
     */
    public boolean sensorRegistered = false;
    /**
     * Rebuilt on each entry into night mode, sized from the container at that moment.
     */
    public CameraPreview cameraPreview;

    /**
     * Left empty: a suspended client keeps its fields, and no request is repeated from here.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * Called once connect succeeds. Fused updates go only to a bound service, so if the binding is
     * still pending, serviceConnection makes the request when it arrives.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        // When the gps provider is off, the user is offered the settings dialog instead of getting
        // updates.
        boolean isGPSEnabled = locationManager.isProviderEnabled("gps");
        if (isGPSEnabled) {
            this.locationRequest = new LocationRequest();
            this.locationRequest.s(3600000L);
            this.locationRequest.r(3600000L);
            this.locationRequest.r = 102;
            // Fine permission is required on this path; coarse permission alone starts no updates
            // here.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                // the returned location is not used here
                LocationServices.FusedLocationApi.getLastLocation(apiClient);

                if (this.serviceBound) {

                    // The service's self object receives the fused updates, while the service
                    // itself is the listener for the platform provider requests below.
                    LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this.flashService.self);
                    FlashServiceForMotorola flashService = this.flashService;
                    // Fills the service's static locationManager from the service's own context
                    // before its providers are registered.
                    FlashServiceForMotorola.locationManager = (LocationManager) flashService.getSystemService(LOCATION_SERVICE);
                    // Either fine or coarse permission is enough for the platform provider
                    // requests.
                    if (ContextCompat.checkSelfPermission(flashService, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(flashService, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        // Each provider is asked for only when the device has it and it is turned
                        // on; updates arrive at most every 30000 ms (30 s) and only after at least
                        // 2 m of movement.
                        if (FlashServiceForMotorola.locationManager.getAllProviders().contains("gps") && FlashServiceForMotorola.locationManager.isProviderEnabled("gps")) {

                            FlashServiceForMotorola.locationManager.requestLocationUpdates("gps", 30000, 2.0F, flashService);
                        }
                        if (FlashServiceForMotorola.locationManager.getAllProviders().contains("network") && FlashServiceForMotorola.locationManager.isProviderEnabled("network")) {
                            FlashServiceForMotorola.locationManager.requestLocationUpdates("network", 30000, 2.0F, flashService);
                        }
                    }


                }
            }
        } else {
            // locationRequest is built even with GPS off, so onActivityResult can use it once the
            // user has turned GPS on.
            this.locationRequest = new LocationRequest();
            this.locationRequest.s(3600000L);
            this.locationRequest.r(3600000L);
            this.locationRequest.r = 102;
            // The isFinishing check keeps a dialog from being shown on an activity that is already
            // closing.
            if (!isFinishing()) {
                final GpsDisabledDialog dialog = new GpsDisabledDialog(this);
                dialog.listener = new DialogListener() {
                    @Override
                    public void onEnableGps() {
                        dialog.dismiss();
                        // The settings screen reports back through onActivityResult under
                        // LOCATION_REQUESTPERMISSION.
                        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), LOCATION_REQUESTPERMISSION);
                    }

                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
        }

    }

    /**
     * Keeps the map in the static field used by the mode handlers and the screenshot, then starts
     * the client when location may be read.
     */
    @Override
    public final void onMapReady(GoogleMap map) {

        googleMap = map;
        try {
            // A RemoteException here is rethrown as the unchecked RuntimeRemoteException, so this
            // callback declares no checked exception.
            googleMap.a.e1(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        if (googleMap != null) {
            // Type 1 is the normal road map in the Maps API, the same type the map mode handler
            // sets.
            googleMap.setMapType(1);
        }


        // Below API 23 permissions are granted at install, so the client connects at once;
        // otherwise it waits for fine location, and onRequestPermissionsResult connects it after a
        // later grant.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {

            connectApiClient();


        }

    }

    /**
     * Left empty: a failed connection leaves apiClient built but unconnected, so the isConnected
     * checks in onResume, serviceConnection and onPause skip their fused calls.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {

    }

    /**
     * Handles the return from the location settings screen; any other request code goes to the
     * superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == LOCATION_REQUESTPERMISSION) {
            // The result code is not read; the GPS provider state is checked again directly.
            boolean isGPSEnabled = locationManager.isProviderEnabled("gps");
            // If GPS is still off the same dialog is offered again, so the user cycles between it
            // and the settings screen until GPS is on or the dialog is dismissed.
            if (!isGPSEnabled) {
                if (!isFinishing()) {
                    final GpsDisabledDialog dialog = new GpsDisabledDialog(this);
                    dialog.listener = new DialogListener() {
                        @Override
                        public void onEnableGps() {
                            dialog.dismiss();
                            CompassActivity.this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), CompassActivity.this.LOCATION_REQUESTPERMISSION);
                        }

                        @Override
                        public void onDismiss() {
                            dialog.dismiss();
                        }
                    };
                    dialog.show();
                }
            } else {
                // Only fused updates are requested here; the platform provider updates from
                // onConnected are not repeated on this path.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    if (this.serviceBound) {
                        LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this.flashService.self);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Dispatches every click by view id. Each mode case first hides the mode menu and changes
     * nothing when that mode is already current, so a repeated tap only closes the menu.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.default_mode_layout:
                compassModesLayout.setVisibility(View.GONE);
                if (!currentMode.equalsIgnoreCase("default_mode_layout")) {
                    currentMode = "default_mode_layout";
                    // With cameraEnabled set, leaving a camera mode just empties the preview
                    // container; the camera itself is released only in onStop or on Back.
                    if (cameraEnabled) {
                        cameraContainer.removeAllViews();
                        Log.d("is_null", "" + camera);
                    }
                    // Default mode hides the telescope view, the grid lines and the map so only
                    // the plain white compass remains.
                    telescopeView.setVisibility(View.GONE);
                    compassImage.setImageResource(R.drawable.compass_white);

                    coordinateLines.setVisibility(View.GONE);

                    mapContainer.setVisibility(View.GONE);
                }
                break;
            // Hiding both the menu and the overlay closes the menu without changing the mode.
            case R.id.dummyListener:
                compassModesLayout.setVisibility(View.GONE);
                dummyOverlay.setVisibility(View.GONE);
                break;
            case R.id.night_mode_layout:
                compassModesLayout.setVisibility(View.GONE);
                if (!currentMode.equalsIgnoreCase("night_mode_layout")) {
                    currentMode = "night_mode_layout";
                    // Night mode stops the service's location updates and shows a camera preview.
                    // It opens camera 0 only when no camera is held; the static camera is released
                    // in onStop and in onBackPressed.
                    if (cameraEnabled) {
                        mapContainer.setVisibility(View.GONE);
                        if (flashService != null) {
                            flashService.stopLocationUpdates();
                        }
                    } else {
                        mapContainer.setVisibility(View.GONE);
                        if (flashService != null) {
                            flashService.stopLocationUpdates();
                        }
                        // A camera kept from an earlier open is reused. If opening fails, a toast
                        // is shown and the preview is still attempted, and any failure while
                        // building it is dropped.
                        if (camera == null) {
                            try {
                                camera = Camera.open(0);
                            } catch (Exception e) {

                                Log.d("whyIsnot_null", "Error while opening camera" + e);
                                Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
                            }
                            try {
                                cameraContainer.removeAllViews();
                                // The preview takes the container's current width and height, so
                                // its size matches a container that has already been laid out.
                                cameraPreview = new CameraPreview(this, cameraContainer.getWidth(), cameraContainer.getHeight());
                                cameraContainer.setVisibility(View.VISIBLE);
                                cameraContainer.addView(cameraPreview);
                            } catch (Exception ex) {
                            }
                        } else {
                            cameraContainer.removeAllViews();
                            cameraPreview = new CameraPreview(this, cameraContainer.getWidth(), cameraContainer.getHeight());
                            cameraContainer.setVisibility(View.VISIBLE);
                            cameraContainer.addView(cameraPreview);
                        }

                    }
                    Log.d("is_null", "" + camera);

                    compassImage.setImageResource(R.drawable.night_compass);
                    telescopeView.setVisibility(View.GONE);

                    // Night mode shows its own grid overlay on top of the night compass.
                    coordinateLines.setVisibility(View.VISIBLE);
                    coordinateLines.setImageResource(R.drawable.night_compass_top_lines);
                }
                break;
            case R.id.map_mode_layout:
                compassModesLayout.setVisibility(View.GONE);
                if (!currentMode.equalsIgnoreCase("map_mode_layout")) {
                    currentMode = "map_mode_layout";
                    // Both branches set map type 1, the normal map; they differ only in clearing
                    // the camera container first.
                    if (cameraEnabled) {
                        cameraContainer.removeAllViews();
                        Log.d("is_null", "" + camera);
                        if (googleMap != null) {
                            googleMap.setMapType(1);
                        }

                    } else {

                        if (googleMap != null) {
                            googleMap.setMapType(1);
                        }
                    }

                    // Map mode shows the map container behind the map-style compass and its grid
                    // lines.
                    mapContainer.setVisibility(View.VISIBLE);
                    telescopeView.setVisibility(View.GONE);
                    compassImage.setImageResource(R.drawable.map_compass);
                    coordinateLines.setVisibility(View.VISIBLE);
                    coordinateLines.setImageResource(R.drawable.map_compass_top_lines);

                }
                break;
            case R.id.satellite_mode_layout:
                compassModesLayout.setVisibility(View.GONE);
                if (!currentMode.equalsIgnoreCase("satellite_mode_layout")) {
                    currentMode = "satellite_mode_layout";
                    // Both branches update the views before checking the map. With no map ready
                    // yet, the layout switches and the method returns, so the map keeps the type 1
                    // that onMapReady sets later.
                    if (cameraEnabled) {

                        cameraContainer.removeAllViews();
                        Log.d("is_null", "" + camera);
                        Log.d("is_null", "IF");
                        mapContainer.setVisibility(View.VISIBLE);
                        telescopeView.setVisibility(View.GONE);
                        compassImage.setImageResource(R.drawable.map_compass);

                        coordinateLines.setVisibility(View.VISIBLE);
                        coordinateLines.setImageResource(R.drawable.map_compass_top_lines);
                        if (googleMap == null) {
                            return;
                        }
                        Log.d("is_null", "IF_MAP");
                        // Type 2 is the satellite view in the Maps API.
                        googleMap.setMapType(2);

                    } else {

                        mapContainer.setVisibility(View.VISIBLE);
                        telescopeView.setVisibility(View.GONE);
                        compassImage.setImageResource(R.drawable.map_compass);

                        coordinateLines.setVisibility(View.VISIBLE);
                        coordinateLines.setImageResource(R.drawable.map_compass_top_lines);
                        if (googleMap == null) {
                            return;
                        }
                        Log.d("is_null", "ELSE_MAP");
                        googleMap.setMapType(2);
                    }
                }
                break;
            // Toggles the frozen reading. Unlocking re-registers the service's sensors only when
            // bound and an orientation sensor exists; locking unregisters the service only when it
            // was registered.
            case R.id.screen_lock:
                if (screenLocked) {
                    if (serviceBound) {
                        if (hasOrientationSensor) {
                            flashService.registerSensors();

                            sensorRegistered = true;
                        } else {
                            sensorRegistered = false;
                        }
                    }
                    lockBtn.setImageResource(R.drawable.c_unlock);
                    screenLocked = false;
                } else {
                    if (serviceBound && sensorRegistered) {
                        SensorManager sensorManager = flashService.sensorManager;
                        if (sensorManager != null) {
                            // Unregistering the service object removes it from every sensor it was
                            // listening to.
                            sensorManager.unregisterListener(flashService);
                        }

                    }
                    lockBtn.setImageResource(R.drawable.c_lock);
                    screenLocked = true;
                }
                break;
            // Opens the mode menu. All four items are first reset to black on the plain
            // background, then only the current mode's item is drawn white on the selected
            // background; for example, with currentMode night_mode_layout, only the night item
            // ends up white.
            case R.id.comp_mode_btn:
                defaultModeText.setTextColor(getResources().getColor(R.color.black));
                nightModeText.setTextColor(getResources().getColor(R.color.black));
                mapModeText.setTextColor(getResources().getColor(R.color.black));
                satelliteModeText.setTextColor(getResources().getColor(R.color.black));
                defaultModeImg.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                nightModeImg.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                mapModeImg.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                satelliteModeImg.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                defaultModeLayout.setBackground(CompassActivity.this.getResources().getDrawable(R.drawable.mode_menu_item_background));
                nightModeLayout.setBackground(CompassActivity.this.getResources().getDrawable(R.drawable.mode_menu_item_background));
                mapModeLayout.setBackground(CompassActivity.this.getResources().getDrawable(R.drawable.mode_menu_item_background));
                satelliteModeLayout.setBackground(CompassActivity.this.getResources().getDrawable(R.drawable.mode_menu_item_background));

                if (currentMode.equals("default_mode_layout")) {
                    defaultModeLayout.setBackground(getResources().getDrawable(R.drawable.selected_menu_item));
                    defaultModeText.setTextColor(getResources().getColor(R.color.white));
                    defaultModeImg.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
                } else if (currentMode.equals("night_mode_layout")) {
                    nightModeLayout.setBackground(getResources().getDrawable(R.drawable.selected_menu_item));
                    nightModeText.setTextColor(getResources().getColor(R.color.white));
                    nightModeImg.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
                } else if (currentMode.equals("map_mode_layout")) {
                    mapModeLayout.setBackground(getResources().getDrawable(R.drawable.selected_menu_item));
                    mapModeText.setTextColor(getResources().getColor(R.color.white));
                    mapModeImg.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
                } else if (currentMode.equals("satellite_mode_layout")) {
                    satelliteModeLayout.setBackground(getResources().getDrawable(R.drawable.selected_menu_item));
                    satelliteModeText.setTextColor(getResources().getColor(R.color.white));
                    satelliteModeImg.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
                }
                // The overlay opens together with the menu, so a tap anywhere else reaches the
                // dummyListener case.
                compassModesLayout.setVisibility(View.VISIBLE);
                dummyOverlay.setVisibility(View.VISIBLE);
                break;
            case R.id.aa:
                // This button takes the same path as the system Back key, including unbinding the
                // service and releasing the camera.
                onBackPressed();
                break;
            case R.id.action_caliberation:
                if (!isFinishing()) {
                    new CaliberationDialog(this).show();

                }
                break;
            case R.id.action_settings:
                // On return this activity resumes and onResume calls updateViewVisibility, so
                // changed display toggles appear at once.
                startActivity(new Intent(CompassActivity.this, CompassSettings.class));

                break;
            case R.id.screen_shot:

                // Map modes pass a wrapped ScreenshotSaver to the map object and return at once,
                // leaving the saving to that callback; the other modes draw the window's root view
                // into a JPEG.
                if (currentMode.equals("satellite_mode_layout") || currentMode.equals("map_mode_layout")) {
                    GoogleMap googleMap = CompassActivity.googleMap;
                    ScreenshotSaver callback = new ScreenshotSaver(this);
                    try {
                        googleMap.a.i2(new y4.h_2(callback), null);
                        return;
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } else {
                    // mkdir creates only the CompassScreenshots folder itself, directly under the
                    // external storage root.
                    File f = new File(Environment.getExternalStorageDirectory().getPath() + "/CompassScreenshots/");
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    try {

                        // The drawing cache is enabled only long enough for the bitmap copy and is
                        // disabled again right after.
                        View v1 = getWindow().peekDecorView().getRootView();
                        v1.setDrawingCacheEnabled(true);
                        Bitmap b = Bitmap.createBitmap(v1.getDrawingCache());
                        v1.setDrawingCacheEnabled(false);
                        FileOutputStream fos;
                        // Each file is named after the current time in milliseconds, as
                        // Screenshot_<millis>.jpg, so separate shots get separate files unless two
                        // fall in the same millisecond.
                        File imgFile = new File(f, "Screenshot_" + System.currentTimeMillis() + ".jpg");
                        fos = new FileOutputStream(imgFile);

                        // Quality 100 is the highest JPEG setting.
                        b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        Toast.makeText(this, "Screenshot Saved at " + f, Toast
                                .LENGTH_SHORT).show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Builds the screen in order: banner ad, preference store, views and listeners, storage
     * permission, sensor check, calibration dialog, and last the async map request whose
     * onMapReady starts the location work.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        // The banner view is created in code with the unit id for second_banner and added to the
        // adView container before the ad request is made.
        String unitId = AdUtils.getAdUnitId(this, "second_banner");
        ViewGroup adContainerView = (RelativeLayout) findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdUtils.getAdSize(this));
        adView.setAdUnitId(unitId);
        adView.setAdListener(new NoOpAction());
        adContainerView.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);

        displayState = new PreferencesStore(this);

        // This manager is the one onConnected and onActivityResult ask whether GPS is on.
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        degreeText = (TextView) findViewById(R.id.txtDegree);
        // Shows 180° as the starting text.
        degreeText.setText("180°");

        compassView = findViewById(R.id.view);
        lowerImage = (ImageView) findViewById(R.id.lower);
        compassImage = (ImageView) findViewById(R.id.imgCompass);
        compassModeButton = (RelativeLayout) findViewById(R.id.comp_mode_btn);
        lockBtn = (ImageView) findViewById(R.id.action_lock);
        screenshotButton = (RelativeLayout) findViewById(R.id.screen_shot);
        coordinateLines = (ImageView) findViewById(R.id.coordinate_lines);
        emfText = (TextView) findViewById(R.id.txt_emf);
        latitudeLabel = (TextView) findViewById(R.id.txt_latittude);

        longitudeLabel = (TextView) findViewById(R.id.txt_longitude);


        locationText = (TextView) findViewById(R.id.txt_location);

        directionText = (TextView) findViewById(R.id.txt_direction);

        southNorthText = (TextView) findViewById(R.id.txtSN);
        westEastText = (TextView) findViewById(R.id.txtWE);

        latitudeValue = (TextView) findViewById(R.id.txt_latitudeValue);

        longitudeValue = (TextView) findViewById(R.id.txt_longitudeValue);

        defaultModeText = (TextView) findViewById(R.id.default_mode);
        nightModeText = (TextView) findViewById(R.id.night_mode);
        mapModeText = (TextView) findViewById(R.id.map_mode);
        satelliteModeText = (TextView) findViewById(R.id.satellite_mode);

        defaultModeImg = (ImageView) findViewById(R.id.one);
        nightModeImg = (ImageView) findViewById(R.id.three);
        mapModeImg = (ImageView) findViewById(R.id.four);
        satelliteModeImg = (ImageView) findViewById(R.id.five);


        cameraContainer = (FrameLayout) findViewById(R.id.mySurfaceView);
        telescopeView = (FrameLayout) findViewById(R.id.telescope);
        mapContainer = (FrameLayout) findViewById(R.id.mapContainer);
        dummyOverlay = (FrameLayout) findViewById(R.id.dummyListener);
        compassModesLayout = (LinearLayout) findViewById(R.id.ll_compassModes);
        defaultModeLayout = (RelativeLayout) findViewById(R.id.default_mode_layout);
        nightModeLayout = (RelativeLayout) findViewById(R.id.night_mode_layout);
        mapModeLayout = (RelativeLayout) findViewById(R.id.map_mode_layout);
        satelliteModeLayout = (RelativeLayout) findViewById(R.id.satellite_mode_layout);
        calibrationBtn = (RelativeLayout) findViewById(R.id.action_caliberation);
        settingsBtn = (RelativeLayout) findViewById(R.id.action_settings);
        screenLockBtn = (RelativeLayout) findViewById(R.id.screen_lock);
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.aa);

        // Every clickable control shares onClick, which tells them apart by id.
        backBtn.setOnClickListener(this);
        calibrationBtn.setOnClickListener(this);
        settingsBtn.setOnClickListener(this);
        defaultModeLayout.setOnClickListener(this);
        nightModeLayout.setOnClickListener(this);
        mapModeLayout.setOnClickListener(this);
        satelliteModeLayout.setOnClickListener(this);
        dummyOverlay.setOnClickListener(this);
        compassModeButton.setOnClickListener(this);
        screenLockBtn.setOnClickListener(this);
        screenshotButton.setOnClickListener(this);


        // Storage permission is asked for up front, for the screenshot file written in onClick.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, STORAGE_REQUESTPERMISSION);
        }


        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ALL);

        boolean shouldBreak = false;

        // only an orientation sensor enables the sensor-driven features; a magnetometer just ends the search
        int i = 0;
        // The body never reads i: each pass asks for the same default sensors, so the first pass
        // decides unless both sensors are missing, and an empty list leaves hasOrientationSensor
        // false.
        while(i < list.size()) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

            if (sensor != null) {
                hasOrientationSensor = true;
                shouldBreak = true;
            } else if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                shouldBreak= true;
            }

            if (shouldBreak) {
                break;
            }

            i++;
        }
        // The preference defaults to true, so the dialog shows on first run; on a device without
        // an orientation sensor it never shows here.
        if (this.displayState.prefs.getBoolean("caliberation_shown", true)&&hasOrientationSensor)  {
            new CaliberationDialog(this).show();

        }

        // getMapAsync calls onMapReady once the map is ready, and that callback starts the client.
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        map.getMapAsync(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back has already unbound; any other end, such as a rotation, unbinds here.
        if (serviceBound && !isFinishing()) {
            unbindService(serviceConnection);
        }
        // apiClient is still null if no client was ever built, for example when location was never
        // granted.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /** Night mode takes back the camera that onStop gave up; the preview starts with its surface. */
    @Override
    public final void onStart() {
        super.onStart();
        if (currentMode.equals("night_mode_layout") && camera == null) {
            try {
                camera = Camera.open(0);
            } catch (Exception e) {
                Log.d("whyIsnot_null", "Error while opening camera" + e);
            }
        }
    }

    /** Other apps may use the camera while this screen is not shown. */
    @Override
    public final void onStop() {
        super.onStop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Handles three request codes independently; each block checks its own code before doing
     * anything.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, because this request asked for fine location alone.
        if (requestCode == LOCATION_REQUESTPERMISSION_FOR_GETTING_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {

                // Without the permission onMapReady built no client; once connected, onConnected
                // requests the updates.
                if (this.apiClient == null) {
                    connectApiClient();
                } else if (serviceBound) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this.flashService.self);

                }
            }
        }
        if (requestCode == STORAGE_REQUESTPERMISSION && grantResults.equals(-1)) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                Log.d("MSGGGG", "GRANTED");

            } else {
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        }
        // A camera grant releases the service start and binding that onResume held back on API 23
        // and above.
        if (requestCode == CAMERA_REQUESTPERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                boolean serviceRunning = false;

                // The running services are searched by class name so the service is started only
                // if it is not already running; bindService then attaches whether it was just
                // started or already running.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (FlashServiceForMotorola.class.getName().equals(service.service.getClassName())) {
                        serviceRunning = true;

                        Log.d("Stop_servive", "service is still running");
                        break;
                    }
                }
                if (!serviceRunning) {
                    Log.d("Stop_servive", "service is not running");
                    startService(serviceIntent);
                }


                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Runs on the main thread after bindService. It marks the service bound, registers sensors
     * when an orientation sensor exists and the screen is not locked, and requests fused updates
     * only if the client is already connected; otherwise onConnected does it.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            serviceBound = true;
            Log.d("sevice_binded", "" + serviceBound);


            flashService = ((FlashServiceForMotorola.LocalBinder) service).getService();
            if (hasOrientationSensor && !screenLocked) {
                flashService.registerSensors();
                sensorRegistered = true;
            } else {
                sensorRegistered = false;
            }
            if (ContextCompat.checkSelfPermission(CompassActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                if (apiClient != null && apiClient.isConnected()) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, flashService.self);
                }
            }

        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // A disconnect only shows a toast; serviceBound and flashService keep their values.
            Toast.makeText(CompassActivity.this, "break", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs on every return to the screen: starts and binds the service, refreshes which readouts
     * show, and asks for location or resumes listening. The whole body sits in a try with an empty
     * catch, so an exception skips the remaining steps without any log.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The intent is built here, and onRequestPermissionsResult reuses it on the
            // camera-grant path.
            serviceIntent = new Intent(this, FlashServiceForMotorola.class);
            // On API 23 and above the service is started and bound only once the camera permission
            // is held; otherwise the permission is requested and the binding waits for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.CAMERA"}, CAMERA_REQUESTPERMISSION);


                } else {

                                                            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    boolean serviceRunning = false;

                    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {


                        if (FlashServiceForMotorola.class.getName().equals(service.service.getClassName())) {
                            serviceRunning = true;


                            Log.d("Stop_servive", "service is still running");
                            break;
                        }
                    }
                    if (!serviceRunning) {
                        Log.d("Stop_servive", "service is not running");
                        startService(serviceIntent);
                    }


                    // bindService delivers onServiceConnected later, so the serviceBound check
                    // below reflects only an earlier binding.
                    bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

                }

            } else {
                                                ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                boolean serviceRunning = false;
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (FlashServiceForMotorola.class.getName().equals(service.service.getClassName())) {
                        serviceRunning = true;


                        Log.d("Stop_servive", "service is still running");
                        break;
                    }
                }
                if (!serviceRunning) {
                    Log.d("Stop_servive", "service is not running");
                    startService(serviceIntent);
                }

                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
            // Applies the stored display toggles, picking up any changes made in CompassSettings.
            updateViewVisibility();

            if (currentMode.equalsIgnoreCase("default_mode_layout")) {
                compassImage.setImageResource(R.drawable.compass_white);

            }

            // With neither location permission held, fine location is requested and
            // onRequestPermissionsResult completes the setup.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CompassActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUESTPERMISSION_FOR_GETTING_LOCATION);
            } else {
                if (this.serviceBound) {
                    // A locked screen keeps its readings until it is unlocked.
                    if (hasOrientationSensor && !screenLocked) {
                        this.flashService.registerSensors();

                        sensorRegistered = true;
                    } else {
                        sensorRegistered = false;
                    }
                    // Fused updates resume only with fine permission and a connected client;
                    // otherwise onConnected or serviceConnection makes the request later.
                    if (apiClient != null && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && apiClient.isConnected()) {
                        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, this.locationRequest, this.flashService.self);
                    }


                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Undoes what onResume started while the service is bound: the sensor listener if registered,
     * the service's own location updates, and the fused updates.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.serviceBound) {
            if (sensorRegistered) {
                SensorManager sensorManager = flashService.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(flashService);
                }
            }
            if (flashService != null) {
                this.flashService.stopLocationUpdates();
            }
            // Fused updates are removed only through a connected client.
            if (this.apiClient != null && apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this.flashService.self);
            }
        }

    }

    /**
     * Resets the mode, stops the service's updates, unbinds and releases the camera, then lets the
     * default Back behavior run.
     */
    @Override
    public final void onBackPressed() {
        if (currentMode != "default_mode_layout") {
            currentMode = "default_mode_layout";
        }
        if (serviceBound) {
            // Exceptions from these steps are dropped so Back still reaches super.onBackPressed.
            try {
                if (flashService != null) {
                    flashService.stopLocationUpdates();
                }

                unbindService(serviceConnection);
                cameraContainer.removeAllViews();
                if (camera != null) {
                    camera.release();
                    camera = null;
                    Log.d("is_null", "" + camera);
                }
            } catch (Exception e) {

            }


        }

        super.onBackPressed();
    }

    /**
     * Builds a new client on each call, with this activity for both callbacks and the
     * LocationServices API. connect returns at once, and onConnected or onConnectionFailed follows
     * later.
     */
    public final synchronized void connectApiClient() {

        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);
        googleApiClientBuilder.addConnectionCallbacks(this);
        googleApiClientBuilder.addOnConnectionFailedListener(this);
        googleApiClientBuilder.addApi(LocationServices.API);

        this.apiClient = googleApiClientBuilder.build();
        this.apiClient.connect();
    }

    /**
     * Shows or hides four groups of readouts from the stored toggles: latitude and longitude,
     * angle, location text and EMF. Hidden views use INVISIBLE, so they keep their space and the
     * layout does not shift. Before onCreate sets displayState, nothing changes.
     */
    public final void updateViewVisibility() {

        if (this.displayState != null) {

            if (this.displayState.isLatLngEnabled()) {
                latitudeLabel.setVisibility(View.VISIBLE);
                longitudeLabel.setVisibility(View.VISIBLE);
                latitudeValue.setVisibility(View.VISIBLE);
                longitudeValue.setVisibility(View.VISIBLE);
            } else {
                latitudeLabel.setVisibility(View.INVISIBLE);
                longitudeLabel.setVisibility(View.INVISIBLE);
                latitudeValue.setVisibility(View.INVISIBLE);
                longitudeValue.setVisibility(View.INVISIBLE);
            }

            // The angle toggle covers the degree text, the direction text and both compass
            // graphics.
            if (this.displayState.isAngleEnabled()) {
                degreeText.setVisibility(View.VISIBLE);
                directionText.setVisibility(View.VISIBLE);
                compassView.setVisibility(View.VISIBLE);
                lowerImage.setVisibility(View.VISIBLE);
            } else {
                degreeText.setVisibility(View.INVISIBLE);
                directionText.setVisibility(View.INVISIBLE);
                compassView.setVisibility(View.INVISIBLE);
                lowerImage.setVisibility(View.INVISIBLE);
            }

            if (this.displayState.isLocationEnabled()) {
                locationText.setVisibility(View.VISIBLE);
            } else {
                locationText.setVisibility(View.INVISIBLE);
            }

            if (this.displayState.isEmfEnabled()) {
                emfText.setVisibility(View.VISIBLE);
            } else {
                emfText.setVisibility(View.INVISIBLE);
            }
        }
    }

}
