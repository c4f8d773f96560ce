// Stand-in for the fused location request: s sets the interval, r the fastest interval, and the
// field r the priority.
package com.google.android.gms.location;

public final class LocationRequest {
    public long interval;
    public long fastestInterval;
    public int r;

    public LocationRequest s(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest r(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
