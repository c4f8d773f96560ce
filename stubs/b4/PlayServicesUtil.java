// Stand-in for the Play services availability check: the stand-ins are always there, so it answers
// SUCCESS (0).
package b4;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class PlayServicesUtil {
    public static int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** Codes 1 (missing), 2 (update required), 3 (disabled) and 9 (invalid) can be fixed by the user. */
    public static boolean isUserRecoverableError(Context context, int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
