/*
 * Home screen. onCreate restores a click counter, prepares the progress dialog, the jump animation
 * and the exit dialog, wires the four buttons, and starts an interstitial load and a native ad
 * load. The share and exit buttons do their work through the shared animation: each click starts
 * it and installs its own listener, and that listener acts when the animation ends.
 */
package com.welmero.ifotech.All_village_map.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdRequest;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;
import app.home.DismissDialogClickListener;
import app.home.EmptyAdListener;
import app.home.ExitAppClickListener;
import app.home.HomeAdCallback;
import app.home.HomeAdLoadedCallback;
import app.home.HomeAnimationClickListener;
import app.home.ShareClickListener;
import app.home.ExitPromptClickListener;
import app.home.VillageClickListener;
import g3.d;
import interstitial.AdHandle;

/**
 * Home screen: start, share, rate and exit. Start opens Category, every other time through the
 * progress dialog and the interstitial; exit asks in rateDialog first.
 */
public class Home_Activity extends AppCompatActivity {
    public int clickCount;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public AdHandle interstitialAd;
    public CoordinatorLayout coordinatorLayout;
    /**
     * A single instance is shared by the buttons. Each click replaces its one listener, so the
     * button clicked last decides what runs when the animation ends.
     */
    public Animation jumpAnimation;
    public Dialog rateDialog;
    public FrameLayout nativeAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        preferences = getPreferences(MODE_PRIVATE);
        // The counter is read from this activity's own preferences, so its parity, which picks the
        // ad path, carries over between visits.
        clickCount = preferences.getInt(null, 0);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        // This must be loaded before any click arrives, because the share and exit listeners
        // dereference it.
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        findViewById(R.id.btn_start).setOnClickListener(new HomeAnimationClickListener(this, 0));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_exit).setOnClickListener(new ExitPromptClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new VillageClickListener(this, 0));
        // Built once and reused. ExitPromptListener only calls show on it, and its stay button is
        // wired here to dismiss it.
        rateDialog = new Dialog(this);
        rateDialog.setContentView(R.layout.dialog_exit);
        rateDialog.findViewById(R.id.btn_exit_app).setOnClickListener(new ExitAppClickListener(this));
        rateDialog.findViewById(R.id.btn_stay).setOnClickListener(new DismissDialogClickListener(this));
        // Unit ids come from the ad_id preferences; a key that was never stored gives the empty
        // default from AdUtils.getAdUnitId.
        AdHandle.load(this, AdUtils.getAdUnitId(this, "first_interstitial"), new AdRequest.Builder().build(), new HomeAdCallback(this));
        new d.a_2(this, AdUtils.getAdUnitId(this, "first_native")).b(new HomeAdLoadedCallback(this))
                .c(new EmptyAdListener()).a().loadAd(new AdRequest.Builder().build());
    }
}
