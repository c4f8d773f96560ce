// Stand-in for the Play in-app update library's update info: a is the availability (1: no update,
// 2: an update is available, 3: an update is already under way).
package j6;

import android.app.PendingIntent;

public final class a_2 {
    public final int a;
    public final PendingIntent updateIntent;

    public a_2(int availability, PendingIntent updateIntent) {
        this.a = availability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update with these options, or null when none can start. */
    public PendingIntent a(c_2 options) {
        return updateIntent;
    }
}
