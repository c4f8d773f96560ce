// Stand-in for the Play services availability check: the stand-ins are always there, so it answers
// SUCCESS (0).
package b4;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class PlayServicesUtil {
    public static int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
        return ConnectionResult.SUCCESS;
    }
}
