/*
 * Positive-button handler for GpsCheckClickListener's GPS prompt: opens the system location source
 * settings from the Category activity, ignoring the dialog and button passed in.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.welmero.ifotech.All_village_map.Activity.Category;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final Category category;

    public LocationSettingsClickListener(final Category category) {
        this.category = category;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Category c = category;

        c.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
