/*
 * The country spinner picks one of four asset files, and loadCodesFromAsset parses that file with
 * Gson into cityCodes and fills cityNames, which backs the autocomplete field. The constructor
 * builds the item click listener that each load attaches to that field. searchCodeClicked matches
 * selectedCity against cityCodes and shows the matched code. If a match is found and onMapReady
 * has already stored googleMap, it geocodes the city in the background and marks the first
 * position found. expendClicked toggles the top layout between shown and hidden.
 */
package com.welmero.ifotech.All_village_map;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import b1.CameraUpdateFactory;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import model.CityCode;
import model.CityCodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.STDBackClickListener;
import app.ui.STDCodesItemClickListener;

/**
 * Looks up the STD codes of cities in four countries from bundled JSON assets and marks the chosen
 * city on the map passed in through onMapReady.
 */
public class STDCodesActivity extends AppCompatActivity implements OnMapReadyCallback {

	public static final int DEFAULT_VALUE = 0;

	public AutoCompleteTextView cityInput;

	public ArrayAdapter<String> cityAdapter;

	public TextView codeText;

	public String selectedCity;

	public TextView cityNameText;

	/**
	 * One list reused across countries: each spinner selection clears it before the new country's
	 * names are added, and each new adapter is built over it.
	 */
	public ArrayList cityNames;

	public ImageView expandIcon;

	/**
	 * False while the top layout is shown and true while it is hidden.
	 */
	public boolean isExpanded;

	public RelativeLayout codeDataLayout;

	/**
	 * Replaced entirely by each loadCodesFromAsset call; searchCodeClicked searches it.
	 */
	public List<CityCode> cityCodes;

	public STDCodesItemClickListener itemClickListener;

	/**
	 * Null until onMapReady runs; searchCodeClicked skips the map while it is null.
	 */
	public GoogleMap googleMap;

	public Spinner countrySpinner;

	public RelativeLayout topLayout;

	public STDCodesActivity() {
		// Built once, so every reload in loadCodesFromAsset attaches the same listener instance.
		this.itemClickListener = new STDCodesItemClickListener(this);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_std_codes);
		topLayout = (RelativeLayout) findViewById(R.id.rel_top);


		RelativeLayout imgBack = this.findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new STDBackClickListener(this));

		TextView counterText = this.findViewById(R.id.counter_text);
		counterText.setText("STD Code");

		this.expandIcon = (ImageView) this.findViewById(R.id.img_expand);
		this.isExpanded = false;

		this.codeDataLayout = (RelativeLayout) this.findViewById(R.id.isdcodedata);

		this.cityNames = new ArrayList();
		this.countrySpinner = (Spinner) this.findViewById(R.id.contries);
		this.cityCodes = new ArrayList();


		((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
		this.cityInput = (AutoCompleteTextView) this.findViewById(R.id.autoCompleteTextView);
		int spinnerLayout = R.layout.spinner_item;
		ArrayList countries = new ArrayList();
		countries.add("India");
		countries.add("Pakistan");
		countries.add("USA");
		countries.add("UK");
		// Spinner positions 0 to 3 follow this order and select the asset file in onItemSelected.
		ArrayAdapter countryAdapter = new ArrayAdapter(this, spinnerLayout, countries);
		this.countrySpinner.setAdapter(countryAdapter);

		countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TextView txt = (TextView)countrySpinner.getSelectedView();
				txt.setTextColor(getResources().getColor(R.color.black));
				Log.v("qwe", ""+ position);
				// Clearing before the load makes the new country's names replace the old ones
				// instead of joining them.
				cityNames.clear();
				if(position == 0){
					cityNames.clear();
					loadCodesFromAsset("india.json");
				} else if(position == 1){
					cityNames.clear();
					loadCodesFromAsset("pakistan.json");
				} else if(position == 2){
					cityNames.clear();
					loadCodesFromAsset("usacities.json");
				} else if(position == 3){
					cityNames.clear();
					loadCodesFromAsset("uk.json");
				}

				// Empties the field so that text typed for the previous country does not remain.
				cityInput.setText("");
				cityInput.setSelected(true);

			}

			@Override
			public final void onNothingSelected(AdapterView<?> parent) {

			}
		});

		this.codeText = (TextView) this.findViewById(R.id.codetv);
		this.cityNameText = (TextView) this.findViewById(R.id.conNameTv);

	}	
	
	// Reads the city list of one country from the assets and feeds it to the search field
	public final void loadCodesFromAsset(String fileName) {

		if (cityCodes.size() > 0) {
			cityCodes.clear();
		}

		String json = null;
		try {
			InputStream is = getAssets().open(fileName);
			// available() is taken as the whole file size and the buffer is filled by a single
			// read call.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			// On an IOException json stays null; Gson returns null for null input, so reading
			// cityList on the next line then throws.
			ex.printStackTrace();
		}

		// Gson fills CityCodeList from the asset, and its cityList becomes the searchable list.
		cityCodes = new Gson().fromJson(json, CityCodeList.class).cityList;


		for (int i = 0; i < cityCodes.size(); ++i) {
			cityNames.add(cityCodes.get(i).cityName);
		}

		// A new adapter is built on each load; a threshold of 1 shows suggestions after one typed
		// character.
		this.cityAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, cityNames);
		this.cityInput.setThreshold(1);
		this.cityInput.setAdapter(cityAdapter);

		this.cityInput.setOnItemClickListener(itemClickListener);
	}

	public void expendClicked(View view) {
		// Each call flips the state: the first call hides topLayout and shows ic_un_expand, and
		// the next call restores both.
		if (this.isExpanded) {
			this.isExpanded = false;
			this.expandIcon.setImageResource(R.drawable.ic_expand);
			topLayout.setVisibility(View.VISIBLE);
		} else {
			this.isExpanded = true;
			this.expandIcon.setImageResource(R.drawable.ic_un_expand);
			topLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public final void onMapReady(GoogleMap map) {
		this.googleMap = map;
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();

	}

	public void searchCodeClicked(View view) {
		boolean notFound;

		String message;
		// A search needs both a chosen city and a non-empty field; otherwise only the "Please
		// Select" toast shows.
		if (this.selectedCity != null && !this.cityInput.getText().toString().equals("")) {
			notFound = true;

			// The loop does not stop at a match, so when names repeat, the last matching entry's
			// code is the one left shown.
			for (int i = 0; i < this.cityCodes.size(); ++i) {
				// Both names are trimmed and compared without case, so " alpha " matches "Alpha".
				if (this.cityCodes.get(i).cityName.trim().equalsIgnoreCase(this.selectedCity.trim())) {
					this.codeDataLayout.setVisibility(View.VISIBLE);
					this.cityNameText.setText(this.cityCodes.get(i).cityName);
					this.codeText.setText(this.cityCodes.get(i).stdCode);
					notFound = false;
				}
			}

			if (!notFound) {
				// googleMap is assigned only in onMapReady; before it the map is left untouched.
				if (Geocoder.isPresent() && this.googleMap != null) {
					// Removes the previous search's marker before the new lookup.
					this.googleMap.clear();
					// Copied into a final local so the background task uses the name as it was at
					// the click.
					final String cityName = this.selectedCity;
					// The lookup can wait on the network, so it runs off the UI thread and the
					// marker is placed back on it.
					new AsyncTask<Void, Void, ArrayList>() {
						@Override
						public ArrayList doInBackground(Void... voids) {
							try {
								Geocoder geocoder = new Geocoder(STDCodesActivity.this);
								// Asks for up to 5 matches; only those with both a latitude and a
								// longitude are kept.
								List<Address> addresses = geocoder.getFromLocationName(cityName, 5);
								ArrayList locations = new ArrayList(addresses.size());

								for (Address address : addresses) {
									if (address.hasLatitude() && address.hasLongitude()) {
										locations.add(new LatLng(address.getLatitude(), address.getLongitude()));
									}
								}
								return locations;
							} catch (IOException e) {
								// A lookup failure gives an empty list, so onPostExecute adds no
								// marker.
								return new ArrayList();
							}
						}

						@Override
						public void onPostExecute(ArrayList locations) {
							// Mark the first found position and move the camera there
							if (locations.size() > 0) {

								LatLng firstLocation = (LatLng) locations.get(0);
								a5.MarkerOptions markerOptions = new a5.MarkerOptions();
								markerOptions.position(firstLocation);
								googleMap.addMarker(markerOptions);
								// The camera jumps to the first position found without animating,
								// at zoom level 3.0.
								googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstLocation, 3.0F));
							}
						}
					}.execute();
				}
			} else {
				message = "Please Enter a valid City name";
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			}
		} else {
			message = "Please Select a City Name";
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

	}
}
