/*
 * Shows the device's latitude, longitude, city, state and country, and opens the map screen from a
 * button, with banner and interstitial ads around it. onStart connects a Google API client; once
 * connected, fused location updates arrive in onLocationChanged, which geocodes the position in
 * the background and fills the views. onResume and onPause add and remove the updates, and onStop
 * disconnects the client. A click counter kept in private preferences chooses whether a button
 * click first goes through the ad delay or opens MapDetails directly.
 */
package com.welmero.ifotech.All_village_map.locationinfo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import b4.ApiConstants;
import b4.ErrorDialogFactory;
import b4.PlayServicesUtil;

import app.ads.AdUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.location.LocationRequest;
import com.welmero.ifotech.All_village_map.R;


import d8.AdDelayTask;
import app.ui.NoOpListenerI;
import d8.InterstitialCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import interstitial.AdHandle;

import w4.LocationListener;
import com.google.android.gms.location.LocationServices;

import app.home.LocationInfoClickListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationInfoActivity extends AppCompatActivity implements w4.LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public TextView latitudeView, longitudeView,cityView, countryView ,stateView ;
    /**
     * Holds the latest Geocoder result and is replaced on every completed lookup, including by
     * null when the lookup throws.
     */
    public List<Address> addresses;
    public GoogleApiClient locationClient;
    public LocationRequest locationRequest;
    public LocationManager locationManager;
    public Location lastLocation;
    /**
     * Passed as the result limit to Geocoder, so only the first match at BASE_INDEX is ever read.
     */
    public int maxAddressResults = 1;
    public static final int BASE_INDEX = 0;
    public Animation jumpAnimation;
    /**
     * Read in onCreate and stored after each button click, so the count carries over between
     * visits to this screen.
     */
    public int ad_click_count;
    public ProgressDialog progressDialog;
    public SharedPreferences settings;
    /**
     * Not assigned in the shown code; the interstitial is loaded through AdHandle.load with an
     * InterstitialCallback instead.
     */
    public AdHandle interstitalAd;

    @Override
    public void onConnected(Bundle dataBundle) {
        Log.d("LocationDetails", new StringBuilder("onConnected - isConnected ...............: ").append(locationClient.isConnected()).toString());
        // Covers the first connection after onStart, when onResume has already run while the
        // client was still disconnected.
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    public void requestLocationUpdates() {
        // Either fine or coarse permission is enough. With neither
        // permission, nothing is requested and no prompt is shown here.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("LocationDetails", new StringBuilder("Connection failed: ").append(result.toString()).toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location is stored even before the lookup, so lastLocation always holds the newest fix
        // whether or not geocoding succeeds.
        lastLocation = location;
        if (lastLocation != null) {
            String lat = String.valueOf(lastLocation.getLatitude());
            String lng = String.valueOf(lastLocation.getLongitude());
            // The Geocoder lookup can wait on the network, so it runs off the UI thread and the
            // views are set back on it.
            new AsyncTask<Void, Void, List<Address>>() {
                @Override
                public List<Address> doInBackground(Void... voids) {
                    try {
                        // With maxAddressResults at 1, at most one address comes back.
                        List<Address> found = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(location.getLatitude(), location.getLongitude(), maxAddressResults);
                        Log.d("LocationDetails", "Address in Geocoder" + found);
                        return found;
                    } catch (IOException e) {
                        Log.e("LocationDetails", "Impossible to connect to Geocoder", e);
                        // A failed lookup returns null, which onPostExecute treats like an empty
                        // result and leaves the views unchanged.
                        return null;
                    }
                }

                @Override
                public void onPostExecute(List<Address> found) {
                    // Runs on the UI thread, so writing the shared field and setting text here is
                    // ordered with the other lifecycle callbacks.
                    addresses = found;
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(BASE_INDEX);
                        String fieldCity = address.getLocality();
                        String fieldCountry = address.getCountryName();
                        String fieldState = address.getAdminArea();
                        // The views are only looked up in onResume when the GPS provider is on, so
                        // with GPS off they stay null and the fix is never shown.
                        if (latitudeView != null && longitudeView != null && cityView != null && countryView != null && stateView != null) {
                            latitudeView.setText(lat);
                            longitudeView.setText(lng);
                            countryView.setText(fieldCountry);
                            cityView.setText(fieldCity);
                            stateView.setText(fieldState);
                        }
                    }
                }
            }.execute();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        settings = getPreferences(MODE_PRIVATE);
        // With no stored value the count starts at 1, so the first click opens the map and the
        // fourth click, at count 4, takes the ad path.
        ad_click_count = settings.getInt(null, 1);

        //Ad
        String adUnitId = AdUtils.getAdUnitId(this, "second_banner");
        // The layout's adView container is the parent, and the AdView is built in code so its size
        // and unit id come from AdUtils at runtime.
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.adView);
        final AdView adBase = new AdView(this);
        adBase.setAdSize(AdUtils.getAdSize(this));
        adBase.setAdUnitId(adUnitId);
        adBase.setAdListener(new NoOpListenerI());
        parent.addView(adBase);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adBase.loadAd(adRequest);
        //Ad

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        // button Back
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new LocationInfoClickListener(this, 1));

        ((TextView) findViewById(R.id.counter_text)).setText("Location Info");
        // Checked once per creation; the location client below is still built and connected even
        // when the check fails.
        int isAvailable = PlayServicesUtil.isGooglePlayServicesAvailable(this, ApiConstants.CLIENT_VERSION);
        Log.d("LocationDetails", "onStart fired .google play .............");
        // A nonzero result means Play services are not usable. The error dialog gets that code, so
        // it can offer to install or update them.
        if (isAvailable != ConnectionResult.SUCCESS) {
            ErrorDialogFactory.INSTANCE.getErrorDialog(this, isAvailable).show();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // The client's callbacks point back to this activity, so onConnected and
        // onConnectionFailed are called here.
        locationClient = builder.build();
        LocationRequest locationRequest = new LocationRequest();
        this.locationRequest = locationRequest;
        locationRequest.s(60000L);
        locationRequest.r(60000L);
        locationRequest.r = 102;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The interstitial is loaded only when the next click will take the ad path, e.g. count 8
        // loads it on start and clicking then shows the dialog.
        if (ad_click_count % 4 == 0) {
        String adUnitId = AdUtils.getAdUnitId(this, "second_interstitial");
        AdRequest adBuilder = new AdRequest(new AdRequest.Builder());
        AdHandle.load(this, adUnitId, adBuilder, new InterstitialCallback(this));
         }
        // Connecting here leads to onConnected, which requests updates; onStop undoes this with
        // disconnect.
        locationClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onStart the client is usually still connecting, so this
        // request is skipped and onConnected makes it instead.
        if (locationClient.isConnected()) {
            requestLocationUpdates();
        }
        // Besides the text views, the button listener is also attached only in this branch, so
        // with GPS off the button does nothing.
        if (locationManager.isProviderEnabled("gps")) {
            latitudeView = (TextView) findViewById(R.id.latitude);
            longitudeView = (TextView) findViewById(R.id.longitude);
            cityView = (TextView) findViewById(R.id.fieldCity);
            stateView = (TextView) findViewById(R.id.fieldState);
            countryView = (TextView) findViewById(R.id.fieldCountry);
            ((ImageView) findViewById(R.id.rel_show)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(jumpAnimation);
                    // Set after startAnimation but before the animation ends, and replaced on
                    // every click, so one end handler runs per click.
                    jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public final void onAnimationEnd(Animation animation) {
                            // every fourth click shows the interstitial before opening the map
                            if (ad_click_count % 4 == 0) {
                                progressDialog.show();
                                // The progress dialog stays up while the delayed task waits one
                                // second on the main thread's queue.
                                new Handler().postDelayed(new AdDelayTask(LocationInfoActivity.this), 1000);
                            } else {
                                startActivity(new Intent(LocationInfoActivity.this.getApplicationContext(), MapDetails.class));
                            }
                            ad_click_count++;
                            // Storing after each click keeps the count in step with the check in
                            // onStart the next time the screen starts.
                            settings.edit().putInt(null, ad_click_count).apply();
                        }

                        @Override
                        public final void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public final void onAnimationStart(Animation animation) {
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient.isConnected()) {
            // Stops updates while in the background; onResume asks again if the client is still
            // connected.
            LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting ends the session started in onStart, so the next onStart connects again
        // and onConnected re-requests updates.
        locationClient.disconnect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
