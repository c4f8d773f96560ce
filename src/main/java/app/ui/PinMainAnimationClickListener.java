/*
 * On click, starts the activity's shared jump animation on the tapped view and sets a
 * PinCodeNavListener, which opens PinCodeActivity when the animation ends.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.PinMainActivity;

public final class PinMainAnimationClickListener implements View.OnClickListener {
    public final PinMainActivity activity;

    public PinMainAnimationClickListener(final PinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        view.startAnimation(activity.jumpAnimation);
        activity.jumpAnimation.setAnimationListener(new PinCodeNavListener(activity));
    }
}
