package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /**
     * A null context reports no connection instead of throwing.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return false;
        }
        // Only network types 0 and 1 are checked, so any other connected transport still returns
        // false.
        final ConnectivityManager mConnectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network type 0 is mobile data, 1 is Wi-Fi
        return (mConnectivity.getNetworkInfo(0) != null
                && mConnectivity.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED)
                || (mConnectivity.getNetworkInfo(1) != null
                && mConnectivity.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED);
    }
}
