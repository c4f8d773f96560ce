// Stand-in for the Play in-app update library's manager: there is no Play Store here, so it always
// reports that no update is available.
package j6;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import u6.k_2;

public final class AppUpdateManager {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    public k_2 getAppUpdateInfo() {
        k_2 task = new k_2();
        task.succeed(new a_2(UPDATE_NOT_AVAILABLE, null));
        return task;
    }

    /** Starts the update flow that the info offers. */
    public void b(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        if (info.updateIntent != null) {
            activity.startIntentSenderForResult(info.updateIntent.getIntentSender(), 0, null, 0, 0, 0);
        }
    }
}
