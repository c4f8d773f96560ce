/*
 * Feeds the compass screen from a service: it runs a camera preview on a TextureView and turns
 * orientation and magnetic-field readings into a rotating dial, a heading, a direction label and a
 * field strength. It also turns location fixes into hemisphere labels, formatted coordinates, an
 * address and a map marker, all written straight into static views of CompassActivity. Clients
 * bind through LocalBinder to reach this instance, and sensor readings arrive only after one of
 * them calls registerSensors. The camera is opened when the surface appears, resized when the
 * surface changes, and released and cleared when the surface goes, so the next surface opens it
 * again. A "service_started" flag in the "MyNewFlash" preferences is set on start and cleared on
 * destroy.
 */
package com.welmero.ifotech.All_village_map.Compass;

import app.compass.CoordinateFormatter;

import a5.BitmapDescriptorFactory;
import a5.MarkerOptions;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.TextureView;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import b1.CameraUpdateFactory;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;


public class FlashServiceForMotorola extends Service implements TextureView.SurfaceTextureListener, SensorEventListener, w4.LocationListener, LocationListener {

    /**
     * The last angle applied to the dial; it is stored as the negated heading so each animation
     * starts where the previous one ended.
     */
    public float lastAzimuth = 0f;
    public SensorManager sensorManager;

    /**
     * This is set only in onStartCommand; onDestroy catches the NullPointerException that occurs
     * if the service is destroyed without ever being started.
     */
    public SharedPreferences.Editor prefsEditor;
    public FlashServiceForMotorola self = this;

    public Camera camera;


    /**
     * The same binder is returned on every bind.
     */
    public LocalBinder binder = new LocalBinder();


    public FlashServiceForMotorola() {

    }

    public final IBinder onBind(Intent intent) {
        return binder;
    }

    public final boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);

    }


    @Override
    public final void onCreate() {
        super.onCreate();

    }


    public final int onStartCommand(Intent intent, int flags, int startId) {

        prefsEditor = getSharedPreferences("MyNewFlash", MODE_PRIVATE).edit();
        prefsEditor.putBoolean("service_started", true);
        prefsEditor.commit();

        // The manager is kept in a static field, so stopLocationUpdates uses whichever instance
        // last started.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return Service.START_NOT_STICKY;
    }


    public final void onDestroy() {


        try {


            prefsEditor.putBoolean("service_started", false);
            prefsEditor.commit();

        } catch (NullPointerException ne) {

            ne.printStackTrace();
        }

        // A destroyed service takes no more sensor events.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        Log.d("whyIsnot_null", "Ondestroy" + camera);
        super.onDestroy();

    }

    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
            int height) {

        // An already open camera is reused; otherwise camera 0 is opened. If opening fails, camera
        // stays null, the setup below throws, and the second catch logs it, so no preview starts.
        if (camera == null) {

            try {

                camera = Camera.open(0);
                Log.d("whyIsnot_null", "onSurfaceTextureAvailable" + camera);

            } catch (Exception ne) {

                Log.d("whyIsnot_null", "Some exception ocuured in opening camera" + ne);
            }
        }
        try {
            camera.setPreviewTexture(surface);
            // The preview is turned 90 degrees for portrait; the parameters are kept in a field so
            // that onSurfaceTextureSizeChanged can reuse them.
            camera.setDisplayOrientation(90);
            parameters = camera.getParameters();

            List<Camera.Size> size = parameters
                    .getSupportedPreviewSizes();

            Camera.Size optimalPickPreviewSize = chooseOptimalSize(size, width, height);

            parameters.setPreviewSize(optimalPickPreviewSize.width,
                    optimalPickPreviewSize.height);

            parameters.setJpegQuality(100);

            camera.setParameters(parameters);
            camera.startPreview();

        } catch (Exception e) {

            Log.d("whyIsnot_null", "Some exception ocuured " + e);
        }
    }

    /**
     * Stops and releases the camera and clears the field, so a later surface opens it anew;
     * returning true tells the TextureView to release the SurfaceTexture itself.
     */
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Called when the SurfaceTexture is about to be destroyed

        try {

            camera.stopPreview();
            camera.release();
            camera = null;

        } catch (Exception e) {

            e.printStackTrace();
        }

        Log.d("whyIsnot_null", "" + camera);

        return true;
    }

    public Camera.Parameters parameters;

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
            int height) {

        // Called when the SurfaceTexture's dimensions are changed. Without an open camera there is
        // no preview to resize.
        if (camera == null || parameters == null) {
            return;
        }

        List<Camera.Size> size = parameters
                .getSupportedPreviewSizes();

        Camera.Size optimalPickPreviewSize = chooseOptimalSize(size, width, height);

        parameters.setPreviewSize(optimalPickPreviewSize.width, optimalPickPreviewSize.height);

        camera.setParameters(parameters);
        camera.startPreview();
    }

    // Picks the size closest to the screen's height among those matching the aspect ratio,
    // falling back to the closest in height overall
    public final Camera.Size chooseOptimalSize(List<Camera.Size> size, int screenWidth, int screenHeight) {


        final double ASPECT_TOLERANCE = 0.1;
        // The screen ratio is height over width while each size's ratio is width over height,
        // because camera sizes are landscape and the screen is portrait. Example: a 1080x1920
        // screen gives 1.78; a 1920x1080 size also gives 1.78, which is within the 0.1 tolerance,
        // and differs from the target height 1920 by 0, so it wins. A null list returns null, and
        // an empty list also returns null because neither loop runs.
        double targetRatio = (double) screenHeight / screenWidth;

        if (size == null)
            return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = screenHeight;

        for (Camera.Size eachDimension : size) {

            double ratio = (double) eachDimension.width / eachDimension.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            // Turned to portrait, a size's width lies along the screen's height.
            if (Math.abs(eachDimension.width - targetHeight) < minDiff) {

                optimalSize = eachDimension;
                minDiff = Math.abs(eachDimension.width - targetHeight);
            }
        }

        // The fallback ignores aspect ratio and compares each size's height with the target
        // height; on a tie the first size is kept, since only a strictly smaller difference
        // replaces it.
        if (optimalSize == null) {

            minDiff = Double.MAX_VALUE;
            for (Camera.Size eachDimension : size) {

                if (Math.abs(eachDimension.height - targetHeight) < minDiff) {

                    optimalSize = eachDimension;
                    minDiff = Math.abs(eachDimension.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Invoked every time there's a new frame available to be rendered
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        Sensor sensor = event.sensor;

        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {

            float findDegree;

            // Math.round gives whole degrees, so 89.6 becomes 90 and shows "E". A value of 360,
            // produced by any reading of 359.5 or more, matches none of the branches below, so the
            // direction text keeps its previous value.
            findDegree = Math.round(event.values[0]);

            CompassActivity.degreeText.setText((findDegree) + "\u00b0");
            Log.d("deggg", "" + findDegree);

            // Turning the dial to the negative heading keeps its north mark pointing north: at
            // heading 90 the dial rotates to -90. The rotation pivots on the dial's centre, lasts
            // 10 ms, and fillAfter holds the final angle.
            Animation an = new RotateAnimation(lastAzimuth, -findDegree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            an.setDuration(10);
            an.setFillAfter(true);

            CompassActivity.compassView.startAnimation(an);

            lastAzimuth = -findDegree;

            // Exact cardinal angles get a single letter, and the open ranges between them get two
            // letters.
            if (findDegree == 0) {

                CompassActivity.directionText.setText("N");

            } else if (findDegree == 90) {
                CompassActivity.directionText.setText("E");

            } else if (findDegree == 180) {
                CompassActivity.directionText.setText("S");

            } else if (findDegree == 270) {
                CompassActivity.directionText.setText("W");

            } else if (findDegree > 0 && findDegree < 90) {
                CompassActivity.directionText.setText("NE");

            } else if (findDegree > 90 && findDegree < 180) {
                CompassActivity.directionText.setText("SE");

            } else if (findDegree > 180 && findDegree < 270) {
                CompassActivity.directionText.setText("SW");

            } else if (findDegree > 270 && findDegree < 360) {
                CompassActivity.directionText.setText("NW");

            }
        }


        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD
                && sensorManager.getDefaultSensor(Sensor.
                TYPE_MAGNETIC_FIELD) != null) {

            float mX = event.values[0];
            float mY = event.values[1];
            float mZ = event.values[2];
            // The field strength is the vector length: (30, 40, 0) gives 2500, whose root 50 is
            // shown as "50 ut". The int cast truncates, so a root of 49.9 shows as 49.
            float mFieldOrient = mX * mX + mY * mY + mZ * mZ;

            int mT = (int) Math.sqrt(mFieldOrient);
            CompassActivity.emfText.setText(mT + " ut");
            Log.d("deggg", mT + " aaa");

        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void registerSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Orientation is sampled at the faster game rate and the magnetic field at the normal
        // rate. Both events reach onSensorChanged, whose magnetic branch uses the sensorManager
        // set here.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onLocationChanged(Location location) {


        try {

            // Any exception from updateLocation is discarded, so a failed fix leaves the views as
            // they were.
            updateLocation(location);

        } catch (Exception e) {


        }
    }

    public final void updateLocation(Location location) {

        double longitude;

        double latitude;

        longitude = location.getLongitude();

        latitude = location.getLatitude();


        // A latitude of exactly 0 counts as North, and a longitude of exactly 0 counts as East.
        if (latitude < 0) {
            CompassActivity.southNorthText.setText("South");
        } else {
            CompassActivity.southNorthText.setText("North");
        }

        if (longitude < 0) {
            CompassActivity.westEastText.setText("West");
        } else {
            CompassActivity.westEastText.setText("East");
        }

        // The geocoder may wait on the network, so it runs off the UI thread; the readings are set
        // back on it, with or without an address.
        new AsyncTask<Void, Void, List<Address>>() {
            @Override
            public List<Address> doInBackground(Void... voids) {
                try {
                    // Here 1 represent max location results returned
                    return new Geocoder(FlashServiceForMotorola.this, Locale.ENGLISH).getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(List<Address> addresses) {
                // As in onLocationChanged, a failure here, such as a map that is not ready yet, is
                // discarded; later fixes are still shown.
                try {
                    // The coordinates always show eight decimals, and the '#' integer part drops a
                    // lone zero: 12.5 becomes "12.50000000" and 0.5 becomes ".50000000".
                    java.text.DecimalFormat df_row = new java.text.DecimalFormat("#.00000000");

                    String str_latitude = df_row.format(latitude);
                    String str_longitude = df_row.format(longitude);

                    CompassActivity.latitudeValue.setText(str_latitude);
                    CompassActivity.longitudeValue.setText(str_longitude);

                    if (addresses != null && addresses.size() > 0) {
                        Log.d("addresses", "1st " + addresses.get(0));

                        // An address without a sub-admin area shows its country alone.
                        String subAdminArea = addresses.get(0).getSubAdminArea();
                        String address = (subAdminArea == null ? "" : subAdminArea + " ") + addresses.get(0).getCountryName();
                        CompassActivity.locationText.setText(address);
                    }

                    CoordinateFormatter cnvrt_latlong = new CoordinateFormatter(FlashServiceForMotorola.this);

                    // The formatter returns the latitude text at index 0 and the longitude text at
                    // index 1.
                    String strArray[] = cnvrt_latlong.formatCoordinates(latitude, longitude);

                    CompassActivity.latitudeLabel.setText(strArray[0]);
                    CompassActivity.longitudeLabel.setText(strArray[1]);

                    // The map moves even when the geocoder finds no address or fails.
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    LatLng latLng = new LatLng(lat, lng);

                    // The map centres on the fix at zoom level 16.
                    CompassActivity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));


                    // The marker is created on the first fix and moved on later ones, so the map
                    // holds a single marker.
                    if (CompassActivity.locationMarker == null) {
                        CompassActivity.locationMarker = CompassActivity.googleMap.addMarker(new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.defaultMarker())
                        );
                    } else {
                        CompassActivity.locationMarker.setPosition(latLng);
                    }
                } catch (Exception e) {
                }
            }
        }.execute();


    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }


    // Binder handed to clients that bind to this service
    public final class LocalBinder extends Binder {
        /**
         * This returns the service instance itself, so bound clients call registerSensors and
         * stopLocationUpdates on it directly.
         */
        public FlashServiceForMotorola getService() {
            return FlashServiceForMotorola.this;
        }
    }

    public final void stopLocationUpdates() {

        try {

            // locationManager is null until onStartCommand has run; the resulting
            // NullPointerException is caught, and the call then does nothing.
            locationManager.removeUpdates(FlashServiceForMotorola.this);
        } catch (NullPointerException e) {

        }
    }

    public static LocationManager locationManager;

}
