/*
 * On a tap in the post-office list, plays the activity's shared jump animation on the tapped row
 * and attaches an ItemAnimationEndListener holding that row's position, so the detail step begins
 * when the animation ends.
 */
package com.welmero.ifotech.All_village_map;

import android.view.View;
import android.widget.AdapterView;

public final class PostItemClickListener implements AdapterView.OnItemClickListener {

	public final PostPlaceActivity activity;

	public PostItemClickListener(PostPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		view.startAnimation(this.activity.jumpAnimation);
		this.activity.jumpAnimation.setAnimationListener(new ItemAnimationEndListener(this, position));
	}
}
