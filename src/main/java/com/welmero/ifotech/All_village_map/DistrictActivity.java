/*
 * Shows the districts of a state, fetched from a web API, in a ListView below a banner ad.
 * onCreate reads the API address (key) and the title (name) from the intent extras and binds an
 * ItemAdapter to the empty districts list. Only when a network is available does it start
 * LoadDistrictsTask. The task shows a progress dialog and fetches and parses on a background
 * thread into its own list. Back on the UI thread it copies the results into districts, then
 * refreshes the adapter or reports that nothing was found.
 */
package com.welmero.ifotech.All_village_map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.ItemAdapter;

import app.ads.AdUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ApiClient;
import models.DistrictItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ActivityClickListener;
import app.ui.DistrictItemClickListener;
import app.ui.NetworkUtils;
import app.ui.NoOpListenerD;

public class DistrictActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ItemAdapter adapter;
    public Intent intent;
    /**
     * Shared with the adapter by reference, so it is filled in place with addAll and never
     * replaced.
     */
    public ArrayList<DistrictItem> districts;
    public ListView listView;
    public String stateName;
    public String apiUrl;
    public TextView titleText;
    public Animation jumpAnimation;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_post_place);
        String bannerId = AdUtils.getAdUnitId(this, "third_banner");
        ViewGroup adContainer = (RelativeLayout) findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdUtils.getAdSize(this));
        adView.setAdUnitId(bannerId);
        adView.setAdListener(new NoOpListenerD());
        adContainer.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        this.jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
        Bundle extras = getIntent().getExtras();
        this.apiUrl = extras.getString("key");
        this.stateName = extras.getString("name");
        (this.titleText = (TextView) findViewById(R.id.stat_name)).setText(this.stateName);
        this.titleText.setSelected(true);
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new ActivityClickListener(this, 0));
        ((TextView) findViewById(R.id.counter_text)).setText("District");
        this.districts = new ArrayList<>();
        this.adapter = new ItemAdapter(this, this.districts);
        this.listView = (ListView) findViewById(R.id.listView);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new DistrictItemClickListener(this));
        // Offline, no task runs: the list stays empty and only the toast appears.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            new LoadDistrictsTask().execute(new Void[0]);
            return;
        }
        Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final class LoadDistrictsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
         */
        public ProgressDialog progressDialog;
        // Districts parsed off the UI thread; onPostExecute hands them to the adapter's list.
        public final ArrayList<DistrictItem> parsed = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(DistrictActivity.this);
            this.progressDialog.setTitle("Please Wait...");
            this.progressDialog.setMessage("Getting District Details");
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The query ?data=1 is appended to whatever URL the key extra held; a null response
            // leaves parsed empty, which onPostExecute reports as no data.
            JSONObject response = ApiClient.fetchJson(DistrictActivity.this.apiUrl + "?data=1");
            if (response != null) {
                try {
                    // An empty object also yields no items.
                    if (response.length() > 0) {
                        JSONArray districtArray = response.getJSONArray("data");
                        // The slug is read before the loop, so a missing state object or slug
                        // stops parsing before any item is added.
                        String slug = response.getJSONObject("state").getString("slug");
                        int length = districtArray.length();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                String districtName = districtArray.getJSONObject(i).getString("districtname");
                                DistrictItem districtItem = new DistrictItem();
                                districtItem.name = districtName;
                                // Spaces become underscores across the whole path, e.g. slug
                                // "maharashtra" and name "Navi Mumbai" give
                                // "maharashtra/Navi_Mumbai".
                                districtItem.path = (slug + "/" + districtName).replace(" ", "_");
                                parsed.add(districtItem);
                            }
                        }
                        return null;
                    }
                    return null;
                } catch (JSONException e) {
                    // A JSONException midway keeps the items parsed before it; the error is only
                    // logged.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            DistrictActivity.this.districts.addAll(parsed);
            // Because districts was empty before addAll, this size equals the number parsed; zero
            // shows the toast instead of refreshing.
            if (DistrictActivity.this.districts.size() > 0) {
                DistrictActivity.this.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(DistrictActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
