package com.welmero.ifotech.All_village_map.locationinfo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welmero.ifotech.All_village_map.R;

import app.compass.ClickRouter;

/**
 * A map with a details panel that the details button shows and hides.
 */
public class MapDetails extends AppCompatActivity {
    public View detailsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        detailsView = findViewById(R.id.details);
        findViewById(R.id.btn_details).setOnClickListener(new ClickRouter(this, 1));
    }
}
