// Stand-in for fused location: it hands on to the device's own LocationManager, forwarding the gps
// provider's fixes to each listener until it is removed.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

import c4.Api;
import w4.LocationListener;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationApi FusedLocationApi = new FusedLocationApi();

    @SuppressLint("MissingPermission")
    public static final class FusedLocationApi {
        public final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            removeLocationUpdates(client, listener);
            android.location.LocationListener forwarder = listener::onLocationChanged;
            forwarders.put(listener, forwarder);
            // Unlike fused location, only gps fixes arrive, the fastest interval serves as the
            // minimum time, interval and priority are ignored, and the client's connection is
            // never checked.
            locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    request.fastestInterval, 0f, forwarder, Looper.getMainLooper());
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                locationManager(client).removeUpdates(forwarder);
            }
        }

        public Location getLastLocation(GoogleApiClient client) {
            return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        private static LocationManager locationManager(GoogleApiClient client) {
            return (LocationManager) client.context.getSystemService(android.content.Context.LOCATION_SERVICE);
        }
    }
}
