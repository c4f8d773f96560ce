package com.welmero.ifotech.All_village_map;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.ApiClient;
import models.Entry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.adapters.EntryAdapter;
import app.ui.NetworkUtils;
import app.ui.NoOpListenerE;
import app.ui.SearchPinBackClickListener;

import app.ads.AdUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pin-code search screen. It loads results page by page from the API into one list, and tapping a
 * row opens PinDetailActivity for that office.
 */
public class SearchPinActivity extends AppCompatActivity {

    public String searchTerm ;
    /**
     * Becomes "yes" once the server reports the current page as its last page. The scroll listener
     * then stops asking for more pages, until the search text changes.
     */
    public String endReached = "no";
    /**
     * True while a page request is in flight, and after a failed one until the user scrolls. It
     * keeps scrolling and the list's own layout passes from starting overlapping requests.
     */
    public boolean loading = false;
    /** Set when a page request brings no page; the user's next scroll asks for that page again. */
    public boolean pageFailed = false;
    /**
     * One-based page number sent with the next request. It advances after each parsed response and
     * goes back to 1 when the search text changes.
     */
    public int page = 1;

    public EditText searchInput;

    public RelativeLayout backButton ;



    public ListView listView;
    public ProgressBar progressBar;
    public EntryAdapter adapter;
    public ArrayList<Entry> results;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pin);
        String  BANNER_3= AdUtils.getAdUnitId(SearchPinActivity.this,"third_banner");
        RelativeLayout adContainerView = findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdUtils.getAdSize(SearchPinActivity.this));
        adView.setAdUnitId(BANNER_3);
        adView.setAdListener(new NoOpListenerE());
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        backButton = (RelativeLayout) findViewById(R.id.imgBack);
        backButton.setOnClickListener(new SearchPinBackClickListener(this));

        ((TextView) findViewById(R.id.counter_text)).setText("Search");

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras. Without any, getExtras() returns null and this
        // line throws.
        searchTerm = extras.getString("search_term");

        ((TextView) findViewById(R.id.counter_text)).setText("Search");

        backButton = (RelativeLayout) findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);

        // A view keeps only one click listener, so this replaces the one set above, and back
        // presses go through onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        searchInput = (EditText) findViewById(R.id.pin_search);
        searchInput.setText(searchTerm);

        // Must run before the listeners below are attached, because it is what assigns listView.
        initList();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);







            listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        Intent i = new Intent(SearchPinActivity.this,PinDetailActivity.class);

                        // The position indexes results, which is the adapter's own backing list,
                        // so the tapped row and the entry always match.
                        String  key = results.get(position).path;
                        String  name = results.get(position).name;

                        Bundle bundle = new Bundle();
                        // "key" is the state/district/office path built in SearchTask, and "name"
                        // is the displayed title.
                        bundle.putString("key",key);
                        bundle.putString("name",name);
                        bundle.putString("type", "post");
                        i.putExtras(bundle);
                        startActivity(i);


                    }
            });


            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    if (pageFailed) {
                        pageFailed = false;
                        loading = false;
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                    // Load the next page once the end of the list is visible.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        if(loading == false){
                            if (endReached == "no"){
                                startSearch();
                            }
                        }

                    }
                }
            });


            searchInput.addTextChangedListener(new TextWatcher() {
                public Timer timer = new Timer();
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Clearing the field schedules nothing, so the previous results stay on
                        // screen.
                        if (charSequence.length() != 0){
                            searchTerm = searchInput.getText().toString();

                            // Restart the search one second after typing stops.
                            timer.cancel();
                            // A cancelled java.util.Timer cannot schedule again, so each keystroke
                            // needs a fresh timer.
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the timer's own thread. The list and
                                    // adapter must be replaced on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A new term restarts at page 1 with a new empty list,
                                            // so rows from the earlier term are dropped, and its
                                            // pages are not yet at their end.
                                            page=1;
                                            endReached = "no";
                                            initList();
                                            startSearch();

                                        }
                                    });
                                }
                            }, 1000);
                        }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

    }


    /**
     * Starts one SearchTask when a network is available and otherwise only shows a toast. It
     * always returns true.
     */
    public final Boolean startSearch() {
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            new SearchTask().execute();
        }
        else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();

        }
        return true;
    }
    /**
     * Replaces results and adapter with new empty ones. A SearchTask started for an earlier list
     * then adds nothing.
     */
    public final Boolean initList(){
        results = new ArrayList<>();

        adapter = new EntryAdapter(this,  results);
        listView = (ListView) findViewById(R.id.listViewSearch);


        listView.setAdapter(adapter);
        return true;
    }

    /**
     * Fetches the page given by page for searchTerm. On the UI thread it then appends the page's
     * rows to results and refreshes the list, unless a new search term has replaced results.
     */
    public final class SearchTask extends AsyncTask<Void, Void, Void> {
        // The list of the search this page belongs to, and what was read of the page off the UI
        // thread.
        public final ArrayList<Entry> list = results;
        public final ArrayList<Entry> rows = new ArrayList<>();
        public boolean pageRead, lastPage;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            loading = true;
            pageFailed = false;

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... voids) {

            // For example, page 2 and term "Delhi" request "pincode-search?data=1&page=2&q=Delhi".
            JSONObject json = ApiClient.fetchJson("pincode-search?data="+1+"&page="+page+"&q="+ searchTerm);

            // A null response adds no rows, and page does not advance.
            if(json != null){
                try{

                    if(json.length()>0){

                        JSONObject data = json.getJSONObject("data");

                        JSONArray resultSet = data.getJSONArray("data");
                        // Both values are compared as strings, so "3" and "3" mark the end.
                        if(data.getString("current_page").equals(data.getString("last_page"))){
                             lastPage = true;
                        }
                        int ln = resultSet.length();

                        if (ln>0){


                            for(int i = 0; i < resultSet.length(); i++) {

                                JSONObject curr = resultSet.getJSONObject(i);

                                String office  = curr.getString("officename");
                                String district  = curr.getString("districtname");
                                String pincode  = curr.getString("pincode");
                                // The state comes from a nested object, and only its slug goes
                                // into the path.
                                String state  = curr.getJSONObject("state").getString("slug");

                                Entry pinResult = new Entry();
                                // For example, office "Karol Bagh" with pincode "110005" gives the
                                // title "Karol Bagh - 110005".
                                pinResult.name = office+" - "+pincode;
                                pinResult.path = state+"/"+district+"/"+ office;
                                // Spaces in all three parts become underscores. For example,
                                // "delhi/Central Delhi/Karol Bagh" becomes
                                // "delhi/Central_Delhi/Karol_Bagh".
                                pinResult.path = pinResult.path.replace(" ","_");

                                rows.add(pinResult);

                            }
                        }

                        // page advances even when the page had no rows.
                        pageRead = true;

                    }

                }catch (JSONException e) {

                    // A missing key stops parsing. The page's rows are dropped, and page does not
                    // advance.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (list != results) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (pageRead) {
                loading = false;
                results.addAll(rows);
                page++;
                if (lastPage) {
                    endReached = "yes";
                }
            } else {
                pageFailed = true;
            }

            // results holds every page loaded so far, so the toast shows only when the whole
            // search has no rows.
            if(results.size() > 0){
                adapter.notifyDataSetChanged();

            }
            else{
                Toast.makeText(SearchPinActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() { super.onBackPressed(); }


}
