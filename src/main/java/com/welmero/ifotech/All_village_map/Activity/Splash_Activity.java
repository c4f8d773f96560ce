package com.welmero.ifotech.All_village_map.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.welmero.ifotech.All_village_map.AppOpenManager;
import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;
import app.home.AdLatencyLogger;
import app.home.SplashOpenHomeTask;

/**
 * Launcher. Starts the ads, then after a short delay hands over to AppOpenManager, which opens the
 * home screen.
 */
public class Splash_Activity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, AdLatencyLogger.INSTANCE);
        AppOpenManager.adUnitId = AdUtils.getAdUnitId(this, "app_open");
        AdUtils.isAddShowOn = true;
        new Handler(Looper.getMainLooper()).postDelayed(new SplashOpenHomeTask(this), 2000);
    }

    /** Once another screen covers it the splash is done, so Back never returns to it. */
    @Override
    public final void onStop() {
        super.onStop();
        finish();
    }
}
