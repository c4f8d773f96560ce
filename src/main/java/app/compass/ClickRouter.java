/*
 * Routes a click by an integer kind. Kind 0 sends the target activity back as if Back were
 * pressed, and any other kind flips the visibility of its details view. The target is cast to the
 * activity type each kind expects, so a mismatched pair throws ClassCastException on click.
 */
package app.compass;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welmero.ifotech.All_village_map.Compass.CompassSettings;
import com.welmero.ifotech.All_village_map.locationinfo.MapDetails;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public ClickRouter(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 closes the compass settings; any other kind toggles the map details view
    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                ((CompassSettings) target).onBackPressed();
                return;
            default:
                View detailsView = ((MapDetails) target).detailsView;
                // GONE also counts as not visible here, so a gone view turns VISIBLE.
                detailsView.setVisibility(detailsView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
                return;
        }
    }
}
