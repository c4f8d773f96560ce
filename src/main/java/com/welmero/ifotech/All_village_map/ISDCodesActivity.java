/*
 * Looks up a country's dialling code and marks the country on a map. onCreate parses the bundled
 * isdcodes.json into countries and feeds their names to the autocomplete box. Picking a suggestion
 * stores it in selectedCountry. A search tap plays the jump animation, and only when the animation
 * ends does the code re-parse the asset and fill the name and code views for the match. It then
 * geocodes the name on a background task and drops a marker. The map step runs only after
 * onMapReady has stored googleMap.
 */
package com.welmero.ifotech.All_village_map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b1.CameraUpdateFactory;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import app.data.CountryResponse;
import app.data.Country;

import app.ui.CodeClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that looks up a country's ISD code in the bundled isdcodes.json and shows it alongside a
 * map. The field googleMap stays null until onMapReady() is called back.
 */
public class ISDCodesActivity extends AppCompatActivity implements OnMapReadyCallback {

    public GoogleMap googleMap;
    /**
     * Names copied from countries in file order; the autocomplete adapter shows them as
     * suggestions.
     */
    public ArrayList countryNames;
    public TextView countryNameText, codeText;
    public RelativeLayout dataLayout, topLayout;
    public ImageView expandImage;
    public AutoCompleteTextView countrySearch;
    public ArrayAdapter<String> countryAdapter;

    public Animation jumpAnimation;
    /**
     * Replaced by a fresh parse of the asset on every search, not only in onCreate.
     */
    public List<Country> countries;
    /**
     * Null until a suggestion is picked. Nothing in this class clears it, so later searches keep
     * using the last pick even if the box text changes.
     */
    public String selectedCountry;
    /**
     * False means topLayout is shown; expendClicked flips it.
     */
    public boolean expanded;

    /**
     * Builds the country list for the search box from the bundled asset. onMapReady() later receives the
     * map value.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd_codes);

        dataLayout = findViewById(R.id.isdcodedata);
        topLayout = findViewById(R.id.rel_top);

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        expandImage=findViewById(R.id.img_expand);
        RelativeLayout relativeLayout = findViewById(R.id.imgBack);
        relativeLayout.setOnClickListener(new CodeClickListener(this, 0));

        TextView textView = findViewById(R.id.counter_text);
        textView.setText("ISD Code");

        countryNames = new ArrayList<>();

        expanded=false;

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        String json = null;
        try {
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8.
            // On IOException the trace is printed and json stays null.
            InputStream is = getAssets().open("isdcodes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Gson maps the JSON onto CountryResponse, whose data field holds the country list.
        CountryResponse countryResponse = new Gson().fromJson(json, CountryResponse.class);
        countries = countryResponse.data;
        for (int i = 0; i < countries.size(); i++) {
            countryNames.add((countries.get(i)).name);
        }

        codeText = findViewById(R.id.codetv);
        countryNameText = findViewById(R.id.conNameTv);
        countrySearch = findViewById(R.id.autoCompleteTextView);
        countryAdapter =new ArrayAdapter<String>(this, R.layout.spinner_item,countryNames);
        // A threshold of 1 makes suggestions appear after the first typed character.
        countrySearch.setThreshold(1);
        countrySearch.setAdapter(countryAdapter);
        countrySearch.setOnItemClickListener(countryClickListener);

    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Toggles between two states: expanded hides topLayout with GONE so it gives up its space, and
     * collapsed shows it again. The icon is swapped to match each state.
     */
    public void expendClicked(View view) {
        if (expanded){
            expanded=false;
            expandImage.setImageResource(R.drawable.ic_expand);
            topLayout.setVisibility(View.VISIBLE);
        }else {
            expanded=true;
            expandImage.setImageResource(R.drawable.ic_un_expand);
            topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap installs a new listener on the shared jumpAnimation; the lookup runs in
     * onAnimationEnd, not at the tap.
     */
    public void searchCodeClicked2(View view) {
        view.startAnimation(jumpAnimation);
        jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The match and the geocode below use the last dropdown pick, or the typed text when
                // nothing has been picked.
                final String name = selectedCountry != null ? selectedCountry : countrySearch.getText().toString();
                // The empty check looks at the box text, not at name. An empty box shows the toast
                // even when a suggestion was picked earlier.
                if (countrySearch.getText().toString().equals("")) {
                    Toast.makeText(ISDCodesActivity.this, "Please Enter a Country Name", Toast.LENGTH_SHORT).show();
                } else {

                    // Same read and parse as in onCreate, repeated so each search works from a
                    // fresh country list.
                    String json = null;
                    try {
                        InputStream is = getAssets().open("isdcodes.json");
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        json = new String(buffer, "UTF-8");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    CountryResponse countryResponse = new Gson().fromJson(json, CountryResponse.class);
                    countries = countryResponse.data;

                    // Names match after trimming and ignoring case, so " india " finds "India".
                    // The loop does not stop at a match, so with duplicate names the last one's
                    // values stay on screen. With no match, the views keep whatever they showed
                    // before.
                    for (int i = 0; i < countries.size(); i++) {
                        if ((countries.get(i)).name.trim().equalsIgnoreCase(name.trim())) {
                            dataLayout.setVisibility(View.VISIBLE);
                            countryNameText.setText(countries.get(i).name);
                            codeText.setText(countries.get(i).code);
                        }
                    }
                    // Without a Geocoder, or before the map is ready, the code is still shown, but the
                    // map is left untouched.
                    if (!Geocoder.isPresent() || googleMap == null)
                        return;

                    // The previous marker is removed before the lookup starts, so a failed geocode
                    // leaves the map empty.
                    googleMap.clear();
                    // The lookup can wait on the network, so it runs off the UI thread and the
                    // marker is placed back on it.
                    new AsyncTask<Void, Void, LatLng>() {
                        @Override
                        public LatLng doInBackground(Void... voids) {
                            try {
                                // Asks for up to 5 matches for the same name that was compared
                                // against the country list.
                                List<Address> addresses = new Geocoder(ISDCodesActivity.this)
                                        .getFromLocationName(name, 5);

                                ArrayList<LatLng> latLngResults = new ArrayList<>(addresses.size());

                                for (Address address : addresses) {
                                    if (address.hasLatitude() && address.hasLongitude()) {
                                        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                                        latLngResults.add(latLng);
                                    }
                                }

                                // Only addresses with both coordinates count. If the first result
                                // lacks them, the second is used, and so on. An IOException or no
                                // usable result ends in null.
                                if (!latLngResults.isEmpty()) {
                                    return latLngResults.get(0);
                                }
                            } catch (IOException e) {
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(LatLng position) {
                            // Null means no result or a failed lookup, and the map is left
                            // cleared.
                            if (position != null) {
                                showLocation(position);
                            }
                        }
                    }.execute();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // Places a marker at the position and zooms the camera onto it.
    private void showLocation(LatLng position) {
        // Runs on the UI thread from onPostExecute; googleMap was checked non-null before the task
        // started.
        a5.MarkerOptions markerOptions = new a5.MarkerOptions();
        markerOptions.position(position);
        googleMap.addMarker(markerOptions);
        // Zoom level 3 is a wide view that keeps the whole country around the marker in sight.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 3));
    }

    public AdapterView.OnItemClickListener countryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The name is read from the adapter, not by indexing countries, because filtering
            // changes positions. The keyboard is then toggled with SHOW_IMPLICIT.
            selectedCountry = (String) parent.getItemAtPosition(position);

            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    };

}
