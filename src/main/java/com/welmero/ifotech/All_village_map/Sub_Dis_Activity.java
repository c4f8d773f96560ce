/*
 * Lists the sub-districts of the district named by the "stateName" intent extra as a two-column
 * grid of District objects. That name, with the state from shared preferences appended for a few
 * repeated names, picks the asset file, while the plain name picks the array inside it. The chosen
 * file name is saved under "dis" in the villageMap preferences, where Village_Activity reads it to
 * open the same file.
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

import app.adapters.CountryAdapter;

import models.District;

import app.home.HomeAnimationClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sub_Dis_Activity extends AppCompatActivity {
    public RecyclerView subDistrictList;
  public ArrayList<JSONObject> items = new ArrayList<>();
 public String[] districts = new String[]{"Aurangabad", "Bilaspur", "East", "Hamirpur", "North", "Raigarh", "South", "West"};
   public ArrayList<District> cities = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_dis);

        RelativeLayout back_btn = (RelativeLayout) findViewById(R.id.imgBack);
        back_btn.setOnClickListener(new HomeAnimationClickListener(this,1));

        ((TextView) findViewById(R.id.counter_text)).setText("Sub-District");
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait Show Ads.....");
        Intent intent = getIntent();
        String name= intent.getStringExtra("stateName");
        // With no name the asset is not read, and the grid is still set up over the empty cities
        // list.
        if(name != null && !name.equals("")){

            String countryName  =getSharedPreferences("villageMap",Context.MODE_PRIVATE).getString("stateName","");
            String fName = name;
            // District names found in several states get the state name appended to pick the right asset.
            for(String country:districts) {
                // Once matched, fName carries a suffix, so no later entry can match again. For
                // example, "East" with state "Sikkim" gives "East-Sikkim" and the asset
                // district/East-Sikkim.json; a name not in districts is used as it is.
                if (fName.equals(country)) {
                    fName = name + "-" + countryName;
                }
            }



            // Saved before the asset is opened, so it is stored even when the file cannot be read.
            getSharedPreferences("villageMap",Context.MODE_PRIVATE).edit().putString("dis",fName).apply();

            JSONObject jObj = new JSONObject();
            try{
                InputStream json= getAssets().open("district/"+fName+".json");
                int size=json.available();
                byte[] buffer=new byte[size];
                json.read(buffer);
                json.close();

                try{


                     jObj = new JSONObject(new String(buffer, "UTF-8"));
                     // The array key is the name as passed, without the state suffix.
                     JSONArray jResults = jObj.getJSONArray(name);
                    for(int i=0;i<jResults.length();i++)
                    {
                        District countryObj = new District();
                        JSONObject d=(JSONObject) jResults.get(i);
                        // Each element needs cityCode and cityName; a missing key throws, ends the
                        // loop, and keeps the cities already added.
                        countryObj.code = d.getString("cityCode");
                        countryObj.name = d.getString("cityName");
                        cities.add(countryObj);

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


        subDistrictList = (RecyclerView) findViewById(R.id.sub_dis_list);
        subDistrictList.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        subDistrictList.setLayoutManager(gridLayoutManager);

        CountryAdapter adapter = new CountryAdapter(cities,this);
        subDistrictList.setAdapter(adapter);

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
