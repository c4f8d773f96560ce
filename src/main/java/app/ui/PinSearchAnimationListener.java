/*
 * When the jump animation ends, reads the PIN search box. If the text is not empty, it opens
 * SearchPinActivity with that text under "search_term"; if it is empty, it shows the
 * warning_search toast instead.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.Toast;

import com.welmero.ifotech.All_village_map.PinMainActivity;
import com.welmero.ifotech.All_village_map.R;
import com.welmero.ifotech.All_village_map.SearchPinActivity;

public final class PinSearchAnimationListener implements Animation.AnimationListener {
    public final PinMainActivity activity;

    public PinSearchAnimationListener(final PinMainActivity pinMainActivity) {
        this.activity = pinMainActivity;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // The text is read when the animation ends, not at tap time, so edits made during the
        // animation are included. The value is also kept in activity.pinCode.
        activity.pinCode = activity.pinSearchInput.getText().toString();
        // Only the exact empty string is rejected, so input made only of spaces, such as " ", is
        // still sent as a search term.
        if (!activity.pinCode.equals("")) {
            activity.detailIntent = new Intent(activity, SearchPinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("search_term", activity.pinCode);
            activity.detailIntent.putExtras(bundle);
            activity.startActivity(activity.detailIntent);
        } else {
            Toast.makeText(activity, R.string.warning_search, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {

    }
}
