/*
 * The kind field picks the action. Kind 0 expects a Category host: if the GPS provider is enabled,
 * it opens LocationInfoActivity either at once or after a progress dialog and a one-second delay,
 * and it counts the click in clickCount and preferences. If GPS is off, it offers to open location
 * settings. Any other kind expects a PinMainActivity host and acts as back.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welmero.ifotech.All_village_map.Activity.Category;
import com.welmero.ifotech.All_village_map.PinMainActivity;
import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;

public final class GpsCheckClickListener implements View.OnClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public GpsCheckClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                final Category c = (Category) this.host;

                final LocationManager locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
                final boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (gpsEnabled) {
                    // Every other click goes through the progress dialog and the interstitial
                    if ((c.clickCount % 2) == 0) {
                        // Example: clickCount 4 gives 4 % 2 == 0, so the dialog shows and
                        // OpenLocationInfoTask runs about 1000 ms later; clickCount 5 starts
                        // LocationInfoActivity directly.
                        c.progressDialog.show();
                        // The Handler binds to the looper of the thread handling the click, so the
                        // delayed task runs on that same thread.
                        new Handler().postDelayed(new OpenLocationInfoTask(c), 1000);
                    } else {
                        c.startActivity(new Intent(c, LocationInfoActivity.class));
                    }

                    // The counter grows after either branch, so the next click takes the other
                    // path; apply saves it without blocking.
                    c.clickCount = (c.clickCount + 1);

                    c.preferences.edit()
                            .putInt(null, c.clickCount)
                            .apply();
                } else if (!c.isFinishing()) {
                    // The prompt is skipped for a finishing activity, and no click is counted
                    // while GPS is off; because it is not cancelable, back cannot close it, so
                    // only its buttons do.
                    new AlertDialog.Builder(c)
                            .setMessage("GPS is disabled. Would you like to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Enable", new LocationSettingsClickListener(c))
                            .setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE)
                            .create()
                            .show();
                }
            } break;

            default: {
                // Any kind other than 0 needs a PinMainActivity host, or the cast throws.
                final PinMainActivity p = (PinMainActivity) this.host;

                p.onBackPressed();
            }
                break;
        }
    }
}
