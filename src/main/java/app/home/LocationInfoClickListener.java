/*
 * The host is a plain Object whose type depends on kind: kind 0 expects a HomeAnimationListener
 * and opens the system data roaming settings through its activity, while any other kind expects a
 * LocationInfoActivity and goes back.
 */
package app.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.welmero.ifotech.All_village_map.locationinfo.LocationInfoActivity;

public final class LocationInfoClickListener implements View.OnClickListener {

    public final int kind;

    public final Object host;

    public LocationInfoClickListener(final Object host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                final HomeAnimationListener listener = (HomeAnimationListener) this.host;

                // The intent names only a settings action, so the system picks the screen; if
                // nothing handles it, startActivity throws ActivityNotFoundException.
                listener.activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            } break;

            default: {
                final LocationInfoActivity l = (LocationInfoActivity) this.host;

                l.onBackPressed();
            }
                break;
        }
    }
}
