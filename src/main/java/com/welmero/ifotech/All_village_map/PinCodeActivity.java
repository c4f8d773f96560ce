/*
 * Lists the states returned by the "states-india?data=1" endpoint under a banner ad, and opens
 * DistrictActivity for a tapped state. onCreate wires the adapter to the states list before any
 * data exists. It then starts FetchStatesTask only when a network is connected; otherwise it shows
 * a toast and the list stays empty. The task parses on a background thread into its own list, and
 * onPostExecute appends that list to states on the UI thread before notifying the adapter. A tap
 * waits for the jump animation to end, then passes the state's slug as "key" and its label as
 * "name".
 */
package com.welmero.ifotech.All_village_map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.MemberAdapter;

import app.home.StateClickListener;

import app.ui.NetworkUtils;
import app.ui.NoOpListenerG;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ApiClient;
import models.State;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AdUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinCodeActivity extends AppCompatActivity {
    public ListView stateList;
    public Intent districtIntent;

    public MemberAdapter stateAdapter;
    /**
     * The list MemberAdapter displays. It is changed only in onPostExecute, on the UI thread.
     */
    public ArrayList<State> states = new ArrayList<>();
    public Animation jumpAnimation;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);

        // The banner is built in code with the unit id stored under "third_banner", added to the
        // adView frame, and sent one ad request.
        String unitId = AdUtils.getAdUnitId(this, "third_banner");
        RelativeLayout adViewFrame = findViewById(R.id.adView);
        AdView mAdView = new AdView(PinCodeActivity.this);
        mAdView.setAdSize(AdUtils.getAdSize(this));
        mAdView.setAdUnitId(unitId);
        mAdView.setAdListener(new NoOpListenerG());
        adViewFrame.addView(mAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(new AdRequest(adRequestBuilder));

        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        RelativeLayout relativeLayout = findViewById(R.id.imgBack);
        relativeLayout.setOnClickListener(new StateClickListener(this, 1));

        TextView textView = findViewById(R.id.counter_text);
        textView.setText("State");

        stateAdapter = new MemberAdapter(this, states);
        stateList = findViewById(R.id.listView);
        stateList.setAdapter(stateAdapter);
        stateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long itemID) {
                view.startAnimation(jumpAnimation);
                // Each tap replaces the listener on the shared animation, so navigation follows
                // the latest tapped row.
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        districtIntent = new Intent(PinCodeActivity.this, DistrictActivity.class);
                        // The slug, not the display label, is what DistrictActivity receives as
                        // "key".
                        String key = states.get(position).slug;
                        String name = states.get(position).name;
                        Bundle bundle = new Bundle();
                        bundle.putString("key", key);
                        bundle.putString("name", name);
                        districtIntent.putExtras(bundle);
                        startActivity(districtIntent);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            new FetchStatesTask().execute();
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final class FetchStatesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        // States parsed off the UI thread; onPostExecute hands them to the adapter's list.
        public final ArrayList<State> parsed = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PinCodeActivity.this);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting State Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The path is relative and resolved by ApiClient. A null result means nothing is
            // parsed, and the toast follows.
            JSONObject localJSONObj = ApiClient.fetchJson("states-india?data=1");
            if (localJSONObj != null) {
                try {
                    // An empty object or empty "data" array adds nothing. A missing field throws
                    // JSONException, which stops the loop; states parsed before it are kept, and
                    // the error is only logged.
                    if (localJSONObj.length() > 0) {
                        JSONArray stateArr = localJSONObj.getJSONArray("data");
                        int length = stateArr.length();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                State state = new State();
                                JSONObject obj = stateArr.getJSONObject(i);
                                String Namee = obj.getString("name");
                                String ShortName = obj.getString("short_name");
                                // Label combines both names: "Kerala" with short_name "KL" becomes
                                // "Kerala (KL)".
                                state.name = Namee + " (" + ShortName + ")";
                                state.slug = obj.getString("slug");
                                parsed.add(state);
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
            // The dialog is dismissed before the list is touched, so it closes on both success and
            // "No Data Found".
            progressDialog.dismiss();
            // Parsed states are appended on the UI thread, where the adapter reads the list.
            states.addAll(parsed);
            if (states.size() > 0) {
                stateAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinCodeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
