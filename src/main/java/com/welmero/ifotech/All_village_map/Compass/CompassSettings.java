/*
 * Shows the compass settings screen: a banner ad plus four image views that act as on/off switches
 * for the latitude/longitude, angle, location and magnetic-field displays. onCreate builds the ad,
 * opens a PreferencesStore, makes this activity the click listener of every switch and paints each
 * switch from its stored state. onClick then flips one stored boolean per tap and swaps that
 * switch's image to match, so the image and the stored value stay in step. The store is created
 * before any switch is painted or clicked, because both read their state from it.
 */
package com.welmero.ifotech.All_village_map.Compass;

import app.compass.ClickRouter;
import app.compass.NoOpMenuAction;
import app.compass.PreferencesStore;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmero.ifotech.All_village_map.R;

import app.ads.AdUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CompassSettings extends AppCompatActivity implements View.OnClickListener {

    public ImageView latLngSwitch, angleSwitch, locationSwitch, emfSwitch;
    public PreferencesStore settingsStore;
    public static final int DEFAULT_STATE = 0;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_settings);

        // The banner is built in code and added into the RelativeLayout placeholder; its size and
        // unit id come from AdUtils and are set before loadAd, which needs both.
        String myKey = AdUtils.getAdUnitId(this, "third_banner");
        RelativeLayout adView = findViewById(R.id.adView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdUtils.getAdSize(this));
        mAdView.setAdUnitId(myKey);
        mAdView.setAdListener(new NoOpMenuAction());
        adView.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        settingsStore = new PreferencesStore(this);


        SpannableString mNewTitle = new SpannableString("Compass Settings");// title String
        mNewTitle.setSpan(new TypefaceSpan("helvetica_neue_bold.otf"), 0, mNewTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The switches are looked up only after setContentView, since findViewById searches the
        // inflated layout.
        latLngSwitch = findViewById(R.id.sw_latlng);
        angleSwitch = findViewById(R.id.sw_angle);
        locationSwitch = findViewById(R.id.sw_location);
        emfSwitch = findViewById(R.id.sw_emf);

        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new ClickRouter(CompassSettings.this, 0));

        ((TextView) findViewById(R.id.counter_text)).setText("Compass Setting");

        // All four switches share this activity's onClick, which tells them apart by view id.
        latLngSwitch.setOnClickListener(this);
        angleSwitch.setOnClickListener(this);
        locationSwitch.setOnClickListener(this);
        emfSwitch.setOnClickListener(this);



        // Each switch starts as switch_on only when its getter returns true, and as switch_off
        // otherwise.
        if (settingsStore.isLatLngEnabled()) {
            latLngSwitch.setImageResource(R.drawable.switch_on);
        } else {
            latLngSwitch.setImageResource(R.drawable.switch_off);
        }

        if (settingsStore.isAngleEnabled()) {
            angleSwitch.setImageResource(R.drawable.switch_on);
        } else {
            angleSwitch.setImageResource(R.drawable.switch_off);
        }

        if (settingsStore.isLocationEnabled()) {
            locationSwitch.setImageResource(R.drawable.switch_on);
        } else {
            locationSwitch.setImageResource(R.drawable.switch_off);
        }

        if (settingsStore.isEmfEnabled()) {
            emfSwitch.setImageResource(R.drawable.switch_on);
        } else {
            emfSwitch.setImageResource(R.drawable.switch_off);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Navigating up runs the same back handling before the toolbar's default up action.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each switch case reads the current value through the store's getter, writes the opposite
     * under a key spelled like the view id, and commits at once. Because commit writes
     * synchronously, the next tap already reads the new value.
     */
    @Override
    public void onClick(View section) {

        int item = section.getId();

        switch (item) {

            // Example: with the lat/lng value stored as true, a tap shows switch_off and stores
            // false under "sw_latlng"; a second tap shows switch_on and stores true again.
            case R.id.sw_latlng:

                if (settingsStore.isLatLngEnabled()) {
                    latLngSwitch.setImageResource(R.drawable.switch_off);
                    settingsStore.editor.putBoolean("sw_latlng", false);
                    settingsStore.editor.commit();
                } else {
                    latLngSwitch.setImageResource(R.drawable.switch_on);
                    settingsStore.editor.putBoolean("sw_latlng", true);
                    settingsStore.editor.commit();
                }
                break;

            case R.id.sw_angle:

                if (settingsStore.isAngleEnabled()) {
                    angleSwitch.setImageResource(R.drawable.switch_off);
                    settingsStore.editor.putBoolean("sw_angle", false);
                    settingsStore.editor.commit();
                } else {
                    angleSwitch.setImageResource(R.drawable.switch_on);
                    settingsStore.editor.putBoolean("sw_angle", true);
                    settingsStore.editor.commit();
                }
                break;

            case R.id.sw_location:

                if (settingsStore.isLocationEnabled()) {
                    locationSwitch.setImageResource(R.drawable.switch_off);
                    settingsStore.editor.putBoolean("sw_location", false);
                    settingsStore.editor.commit();
                } else {
                    locationSwitch.setImageResource(R.drawable.switch_on);
                    settingsStore.editor.putBoolean("sw_location", true);
                    settingsStore.editor.commit();
                }
                break;

            case R.id.sw_emf:

                if (settingsStore.isEmfEnabled()) {
                    emfSwitch.setImageResource(R.drawable.switch_off);
                    settingsStore.editor.putBoolean("sw_emf", false);
                    settingsStore.editor.commit();
                } else {
                    emfSwitch.setImageResource(R.drawable.switch_on);
                    settingsStore.editor.putBoolean("sw_emf", true);
                    settingsStore.editor.commit();
                }
                break;

            // A click from the view with id aa leaves the screen the same way the back button
            // does; ids with no case here are ignored.
            case R.id.aa:

                onBackPressed();
                break;
        }
    }
}
