/*
 * Lists the post offices of the place named in the starting intent, loading them one page at a
 * time as the user scrolls to the end of the list. The scroll listener starts a
 * FetchPostOfficesTask, which builds the page URL from baseUrl, page and searchQuery and parses
 * entries in the background. On the UI thread, the task then appends those entries to postOffices,
 * the list the adapter shows. The fields isLoading, pageFailed, endReached and page are shared by
 * the listener and the task; together they keep one fetch at a time and decide when another may
 * start. A banner ad loads in onCreate and an interstitial in each onStart, and row taps go
 * through PostItemClickListener.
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
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ApiClient;
import models.Entry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdUtils;

import interstitial.AdHandle;

import app.adapters.EntryAdapter;
import app.ui.NetworkUtils;
import app.ui.NoOpListenerA;
import app.ui.PostPlaceBackClickListener;
import app.ui.PostPlaceLoadCallback;

public class PostPlaceActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public String baseUrl;
    public String placeName;
    public ListView listView;
    public EntryAdapter adapter;
    /**
     * This same list backs the adapter and is indexed by OpenPostDetailRunnable; it only grows, in
     * onPostExecute.
     */
    public ArrayList<Entry> postOffices;
    public Intent detailIntent;
    public Animation jumpAnimation;
    /**
     * The dialog ItemAnimationEndListener shows and OpenPostDetailRunnable dismisses; it is
     * separate from the task's own "Please Wait..." dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * OpenPostDetailRunnable shows this only when it is non-null.
     */
    public AdHandle interstitialAd;
    public TextView statNameView;
    /**
     * Holds "no" until a response's current_page equals its last_page; from then on onScroll
     * starts no more fetches.
     */
    public String endReached = "no";
    public boolean isLoading = false;
    /** Set when a fetch brings no page; the user's next scroll asks for that page again. */
    public boolean pageFailed = false;
    /**
     * Added to the URL as an "&s=" parameter only when it differs from the empty literal it starts
     * as.
     */
    public String searchQuery = "";
    /**
     * The next page to request, starting at 1; doInBackground adds one only after a page parses
     * fully.
     */
    public int page = DEFAULT_VALUE + 1;

    public PostPlaceActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_post_place);

        this.jumpAnimation = AnimationUtils.loadAnimation(this,R.anim.jump);
        ProgressDialog progressDialog = new ProgressDialog(this,R.style.MyDialog);
        this.progressDialog = progressDialog;

        progressDialog.setMessage("Show Ads...");

        // The banner unit id comes from the key "third_banner"; the AdView is built in code and
        // added to the adView container before the ad loads.
        String unitId = AdUtils.getAdUnitId(PostPlaceActivity.this, "third_banner");

        ViewGroup adContainer = (RelativeLayout) findViewById(R.id.adView);
        AdView mAdView = new AdView(this);

        mAdView.setAdSize(AdUtils.getAdSize(PostPlaceActivity.this));
        mAdView.setAdUnitId(unitId);

        mAdView.setAdListener(new NoOpListenerA());
        adContainer.addView(mAdView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        mAdView.loadAd(adRequest);


        // The starting intent must carry extras; with none, bundle is null and reading "key"
        // throws.
        Bundle bundle = this.getIntent().getExtras();

        this.baseUrl = bundle.getString("key");
        this.placeName = bundle.getString("name");

        this.statNameView = this.findViewById(R.id.stat_name);
        this.statNameView.setText(this.placeName);
        this.statNameView.setSelected(true);

        RelativeLayout imgBack = this.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new PostPlaceBackClickListener(this));

        TextView counterText = this.findViewById(R.id.counter_text);
        counterText.setText("Sub-District");

        // The list is created before the adapter so that both refer to one list; onPostExecute
        // adds to it and then notifies the adapter.
        postOffices = new ArrayList<>();
        EntryAdapter adapter = new EntryAdapter(this,postOffices);
        this.adapter = adapter;

        ListView listView = this.findViewById(R.id.listView);
        this.listView = listView;

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PostItemClickListener(this));

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scroll-state change after a failed fetch clears both flags, so the next
                // onScroll at the end asks again for the same page, since page was not advanced.
                if (pageFailed) {
                    pageFailed = false;
                    isLoading = false;
                }
            }

            // isLoading is set when a fetch starts and cleared when it brings a page, or else when
            // the user scrolls, so the list's own layout passes do not ask again for a failed page.
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {


                // Load the next page once the end of the list is visible
                if (firstVisibleItem + visibleItemCount == totalItemCount && !isLoading && endReached == "no") {

                    // Example: with 20 rows and rows 12 to 19 visible, 12 + 8 == 20 starts a
                    // fetch; an empty list gives 0 + 0 == 0, which starts the first one. When
                    // offline, only a toast shows and no flag changes, so each later onScroll at
                    // the end shows it again.
                    if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                        FetchPostOfficesTask fetchPostOfficesTask = new FetchPostOfficesTask();
                        fetchPostOfficesTask.execute(new Void[0]);
                    } else {
                        Toast.makeText(PostPlaceActivity.this,"Internet Connection Not Available", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every onStart, so each return to this screen asks for a fresh interstitial;
        // PostPlaceLoadCallback receives this activity.
        String unitId = AdUtils.getAdUnitId(PostPlaceActivity.this, "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);



        AdHandle.load(this, unitId,adRequest, new PostPlaceLoadCallback(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches one page in the background. onPostExecute, on the UI thread, appends its entries to
     * postOffices and refreshes the list view.
     */
    public final class FetchPostOfficesTask extends AsyncTask {
        public ProgressDialog progressDialog;
        // Entries parsed off the UI thread; onPostExecute hands them to the adapter's list.
        public final ArrayList<Entry> parsed = new ArrayList<>();
        /**
         * True only when a non-empty response parsed through to the page increment; onPostExecute
         * uses it to choose between clearing isLoading and setting pageFailed.
         */
        public boolean pageRead;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the background work starts, so onScroll calls made
            // during the fetch start no second task.
            isLoading = true;
            this.progressDialog = new ProgressDialog(PostPlaceActivity.this);
            this.progressDialog.setTitle("Please Wait...");
            this.progressDialog.setMessage("Getting Post Offices");
            this.progressDialog.show();

        }

        @Override
        public final Object doInBackground(Object[] params) {
            String jsonStr;
            Log.v("test",searchQuery);
            // Example: baseUrl "B", page 2 and no search give "B?data=1&page=2"; with searchQuery
            // "x" the URL is "B?data=1&page=2&s=x".
            if (searchQuery != "") {
                jsonStr = baseUrl + "?data=1&page=" + page + "&s=" + searchQuery;
            } else {
                jsonStr = baseUrl + "?data=1&page=" + page;
            }

            // A null or empty response parses nothing and leaves pageRead false, so onPostExecute
            // marks the page as failed.
            JSONObject response = ApiClient.fetchJson(jsonStr);
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        JSONObject dataObject = response.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("data");
                        Log.v("test",dataObject.getString("current_page"));
                        Log.v("test",dataObject.getString("last_page"));
                        Log.v("test",endReached);
                        // The two values are compared as strings, so current_page "3" with
                        // last_page "3" ends paging; onScroll reads endReached on the UI thread.
                        if(dataObject.getString("current_page").equals(dataObject.getString("last_page"))) {
                            endReached = "yes";
                        }
                        int length = jsonArray.length();
                        if (length > 0) {
                            for (int i = 0; i < length; ++i) {
                                JSONObject objItem = jsonArray.getJSONObject(i);

                                String postName = objItem.getString("officename");
                                String postCode = objItem.getString("pincode");

                                Entry postOffice = new Entry();
                                // Example: officename "New Town" with pincode "123456" gives the
                                // name "New Town - 123456" and the path baseUrl + "/New_Town".
                                // Every space in the joined path is replaced, including any in
                                // baseUrl.
                                postOffice.name = postName + " - " + postCode;
                                postOffice.path = (baseUrl + "/" + postName).replace(" ", "_");
                                parsed.add(postOffice);
                            }
                        }
                        // A JSONException anywhere above skips this step, so the same page number
                        // is requested again.
                        page += 1;
                        pageRead = true;
                    }
                } catch (JSONException e) {
                    // The exception is only logged; entries parsed before the failing item stay in
                    // parsed and are still appended in onPostExecute.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // Runs on the UI thread, which is the only place postOffices grows.
            postOffices.addAll(parsed);
            if (pageRead) {
                isLoading = false;
            } else {
                pageFailed = true;
            }
            int dataCount = postOffices.size();
            // The test uses the whole list size, so "No Data Found" appears only while no page has
            // yet added any entry.
            if (dataCount > 0) {
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PostPlaceActivity.this,"No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
