/*
 * Wraps the app's private preferences file and one editor created up front. Callers write through
 * the editor and call apply or commit themselves, since nothing here saves.
 */
package app.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {

    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    @SuppressLint("CommitPrefEdits")
    public PreferencesStore(Context context) {
        prefs = context.getSharedPreferences("AlarmMe_shared_preferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final boolean isAngleEnabled() {
        // Each switch reads true when its key has never been stored.
        return prefs.getBoolean("sw_angle", true);
    }

    public final boolean isEmfEnabled() {
        return prefs.getBoolean("sw_emf", true);
    }

    public final boolean isLatLngEnabled() {
        return prefs.getBoolean("sw_latlng", true);
    }

    public final boolean isLocationEnabled() {
        return prefs.getBoolean("sw_location", true);
    }
}
