/*
 * Codes menu. The PIN button goes through CodeClickListener, whose delayed CodeActivityDelayedTask
 * opens the PIN screen and closes the progress dialog. The STD and ISD buttons start their screens
 * directly, with no ad step. A native ad request is made at the end of onCreate.
 */
package com.welmero.ifotech.All_village_map.model;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.welmero.ifotech.All_village_map.ISDCodesActivity;
import com.welmero.ifotech.All_village_map.R;
import com.welmero.ifotech.All_village_map.STDCodesActivity;

import app.ads.AdUtils;
import app.home.CodeAdLoadedCallback;
import app.ui.ActivityClickListener;
import app.ui.CodeClickListener;
import g3.d;

/**
 * The codes menu: PIN code search, STD codes and ISD codes.
 */
public class Code_Activity extends AppCompatActivity {
    public int clickCount;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public FrameLayout nativeAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        preferences = getPreferences(MODE_PRIVATE);
        // The counter and the dialog are prepared before any button is wired, so they exist by the
        // first click.
        clickCount = preferences.getInt(null, 0);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        nativeAdContainer = findViewById(R.id.native_ad_container);
        findViewById(R.id.btn_pin).setOnClickListener(new CodeClickListener(this, 1));
        // Each click starts a new instance of the screen, with no counter or dialog involved.
        findViewById(R.id.btn_std).setOnClickListener(v -> startActivity(new Intent(this, STDCodesActivity.class)));
        findViewById(R.id.btn_isd).setOnClickListener(v -> startActivity(new Intent(this, ISDCodesActivity.class)));
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this, 1));
        // Shares the "third_native" unit id with NearByActivity.
        new d.a_2(this, AdUtils.getAdUnitId(this, "third_native")).b(new CodeAdLoadedCallback(this))
                .a().loadAd(new AdRequest.Builder().build());
    }
}
