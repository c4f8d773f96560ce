// Stand-in for the maps SDK's marker options.
package a5;

import com.google.android.gms.maps.model.LatLng;

/**
 * Null is kept here; the SDK throws.
 */
public final class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
