/*
 * Opens the detail screen for the tapped post-office entry, then shows the interstitial ad if one
 * is held, then dismisses the progress dialog that ItemAnimationEndListener showed. All state it
 * uses lives on the PostPlaceActivity, reached through the listener's PostItemClickListener:
 * postOffices, detailIntent, interstitialAd and progressDialog.
 */
package com.welmero.ifotech.All_village_map;

import android.content.Intent;
import android.os.Bundle;

import interstitial.AdHandle;

public final class OpenPostDetailRunnable implements Runnable {

	public final ItemAnimationEndListener animationListener;

	public OpenPostDetailRunnable(ItemAnimationEndListener animationListener) {
		this.animationListener = animationListener;
	}

	@Override
	public final void run() {

		animationListener.postItemClickListener.activity.detailIntent = new Intent(animationListener.postItemClickListener.activity, PinDetailActivity.class);

		// The position is applied to postOffices as the list stands when this runs, a second after
		// the tap.
		String key = this.animationListener.postItemClickListener.activity.postOffices.get(animationListener.position).path;
		String name = this.animationListener.postItemClickListener.activity.postOffices.get(animationListener.position).name;
		Bundle bundle = new Bundle();
		// The detail screen gets the entry's path as "key", its name as "name" and "post" as
		// "type".
		bundle.putString("key", key);
		bundle.putString("name", name);
		bundle.putString("type", "post");
		animationListener.postItemClickListener.activity.detailIntent.putExtras(bundle);
		animationListener.postItemClickListener.activity.startActivity(animationListener.postItemClickListener.activity.detailIntent);

		// With no interstitial held, the detail screen still opens and the dialog is still
		// dismissed.
		AdHandle adHandle = animationListener.postItemClickListener.activity.interstitialAd;
		if (adHandle != null) {
			adHandle.show(animationListener.postItemClickListener.activity);
		}

		animationListener.postItemClickListener.activity.progressDialog.dismiss();

	}
}
