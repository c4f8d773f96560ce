// Stand-in for the maps SDK's map: no map renderer is had here, so it draws nothing but keeps its
// type, markers and camera so they can be read back; a snapshot is a blank bitmap of the map's size.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import a5.MarkerOptions;
import a5.b_2;
import b1.CameraUpdate;

public final class GoogleMap {
    public final Delegate a;
    public int mapType = 1;
    public final List<b_2> markers = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;

    public GoogleMap(View view) {
        this.a = new Delegate(view);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public b_2 addMarker(MarkerOptions options) {
        b_2 marker = new b_2(options.position);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public void clear() {
        markers.clear();
    }

    /** The map's engine: the my-location layer and snapshots. */
    public static final class Delegate {
        public final View view;
        public boolean myLocationEnabled;

        public Delegate(View view) {
            this.view = view;
        }

        public void e1(boolean enabled) throws RemoteException {
            myLocationEnabled = enabled;
        }

        public void i2(y4.h_2 callback, Bitmap reuse) throws RemoteException {
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            callback.a(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }
}
