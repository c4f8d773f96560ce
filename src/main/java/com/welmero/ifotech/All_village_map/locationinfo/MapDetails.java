/*
 * Map screen for the device location. onCreate wires the details toggle and asks the map fragment
 * for its map asynchronously. onMapReady then centres the camera on the last GPS fix and places a
 * default marker there, so nothing is drawn until the fragment calls back.
 */
package com.welmero.ifotech.All_village_map.locationinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.welmero.ifotech.All_village_map.R;

import a5.BitmapDescriptorFactory;
import a5.MarkerOptions;
import app.compass.ClickRouter;
import b1.CameraUpdateFactory;

/**
 * A map of the device's location with a details panel that the details button shows and hides.
 */
public class MapDetails extends AppCompatActivity implements OnMapReadyCallback {
    public View detailsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        detailsView = findViewById(R.id.details);
        // detailsView is looked up before the listener is attached, so it is already set when the
        // first click arrives.
        findViewById(R.id.btn_details).setOnClickListener(new ClickRouter(this, 1));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /** Centres and marks the last gps fix; with no permission or no fix yet the map stays unmarked. */
    @Override
    public void onMapReady(GoogleMap map) {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Only the GPS provider's cached fix is read and no updates are requested, so a device
            // without a recent GPS fix gets null here.
            Location fix = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix != null) {
                LatLng latLng = new LatLng(fix.getLatitude(), fix.getLongitude());
                // The camera moves without animation and the marker uses the same LatLng, so the
                // marker sits at the centre of the view.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()));
            }
        }
    }
}
