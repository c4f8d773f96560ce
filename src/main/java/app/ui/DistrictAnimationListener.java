/*
 * Runs when a district row's jump animation ends. It opens PostPlaceActivity for the district at
 * the stored position, passing that district's path under "key" and its name under "name" as
 * intent extras.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.welmero.ifotech.All_village_map.DistrictActivity;
import com.welmero.ifotech.All_village_map.PostPlaceActivity;

public final class DistrictAnimationListener implements Animation.AnimationListener {
    public final DistrictActivity activity;
    /**
     * Index into activity.districts captured at tap time. The list is only read when the animation
     * ends, so it must still hold an entry at this index by then.
     */
    public final int position;

    public DistrictAnimationListener(final DistrictActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The intent is kept in the activity's intent field, replacing whatever that field held
        // before.
        this.activity.intent = new Intent(this.activity, PostPlaceActivity.class);
        final String key = this.activity.districts.get(this.position).path;
        final String name = this.activity.districts.get(this.position).name;
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("name", name);
        this.activity.intent.putExtras(bundle);
        this.activity.startActivity(this.activity.intent);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
