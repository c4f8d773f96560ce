// Stand-in for the Play services error dialog: an alert that names the error code.
package b4;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class ErrorDialogFactory {
    public static final ErrorDialogFactory INSTANCE = new ErrorDialogFactory();

    public Dialog getErrorDialog(Activity activity, int errorCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
