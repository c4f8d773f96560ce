/*
 * When the jump animation ends, asks the maps package for a "Hair Care" search through a geo: URI.
 * If launching fails, it shows a toast and opens a VIEW intent built from activity.marketUrlPrefix
 * plus the same package name.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.Toast;

import com.welmero.ifotech.All_village_map.NearByActivity;

public final class MapHairCareListener implements Animation.AnimationListener {

    public final NearByActivity activity;

    public MapHairCareListener(final NearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        try {
            // Coordinates of 0,0 together with a q parameter make the geo: URI a text search near
            // the user rather than a fixed point.
            activity.geoUri = Uri.parse("geo:0,0?q=Hair Care");
            activity.mapIntent = new Intent(Intent.ACTION_VIEW, activity.geoUri);
            // Pinning the package means startActivity throws ActivityNotFoundException, caught
            // below, when no such app is installed, instead of offering a chooser.
            activity.mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(activity.mapIntent);
        } catch (Exception e) {
            Toast.makeText(activity.activityContext, "Install this First", Toast.LENGTH_LONG).show();
            // This fallback startActivity sits outside the try, so any failure here propagates to
            // the caller.
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.marketUrlPrefix + "com.google.android.apps.maps")));
        }

    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {

    }
}
