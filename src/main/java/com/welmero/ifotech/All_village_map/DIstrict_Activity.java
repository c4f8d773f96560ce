/*
 * Lists the districts of one state in a two-column grid under a banner ad. The state name arrives
 * as the contactName extra and is saved to the villageMap preferences. It names both the asset
 * file and the JSON key that holds the district array, and each entry's disName and disCode become
 * District objects. When the extra is missing or empty, or the asset cannot be read or parsed, the
 * grid is still set up with whatever was collected.
 */
package com.welmero.ifotech.All_village_map;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DistrictAdapter;

import app.ads.AdUtils;

import androidx.appcompat.app.AppCompatActivity;

import models.District;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.DistrictBackClickListener;
import app.ui.NoOpListenerB;

public class DIstrict_Activity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<District> districtCards = new ArrayList<>();
    /**
     * districtCards receives an equal copy of every entry, but only its size is printed; the
     * adapter is given districts.
     */
    public ArrayList<District> districts = new ArrayList<>();
    public RecyclerView districtsList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_district);
        String bannerId = AdUtils.getAdUnitId(this, "first_banner");
        ViewGroup adContainer = (RelativeLayout) findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdUtils.getAdSize(this));
        adView.setAdUnitId(bannerId);
        adView.setAdListener(new NoOpListenerB());
        adContainer.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new DistrictBackClickListener(this));
        ((TextView) findViewById(R.id.counter_text)).setText("District");
        String stateName = getIntent().getStringExtra("contactName");
        if (stateName != null && !stateName.equals("")) {
            // apply stores the state name without blocking the UI thread.
            getSharedPreferences("villageMap", MODE_PRIVATE).edit().putString("stateName", stateName).apply();
            try {
                InputStream stream = getAssets().open(stateName + ".json");
                // The buffer is sized by available() and filled with a single read call before
                // being decoded as UTF-8.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                try {
                    // For stateName "Goa" the file Goa.json must hold an object whose "Goa" key is
                    // the array, e.g. {"Goa":[{"disName":"North Goa","disCode":"12"}]}.
                    JSONArray jSONArray = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).getJSONArray(stateName);
                    // A JSONException on any element ends the loop; entries added before it stay
                    // in both lists.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        District district = new District();
                        JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                        district.name = jSONObject.getString("disName");
                        district.code = jSONObject.getString("disCode");
                        this.districts.add(district);
                        this.districtCards.add(new District(jSONObject.getString("disName"), jSONObject.getString("disCode")));
                    }
                    System.out.print(this.districtCards.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        this.districtsList = (RecyclerView) findViewById(R.id.district_list);
        this.districtsList.setHasFixedSize(true);
        // Two columns per row; the adapter reads the same districts list filled above.
        this.districtsList.setLayoutManager(new GridLayoutManager(this, 2));
        this.districtsList.setAdapter(new DistrictAdapter(this, this, this.districts));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
