// Stand-in for the maps SDK's marker.
package a5;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public LatLng position;

    public b_2(LatLng position) {
        this.position = position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
