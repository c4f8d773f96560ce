/*
 * The kind field chooses host and action: kind 0 plays the Home activity's jumpAnimation on the
 * clicked view and hands its events to HomeAnimationListener, while any other kind treats the host
 * as Sub_Dis_Activity and goes back.
 */
package app.home;

import android.view.View;

import com.welmero.ifotech.All_village_map.Activity.Home_Activity;
import com.welmero.ifotech.All_village_map.Sub_Dis_Activity;

public final class HomeAnimationClickListener implements View.OnClickListener {

    public final int kind;

    public final androidx.appcompat.app.AppCompatActivity host;

    public HomeAnimationClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0 : {
                final Home_Activity h = (Home_Activity) this.host;

                v.startAnimation(h.jumpAnimation);
                // jumpAnimation is shared with other Home click listeners, so each click replaces
                // whichever animation listener an earlier click set.
                h.jumpAnimation.setAnimationListener(new HomeAnimationListener(h));
            } break;

            default: {
                final Sub_Dis_Activity s = (Sub_Dis_Activity) this.host;

                s.onBackPressed();
            }
                break;
        }
    }
}
