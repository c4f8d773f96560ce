package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.ifotech.All_village_map.Activity.Category;

import org.junit.Test;

import java.util.List;

public class VillageMapTest extends AppTest {
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void statesToDistrictsToSubDistrictsToVillagesToMap() {
        Category category = launch(Category.class);
        tap(category, R.id.btn_village);
        State_Activity states = follow(category, State_Activity.class);
        RecyclerView stateList = states.findViewById(R.id.statewise_list);
        assertEquals(35, stateList.getAdapter().getItemCount());
        View sikkim = row(stateList, 29);
        assertEquals("[Sikkim, सिक्किम, State Code: SK]", texts(sikkim).toString());
        tap(sikkim.findViewById(R.id.state_card));

        DIstrict_Activity districts = follow(states, DIstrict_Activity.class);
        RecyclerView districtList = districts.findViewById(R.id.district_list);
        View east = row(districtList, 0);
        List<String> eastTexts = texts(east);
        assertEquals("East", eastTexts.get(0));
        assertTrue(eastTexts.get(1).startsWith("Total Villages - "));
        tap(east.findViewById(R.id.state_card));

        Sub_Dis_Activity subDistricts = follow(districts, Sub_Dis_Activity.class);
        View gangtok = row(subDistricts.findViewById(R.id.sub_dis_list), 0);
        assertEquals("[Gangtok, Total Villages - 5]", texts(gangtok).toString());
        tap(gangtok.findViewById(R.id.state_card));

        Village_Activity villages = follow(subDistricts, Village_Activity.class);
        RecyclerView villageList = villages.findViewById(R.id.village_list);
        assertEquals(5, villageList.getAdapter().getItemCount());
        View rumtek = row(villageList, 0);
        assertEquals("[Rumtek]", texts(rumtek).toString());
        tap(rumtek.findViewById(R.id.state_card));
        Intent map = nextStarted(villages);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.co.in/maps?q=Rumtek", map.getDataString());
    }
}
