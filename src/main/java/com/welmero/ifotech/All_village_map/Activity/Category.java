/*
 * Feature menu screen. onCreate restores a click counter from this activity's own preferences,
 * prepares the progress dialog and wires one listener per button. It then starts an interstitial
 * load and a native ad load and queries for an app update, and onResume repeats that query. The
 * compass button shows how a button alternates: one click takes the ad path through the dialog and
 * a delayed task, the next opens the screen directly.
 */
package com.welmero.ifotech.All_village_map.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.welmero.ifotech.All_village_map.Compass.CompassActivity;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;
import app.home.BackPressClickListener;
import app.home.CategoryAdCallback;
import app.home.CategoryAdLoadedCallback;
import app.home.CategoryResultCallback;
import app.home.CodeAdLoadedCallback;
import app.home.EmptyAdListenerSecond;
import app.home.GpsCheckClickListener;
import app.home.NearByClickListener;
import app.home.OpenCompassTask;
import app.home.StateClickListener;
import app.home.SwitchClickListener;
import g3.d;
import interstitial.AdHandle;
import j6.AppUpdateManager;

/**
 * The feature menu: village maps, nearby search, location info, codes and compass. Each button
 * opens its screen, every other time through the progress dialog and the interstitial.
 */
public class Category extends AppCompatActivity {
    /**
     * Counts menu clicks; its parity decides whether a click takes the ad path.
     */
    public int clickCount;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public AdHandle interstitialAd;
    public FrameLayout nativeAdContainer;
    public AppUpdateManager appUpdateManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        preferences = getPreferences(MODE_PRIVATE);
        // Read here and written in CompassClickListener under the same key in this activity's
        // preferences, so the count carries into the next onCreate.
        clickCount = preferences.getInt(null, 0);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        nativeAdContainer = findViewById(R.id.native_ad_container);
        findViewById(R.id.btn_village).setOnClickListener(new StateClickListener(this, 0));
        findViewById(R.id.btn_nearby).setOnClickListener(new NearByClickListener(this, 0));
        findViewById(R.id.btn_location).setOnClickListener(new GpsCheckClickListener(this, 0));
        findViewById(R.id.btn_codes).setOnClickListener(new SwitchClickListener(this, 0));
        findViewById(R.id.btn_compass).setOnClickListener(new CompassClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new BackPressClickListener(this));
        // Until an ad arrives interstitialAd stays null, and showInterstitial then skips the ad
        // without failing.
        AdHandle.load(this, AdUtils.getAdUnitId(this, "second_interstitial"), new AdRequest.Builder().build(), new CategoryAdCallback(this));
        new d.a_2(this, AdUtils.getAdUnitId(this, "second_native")).b(new CategoryAdLoadedCallback(this))
                .c(new EmptyAdListenerSecond()).a().loadAd(new AdRequest.Builder().build());
        // Kept in a field because onResume asks it for update info again.
        appUpdateManager = AppUpdateManager.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CategoryResultCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes an update that is already under way.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CodeAdLoadedCallback(this));
    }

    /**
     * Does nothing while no interstitial is held, so the delayed open tasks can call it
     * unconditionally before dismissing the dialog.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    public static final class CompassClickListener implements View.OnClickListener {
        public final Category category;

        public CompassClickListener(final Category category) {
            this.category = category;
        }

        @Override
        public final void onClick(final View v) {
            final Category c = category;
            // Even counts take the ad path. With clickCount 0 the dialog shows and OpenCompassTask
            // runs a second later; the next click, at 1, starts CompassActivity at once.
            if ((c.clickCount % 2) == 0) {
                c.progressDialog.show();
                new Handler().postDelayed(new OpenCompassTask(this), 1000);
            } else {
                c.startActivity(new Intent(c, CompassActivity.class));
            }
            // The counter advances after either branch and is saved with apply, so the alternation
            // continues from the stored value on the next visit.
            c.clickCount = (c.clickCount + 1);
            c.preferences.edit()
                    .putInt(null, c.clickCount)
                    .apply();
        }
    }
}
