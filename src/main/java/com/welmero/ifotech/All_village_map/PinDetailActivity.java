/*
 * Shows the post offices for one lookup and links each row onward. The "type" extra picks the
 * lookup: "post" treats "key" as a place path, and any other value queries "pincode/" plus the
 * key. onCreate also adds a banner ad and requests the in-app review flow. FetchPostOfficesTask
 * fetches and parses off the UI thread, then appends to postOffices, which the adapter wraps.
 * onClickText maps each tapped text to a screen: district opens PostPlaceActivity, office name
 * opens another PinDetailActivity of type "post", pincode opens one of type "pin", and state opens
 * DistrictActivity. The name and pincode links do nothing when the target equals this page's own
 * key.
 */
package com.welmero.ifotech.All_village_map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.PostOfficeAdapter;

import app.home.SwitchClickListener;

import app.ui.NetworkUtils;
import app.ui.NoOpListenerH;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ApiClient;
import models.PostOffice;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import n4.yb0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u6.k_2;

import app.ads.AdUtils;

public class PinDetailActivity extends AppCompatActivity {

    public ListView postList;
    public Intent nextIntent;

    public PostOfficeAdapter detailAdapter;
    public ArrayList<PostOffice> postOffices;

    /**
     * Copied from the "key" and "type" extras in onCreate; both are read later by the task and by
     * onClickText.
     */
    public String lookupKey, lookupType;

    /**
     * The row index comes from the tapped text's parent through getPositionForView, and indexes
     * postOffices, the same list the adapter shows.
     */
    public void onClickText(View view) {
        int position = postList.getPositionForView((View) view.getParent());
        switch (view.getId()) {
            case R.id.textViewDistrict:
                // The district link passes path, "stateSlug/districtName" with spaces turned into
                // underscores.
                nextIntent = new Intent(this, PostPlaceActivity.class);
                String districtKey = postOffices.get(position).path;
                String districtName = postOffices.get(position).districtName;
                Bundle districtBundle = new Bundle();
                districtBundle.putString("key", districtKey);
                districtBundle.putString("name", districtName);
                nextIntent.putExtras(districtBundle);
                startActivity(nextIntent);
                break;
            case R.id.textViewName:
                Log.v("test", postOffices.get(position).fullPath);
                Log.v("test", lookupKey);
                // Skips reopening the page already shown. A "post" page opened with key
                // "kerala/Ernakulam/Aluva" ignores a tap on the row whose fullPath is that same
                // string.
                if (!lookupKey.equals(postOffices.get(position).fullPath)) {
                    nextIntent = new Intent(this, PinDetailActivity.class);
                    String nameKey = postOffices.get(position).fullPath;
                    String nameName = postOffices.get(position).officeName;
                    Bundle nameBundle = new Bundle();
                    nameBundle.putString("key", nameKey);
                    nameBundle.putString("name", nameName);
                    nameBundle.putString("type", "post");
                    nextIntent.putExtras(nameBundle);
                    startActivity(nextIntent);
                }
                break;
            case R.id.textViewPincode:
                Log.v("test", postOffices.get(position).pincode);
                // On a "pin" page opened for a pincode, rows carrying that pincode do not open a
                // new page; rows with another pincode do.
                if (!lookupKey.equals(postOffices.get(position).pincode)) {
                    nextIntent = new Intent(this, PinDetailActivity.class);
                    String pincodeKey = postOffices.get(position).pincode;
                    String pincodeName = postOffices.get(position).pincode;
                    Bundle pincodeBundle = new Bundle();
                    pincodeBundle.putString("key", pincodeKey);
                    pincodeBundle.putString("name", pincodeName);
                    pincodeBundle.putString("type", "pin");
                    nextIntent.putExtras(pincodeBundle);
                    startActivity(nextIntent);
                }
                break;
            // The state link passes stateSlug: the page's state for "post" lookups, the office's
            // own state for "pin" lookups.
            case R.id.textViewState:
                nextIntent = new Intent(this, DistrictActivity.class);
                String stateKey = postOffices.get(position).stateSlug;
                String stateName = postOffices.get(position).stateName;
                Bundle stateBundle = new Bundle();
                stateBundle.putString("key", stateKey);
                stateBundle.putString("name", stateName);
                nextIntent.putExtras(stateBundle);
                startActivity(nextIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_detail);
        String unitId = AdUtils.getAdUnitId(this, "third_banner");
        RelativeLayout adViewFrame = findViewById(R.id.adView);
        AdView mAdView = new AdView(PinDetailActivity.this);
        mAdView.setAdSize(AdUtils.getAdSize(this));
        mAdView.setAdUnitId(unitId);
        mAdView.setAdListener(new NoOpListenerH());
        adViewFrame.addView(mAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(new AdRequest(adRequestBuilder));

        // Request the in-app review flow from the Play Store.
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        Context context = applicationContext == null ? this : applicationContext;
        r6.e_2 reviewManager = new r6.e_2(context);
        new Handler(Looper.getMainLooper());
        yb0 logger = r6.e_2.c;
        logger.e("requestInAppReview (%s)", reviewManager.b);
        if (reviewManager.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            u6.e_2.b(new r6.a_2());
        } else {
            k_2 taskSource = new k_2();
            reviewManager.a.b(new k6.i_2(reviewManager, taskSource, taskSource, 1), taskSource);
        }
        RelativeLayout relativeLayout = findViewById(R.id.imgBack);
        relativeLayout.setOnClickListener(new SwitchClickListener(this, 1));

        TextView textView = findViewById(R.id.counter_text);
        textView.setText("Post Office");

        Intent intent = getIntent();
        Bundle bundleData = intent.getExtras();
        // Expects extras holding "key", "name" and "type". getExtras() returning null, or a null
        // type, fails here or in the task.
        lookupKey = bundleData.getString("key");
        String lookupName = bundleData.getString("name");
        lookupType = bundleData.getString("type");

        // The adapter wraps this list, and the task appends to it in place on the UI thread.
        postOffices = new ArrayList<>();
        detailAdapter = new PostOfficeAdapter(this, postOffices);

        postList = findViewById(R.id.listView);
        postList.setAdapter(detailAdapter);

        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            new FetchPostOfficesTask().execute();
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    public final class FetchPostOfficesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        // Offices parsed off the UI thread; onPostExecute hands them to the adapter's list.
        public final ArrayList<PostOffice> parsed = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PinDetailActivity.this);
            progressDialog.setTitle("Hey Wait Please...");
            progressDialog.setMessage("Getting Post Office Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // "post" uses the key as the path; any other type is treated as a pincode. Key
            // "682001" with type "pin" requests "pincode/682001?data=1".
            String resource = lookupType.equals("post") ? "" : "pincode/";
            JSONObject localJSONObj = ApiClient.fetchJson(resource + lookupKey + "?data=1");
            if (localJSONObj != null) {
                try {
                    if (localJSONObj.length() > 0) {
                        JSONArray postOfficeArr = localJSONObj.getJSONArray("data");
                        // Stay empty unless filled: a "post" response supplies one top-level
                        // "state" for every office, and a "pin" response supplies one per office.
                        // Any other type leaves them empty, giving paths such as
                        // "/District/Office".
                        String stateSlug = "";
                        String stateName = "";
                        // For "post" a missing top-level "state" throws JSONException before any
                        // office is parsed, so the list ends up empty.
                        if (lookupType.equals("post")) {
                            JSONObject stateObj = localJSONObj.getJSONObject("state");
                            stateSlug = stateObj.getString("slug");
                            stateName = stateObj.getString("name");
                        }
                        int length = postOfficeArr.length();
                        if (length > 0) {
                            // Every listed field must exist; the first missing one throws
                            // JSONException, which ends the loop. Offices already parsed are kept,
                            // and the error is only logged.
                            for (int i = 0; i < length; i++) {
                                PostOffice postOffice = new PostOffice();
                                JSONObject postOfficeObj = postOfficeArr.getJSONObject(i);

                                String officeName = postOfficeObj.getString("officename");
                                String officePincode = postOfficeObj.getString("pincode");
                                String districtName = postOfficeObj.getString("districtname");
                                // For "pin" each office carries its own state, stored in
                                // stateSlug and stateName. A missing "state" object throws.
                                if (lookupType.equals("pin")) {
                                    JSONObject jsonStateObj = postOfficeObj.getJSONObject("state");
                                    stateSlug = jsonStateObj.getString("slug");
                                    stateName = jsonStateObj.getString("name");
                                }
                                String officeType = postOfficeObj.getString("officetype");
                                String deliveryStatus = postOfficeObj.getString("deliverystatus");
                                String divisionName = postOfficeObj.getString("divisionname");
                                String regionName = postOfficeObj.getString("regionname");
                                String circleName = postOfficeObj.getString("circlename");
                                String taluk = postOfficeObj.getString("taluk");
                                String telephone = postOfficeObj.getString("telephone");
                                String relatedSuboffice = postOfficeObj.getString("related_suboffice");
                                String relatedHeadoffice = postOfficeObj.getString("related_headoffice");

                                postOffice.officeName = officeName;
                                postOffice.pincode = officePincode;
                                postOffice.districtName = districtName;
                                postOffice.stateName = stateName;
                                postOffice.officeType = officeType;
                                postOffice.deliveryStatus = deliveryStatus;
                                postOffice.divisionName = divisionName;
                                postOffice.regionName = regionName;
                                postOffice.circleName = circleName;
                                postOffice.taluk = taluk;
                                postOffice.telephone = telephone;
                                postOffice.relatedSuboffice = relatedSuboffice;
                                postOffice.relatedHeadoffice = relatedHeadoffice;

                                // Spaces become underscores in the whole string. State "kerala",
                                // district "Ernakulam", office "Aluva H.O" give
                                // "kerala/Ernakulam/Aluva_H.O". A "post" page opened from this
                                // fullPath builds its rows the same way, which lets the equality
                                // check in onClickText match.
                                postOffice.fullPath = (stateSlug + "/" + districtName + "/" + officeName).replace(" ", "_");
                                postOffice.path = (stateSlug + "/" + districtName).replace(" ", "_");
                                // Kept for the state link in onClickText, which opens
                                // DistrictActivity with it.
                                postOffice.stateSlug = stateSlug;

                                parsed.add(postOffice);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.i("TAG", ("") + e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed first, so the dialog closes whether or not anything was parsed.
            progressDialog.dismiss();
            // Appends on the UI thread to the list the adapter wraps, then either refreshes the
            // view or shows "No Data Found".
            postOffices.addAll(parsed);
            if (postOffices.size() > 0) {
                detailAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinDetailActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
