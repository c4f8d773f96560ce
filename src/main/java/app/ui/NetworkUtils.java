/*
 * Reports whether a mobile or Wi-Fi network is currently connected, using
 * ConnectivityManager.getNetworkInfo for each type. It returns false for a null context.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean isNetworkConnected(final Context context) {
        // Returning early avoids calling getSystemService on null.
        if (context == null) {
            return false;
        }
        // Only mobile data and Wi-Fi are checked, so any other connected transport still returns
        // false.
        final ConnectivityManager mConnectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each NetworkInfo is null-checked before its state is read, because getNetworkInfo
        // returns null for a type the device lacks. Either type being CONNECTED yields true.
        return (mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
    }
}
