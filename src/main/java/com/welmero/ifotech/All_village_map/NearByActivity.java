/*
 * Nearby search screen. Each of the three search buttons plays the shared jump animation and
 * installs a map-search listener for its place type, so the search starts when the animation ends.
 * The back button has its own listener, and a native ad request is made for nativeAdLayout. geoUri
 * and mapIntent are only declared here and are filled by the code that performs the searches.
 */
package com.welmero.ifotech.All_village_map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import app.ads.AdUtils;
import app.ui.NearByAdLoadedListener;
import app.ui.HairCareClickListener;
import app.ui.SubwayClickListener;
import app.ui.ZooClickListener;
import app.ui.NearByBackClickListener;
import g3.d;

/**
 * Nearby search: each button searches the maps app for hair care, subway stations or zoos around
 * the user.
 */
public class NearByActivity extends AppCompatActivity {
    /**
     * Loaded in onCreate before the buttons are wired, because every click starts it and replaces
     * its listener.
     */
    public Animation jumpAnimation;
    public Uri geoUri;
    public Intent mapIntent;
    public Context activityContext;
    /** The store page prefix, for installing the maps app when it is missing. */
    public String marketUrlPrefix = "http://play.google.com/store/apps/details?id=";
    public FrameLayout nativeAdLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        activityContext = this;
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        findViewById(R.id.btn_hair_care).setOnClickListener(new HairCareClickListener(this));
        findViewById(R.id.btn_subway).setOnClickListener(new SubwayClickListener(this));
        findViewById(R.id.btn_zoo).setOnClickListener(new ZooClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new NearByBackClickListener(this));
        // Uses the "third_native" unit id from the ad_id preferences, the same id Code_Activity
        // requests.
        new d.a_2(this, AdUtils.getAdUnitId(this, "third_native")).b(new NearByAdLoadedListener(this))
                .a().loadAd(new AdRequest.Builder().build());
    }
}
