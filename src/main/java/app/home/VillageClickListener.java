/*
 * Kind 0 plays the Home activity's jumpAnimation on the clicked view and gives its events to
 * RateAppListener; any other kind treats the host as Village_Activity and goes back.
 */
package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.Village_Activity;

public final class VillageClickListener implements View.OnClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public VillageClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 : {
                final Home_Activity h = (Home_Activity) this.host;

                view.startAnimation(h.jumpAnimation);
                // jumpAnimation is shared by several Home click listeners, so each click replaces
                // the listener set by the one before.
                h.jumpAnimation.setAnimationListener(new RateAppListener(h));
            } break;

            default: {
                final Village_Activity v = (Village_Activity) this.host;

                v.onBackPressed();
            }
                break;
        }
    }
}
