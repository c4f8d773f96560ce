/*
 * Sets up the PIN code search screen: it asks for a native ad, wires the back button and the two
 * search buttons, and sets the title text. The ad loader is built from a builder that gets a
 * PinMainAdLoadedListener for this activity and a NoOpListenerF, and one load request is made here
 * in onCreate. Each ad step catches its own RemoteException and only logs it, so a failure there
 * does not stop the rest of the screen from being set up.
 */
package com.welmero.ifotech.All_village_map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdUtils;

import g3.d;

import n3.d2_2;
import n3.e2_2;

import n4.n80;
import n4.ts;

import app.ui.NoOpListenerF;
import app.ui.PinMainAdLoadedListener;
import app.ui.PinMainAnimationClickListener;

import app.home.GpsCheckClickListener;
import app.home.NearByClickListener;

public class PinMainActivity extends AppCompatActivity {
	public static final int DEFAULT_VALUE = 0;
	
	public ImageView searchPinButton;

	public ImageView searchStateButton;

	public EditText pinSearchInput;
	
	public String pinCode;

	public Intent detailIntent;

	public Animation jumpAnimation;

	public FrameLayout nativeAdLayout;

	@Override
	@SuppressLint("SetTextI18n")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pin_main);
		nativeAdLayout = findViewById(R.id.google_native_lay1);


		// The native ad unit id is looked up under the key "third_native".
		String unitId = AdUtils.getAdUnitId(PinMainActivity.this, "third_native");

		d.a_2 builder = new d.a_2(this, unitId);

		builder.b(new PinMainAdLoadedListener(this));
		builder.c(new NoOpListenerF());

		try {
			// Options are set on the builder before a() builds the loader; if setting them fails,
			// the failure is logged and the loader is built without them.
			builder.b.v0(new ts(4, false, -1, false, 1, null, false, 0));
		} catch (RemoteException e) {
			n80.h("Failed to specify native ad options", e);
		}

		d nativeAdLoader = builder.a();


		d2_2 requestBuilder = new d2_2();
		requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

		e2_2 request = new e2_2(requestBuilder);
		try {
			// A RemoteException from the load call is only logged; onCreate then goes on to wire
			// the buttons.
			nativeAdLoader.c.I1(nativeAdLoader.a.a(nativeAdLoader.b, request), 3);
		} catch (RemoteException e) {
			n80.e("Failed to load ads.", e);
		}

		RelativeLayout imgBack = this.findViewById(R.id.imgBack);
		// DEFAULT_VALUE + 1 evaluates to 1; this listener and NearByClickListener below both
		// receive it.
		imgBack.setOnClickListener(new GpsCheckClickListener(this, DEFAULT_VALUE + 1));

		TextView counterText = this.findViewById(R.id.counter_text);
		counterText.setText("PIN Code");

		this.jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Show Ads...");

		searchPinButton = this.findViewById(R.id.search_pin);
		searchStateButton = this.findViewById(R.id.search_state);
		pinSearchInput = this.findViewById(R.id.pin_search);

		searchPinButton.setOnClickListener(new NearByClickListener(this, DEFAULT_VALUE + 1));

		searchStateButton.setOnClickListener(new PinMainAnimationClickListener(this));
	}
}
