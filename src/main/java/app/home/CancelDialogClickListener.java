/*
 * Stateless dialog button handler that cancels whichever dialog it is attached to, so the shared
 * INSTANCE can serve any number of dialogs.
 */
package app.home;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
