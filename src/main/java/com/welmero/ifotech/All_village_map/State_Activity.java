/*
 * Reads the bundled country.json asset, a JSON array of states, into StateDetail objects and shows
 * them in a one-column list. Parsing runs synchronously in onCreate before the RecyclerView is set
 * up, so the adapter is built over the finished states list. A read or parse failure is printed
 * and the screen still opens, showing whatever states were added before it.
 */
package com.welmero.ifotech.All_village_map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StateAdapter;

import models.StateDetail;

import app.ui.StateBackClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class State_Activity extends AppCompatActivity {
    public RecyclerView stateList;
   public ArrayList<JSONObject> items = new ArrayList<>();
  /**
   * Filled once in onCreate, in the order of the asset's array; the adapter is given this same
   * list object.
   */
  public ArrayList<StateDetail> states = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);

        RelativeLayout back_btn = (RelativeLayout) findViewById(R.id.imgBack);
        back_btn.setOnClickListener(new StateBackClickListener(this));
        ((TextView) findViewById(R.id.counter_text)).setText("State");
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Show Ads...");



        try{
            InputStream json= getAssets().open("country.json");
            // The buffer is sized from available() and the bytes are decoded as UTF-8 when parsed
            // below.
            int size=json.available();
            byte[] buffer=new byte[size];
            json.read(buffer);
            json.close();

            try{
                JSONArray jResults = new JSONArray(new String(buffer, "UTF-8"));

                for(int i=0;i<jResults.length();i++)
                {
                    StateDetail countryObj = new StateDetail();
                    JSONObject d=(JSONObject) jResults.get(i);
                    // A missing stateCode, stateName or statehindi key throws JSONException, which
                    // ends the loop; states parsed before that element stay in the list.
                    countryObj.code = d.getString("stateCode");
                    countryObj.name = d.getString("stateName");
                   countryObj.hindiName = d.getString("statehindi");
                    states.add(countryObj);

                }
                System.out.print(items.size());

            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        catch (IOException ex){
            ex.printStackTrace();
        }

        stateList = (RecyclerView) findViewById(R.id.statewise_list);
        stateList.setHasFixedSize(true);

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        stateList.setLayoutManager(gridLayoutManager);

        StateAdapter adapter = new StateAdapter(this,states);
        stateList.setAdapter(adapter);

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
