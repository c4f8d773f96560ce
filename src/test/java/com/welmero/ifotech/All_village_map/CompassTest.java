package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.welmero.ifotech.All_village_map.Compass.CompassActivity;
import com.welmero.ifotech.All_village_map.Compass.FlashServiceForMotorola;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class CompassTest extends AppTest {
    SensorManager sensors;
    LocationManager locations;
    Sensor orientation;
    Sensor magnetic;

    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        grant("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(orientation);
        shadowOf(sensors).addSensor(magnetic);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The host creates the service that the screen binds to.
        FlashServiceForMotorola service = Robolectric.buildService(FlashServiceForMotorola.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, FlashServiceForMotorola.class), service.onBind(new Intent()));
        PlacesGeocoder.PLACES.put("gangtok", address(27.33, 88.61, "Gangtok", "East Sikkim", "Sikkim", "India"));
    }

    @Test
    public void readingsFromSensorsAndLocation() {
        CompassActivity compass = launch(CompassActivity.class);
        idle(100);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{45f, 0f, 0f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{30f, 40f, 0f}).build());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(27.33);
        fix.setLongitude(88.61);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        idle(100);
        System.out.println(texts(compass.getWindow().getDecorView()));
        System.out.println(CompassActivity.googleMap.cameraTarget + " " + CompassActivity.googleMap.markers.size());
    }
}
