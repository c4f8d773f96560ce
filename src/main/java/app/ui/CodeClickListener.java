/*
 * Handles clicks for two screens. For an ISDCodesActivity it goes back. For a Code_Activity it
 * uses the parity of a saved click counter to alternate between two actions: showing a progress
 * dialog and running CodeActivityDelayedTask one second later, or opening PinMainActivity at once.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.welmero.ifotech.All_village_map.ISDCodesActivity;
import com.welmero.ifotech.All_village_map.PinMainActivity;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

import tasks.CodeActivityDelayedTask;

/**
 * kind 0 expects an ISDCodesActivity; any other value expects a Code_Activity.
 */
public final class CodeClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public CodeClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                ((ISDCodesActivity) host).onBackPressed();
                break;
            default:
                Code_Activity c = (Code_Activity) this.host;
                // Every other click shows the dialog and runs the delayed task instead of opening the PIN screen
                if (c.clickCount % 2 == 0) {
                    c.progressDialog.show();
                    // new Handler() binds to the looper of the calling thread, which is the UI
                    // thread the click arrives on, so the task runs there about 1000 ms later.
                    new Handler().postDelayed(new CodeActivityDelayedTask(c), 1000);
                } else {
                    c.startActivity(new Intent(c, PinMainActivity.class));
                }
                // Incremented after the branch so the parity flips on each click: count 0 shows
                // the dialog, 1 opens the PIN screen, and 2 shows the dialog again.
                ++(c.clickCount);
                // The updated count goes to preferences through apply(), which writes to disk
                // asynchronously and does not report failure.
                c.preferences.edit().putInt(null, c.clickCount).apply();
                break;
        }
    }
}
