package tasks;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.PinMainActivity;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

/**
 * Delayed task from CodeClickListener: starts the PIN code screen, then closes the progress dialog.
 */
public final class CodeActivityDelayedTask implements Runnable {
    public final Code_Activity activity;

    public CodeActivityDelayedTask(final Code_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, PinMainActivity.class));
        activity.progressDialog.dismiss();
    }
}
