/*
 * Reacts to the end of a home-screen animation by deciding whether Category may open. It requires
 * four runtime permissions and a network connection. With both in place, it alternates between a
 * delayed open behind the progress dialog and an immediate open, counting each opening in the
 * activity's preferences. Without a connection it shows a snackbar instead, and with any
 * permission missing it asks for all four.
 */
package app.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.R;

import java.util.Objects;

import app.ui.NetworkUtils;

public final class HomeAnimationListener implements Animation.AnimationListener {
    /**
     * The activity supplies the click count, progress dialog, preferences and coordinator layout
     * that this listener reads and updates.
     */
    public final Home_Activity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        int fineLocation = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocation = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");
        int storage = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int camera = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.CAMERA");
        // All four must be granted; if any one is not, all four are requested
        // together at the end.
        if (fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED
                && storage == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED) {
            if (NetworkUtils.isNetworkConnected(this.activity)) {
                // Parity picks the path. At count 0 the dialog shows and a task is posted; at 1
                // Category starts at once; at 2 the delayed path comes back.
                if (this.activity.clickCount % 2 == 0) {
                    this.activity.progressDialog.show();
                    // The no-argument Handler binds to the calling thread's Looper, so the task
                    // runs on this callback's thread 1000 ms later.
                    new Handler().postDelayed(new OpenCategoryTask(this), 1000);
                } else {
                    this.activity.startActivity(new Intent(this.activity, Category.class));
                }
                // The count grows on both paths and is written back at once; apply() saves
                // asynchronously.
                this.activity.clickCount++;
                this.activity.preferences.edit().putInt(null, this.activity.clickCount).apply();
                return;
            }
            // Without a connection a long snackbar on the activity's coordinator layout offers to
            // turn data on instead of opening Category.
            Snackbar snackbar = Snackbar.make(this.activity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
            snackbar.setAction("TURN ON", new LocationInfoClickListener(this, 0));
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            snackbar.show();
            return;
        }
        // This throws NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(this.activity);
        // Request code 200 lets the activity's permission-result callback recognise this request.
        ActivityCompat.requestPermissions(this.activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 200);
    }

    public HomeAnimationListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
