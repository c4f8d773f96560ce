/*
 * Shows the villages of one sub-district as a two-column grid below a banner ad. The "cityName"
 * extra names the sub-district; the "dis" preference written by Sub_Dis_Activity gives the
 * district asset to open, and the "stateName" preference is used to strip the suffix that file
 * name may carry, giving the key of the district's array. Within that array, the element whose
 * cityName matches contributes its village-name strings. Missing extras, assets or keys leave the
 * list empty or partly filled, and the screen still opens.
 */
package com.welmero.ifotech.All_village_map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CityAdapter;

import models.District;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AdUtils;

import app.ui.NoOpListenerC;

import app.home.VillageClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Village_Activity extends AppCompatActivity {
    public RecyclerView villageList;
  public ArrayList<JSONObject> items = new ArrayList<>();
    public ArrayList<District> villages = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village);
        // The ad unit id is looked up under the key "third_banner" and the size comes from
        // AdUtils; the view is added to the R.id.adView container before loading.
        String  BANNER_3= AdUtils.getAdUnitId(Village_Activity.this,"third_banner");
        RelativeLayout adContainerView = findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdUtils.getAdSize(Village_Activity.this));
        adView.setAdUnitId(BANNER_3);
        adView.setAdListener(new NoOpListenerC());
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        RelativeLayout back_btn = (RelativeLayout) findViewById(R.id.imgBack);
        back_btn.setOnClickListener(new VillageClickListener(this,1));

        ((TextView) findViewById(R.id.counter_text)).setText("Village Map");
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Show Ads...");
        Intent intent = getIntent();
        String villageName= intent.getStringExtra("cityName");
        if(villageName != null && !villageName.equals("")){

                // The chosen sub-district is saved under "city" before the asset is read, so it is
                // stored even if reading fails.
                getSharedPreferences("villageMap",Context.MODE_PRIVATE).edit().putString("city",villageName).apply();

            String disName  =getSharedPreferences("villageMap",Context.MODE_PRIVATE).getString("dis","");
            String fName  = disName;
            String stateName  =getSharedPreferences("villageMap",Context.MODE_PRIVATE).getString("stateName","");
                // The asset key drops the state suffix added for shared district names.
                if(fName.endsWith("-"+stateName)){
                    // For example, "East-Sikkim" becomes "East", while a district's own hyphen
                    // stays.
                    fName = fName.substring(0, fName.length()-stateName.length()-1);
                }

            JSONObject jObj = new JSONObject();
            try{
                // The file is opened by the full preference value, suffix included, while the
                // array is looked up by the stripped fName: "East-Sikkim" opens
                // district/East-Sikkim.json and reads its "East" array, matching how
                // Sub_Dis_Activity chose them.
                InputStream json= getAssets().open("district/"+disName+".json");
                int size=json.available();
                byte[] buffer=new byte[size];
                json.read(buffer);
                json.close();

                try{

                    jObj = new JSONObject(new String(buffer, "UTF-8"));
                    JSONArray jResults = jObj.getJSONArray(fName);
                    for(int i=0;i<jResults.length();i++)
                    {
                        JSONObject d=(JSONObject) jResults.get(i);
                        // The loop does not stop at a match, so every element with this cityName
                        // adds its villages, in order; with no match the list stays empty.
                        if(d.getString("cityName").equals(villageName)){
                            // Village names sit in an array keyed by the sub-district name itself,
                            // each entry a plain string.
                            JSONArray villageResult = d.getJSONArray(villageName);
                            for(int j=0;j<villageResult.length();j++) {
                                District villageObj = new District();
                                villageObj.name = villageResult.getString(j);
                                // Villages carry no code in the asset, so each gets an empty one.
                                villageObj.code = "";
                                villages.add(villageObj);
                            }

                        }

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
        }


        villageList = (RecyclerView) findViewById(R.id.village_list);
        villageList.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        villageList.setLayoutManager(gridLayoutManager);

        CityAdapter adapter = new CityAdapter(villages,this);
        villageList.setAdapter(adapter);
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
