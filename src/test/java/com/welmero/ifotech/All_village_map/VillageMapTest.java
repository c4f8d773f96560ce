/*
 * Robolectric tests of the village-map browsing screens, which lead from Category through the
 * state, district, sub-district and village lists to a Google Maps search for the village. row()
 * scrolls a RecyclerView to a position and waits, so the row's view holder is bound before it is
 * read or tapped. The second test checks how a chosen district is stored in the villageMap
 * preferences. North Goa is stored as it stands, while East under Goa is stored as "East-Goa" and
 * then finds no sub-districts.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.ifotech.All_village_map.Activity.Category;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VillageMapTest extends AppTest {
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out. The
        // list is therefore scrolled to the row and given 100 ms before the holder is looked up.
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
        // There are 35 states in all, and Sikkim sits at position 29.
        assertEquals(35, stateList.getAdapter().getItemCount());
        View sikkim = row(stateList, 29);
        // The Sikkim row shows the English name, the Hindi name and the state code.
        assertEquals("[Sikkim, सिक्किम, State Code: SK]", texts(sikkim).toString());
        // Every level opens its next screen from the row's state_card view, not from the row
        // itself.
        tap(sikkim.findViewById(R.id.state_card));

        DIstrict_Activity districts = follow(states, DIstrict_Activity.class);
        RecyclerView districtList = districts.findViewById(R.id.district_list);
        View east = row(districtList, 0);
        // The district card shows the name "East" alone together with its village total of 15.
        assertEquals("[East, Total Villages - 15]", texts(east).toString());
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
        // The village tap opens a maps.google.co.in search for the village name, not a geo:
        // intent.
        assertEquals("http://maps.google.co.in/maps?q=Rumtek", map.getDataString());
    }

    @Test
    public void onlySharedDistrictNamesTakeTheStateAsSuffix() {
        // The district screen is launched directly for Goa through the contactName extra, and Goa
        // has two districts.
        Intent goa = new Intent(RuntimeEnvironment.getApplication(), DIstrict_Activity.class).putExtra("contactName", "Goa");
        DIstrict_Activity districts = launch(DIstrict_Activity.class, goa);
        assertEquals(2, ((RecyclerView) districts.findViewById(R.id.district_list)).getAdapter().getItemCount());
        tap(row(districts.findViewById(R.id.district_list), 0).findViewById(R.id.state_card));
        Sub_Dis_Activity northGoa = follow(districts, Sub_Dis_Activity.class);
        assertEquals("North Goa", northGoa.getSharedPreferences("villageMap", 0).getString("dis", null));
        RecyclerView cities = northGoa.findViewById(R.id.sub_dis_list);
        assertEquals(4, cities.getAdapter().getItemCount());
        tap(row(cities, 0).findViewById(R.id.state_card));
        Village_Activity villages = follow(northGoa, Village_Activity.class);
        assertTrue(((RecyclerView) villages.findViewById(R.id.village_list)).getAdapter().getItemCount() > 0);

        // The sub-district screen is launched directly with stateName "East". It stores "East-Goa"
        // as the district and finds no sub-districts under that name.
        Intent east = new Intent(RuntimeEnvironment.getApplication(), Sub_Dis_Activity.class).putExtra("stateName", "East");
        Sub_Dis_Activity eastOfGoa = launch(Sub_Dis_Activity.class, east);
        assertEquals("East-Goa", eastOfGoa.getSharedPreferences("villageMap", 0).getString("dis", null));
        assertEquals(0, ((RecyclerView) eastOfGoa.findViewById(R.id.sub_dis_list)).getAdapter().getItemCount());
    }
}
