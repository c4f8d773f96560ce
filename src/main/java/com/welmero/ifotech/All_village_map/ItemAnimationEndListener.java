/*
 * Once a list row's jump animation ends, shows the activity's progress dialog and posts an
 * OpenPostDetailRunnable one second later, handing it the tapped row's position so the runnable
 * can look up the entry.
 */
package com.welmero.ifotech.All_village_map;

import android.os.Handler;
import android.view.animation.Animation;

public final class ItemAnimationEndListener implements Animation.AnimationListener {

	public final PostItemClickListener postItemClickListener;

	public final int position;

	public ItemAnimationEndListener(PostItemClickListener postItemClickListener, int position) {
		this.postItemClickListener = postItemClickListener;
		this.position = position;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.postItemClickListener.activity.progressDialog.show();
		Handler handler = new Handler();
		handler.postDelayed(new OpenPostDetailRunnable(this), 1000L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}
}
