// Stand-in for the fused location listener.
package w4;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
