package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.welmero.ifotech.All_village_map.model.Code_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PinCodeTest extends AppTest {
    static List<String> rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle(2500);
    }

    static void scrollToEnd(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        list.setSelection(list.getAdapter().getCount() - 1);
        idle(100);
    }

    static PinDetailActivity detail(String key, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinDetailActivity.class)
                .putExtra("key", key).putExtra("name", key).putExtra("type", type);
        return launch(PinDetailActivity.class, intent);
    }

    static final String GANGTOK_BAZAR = "Post Office Gangtok Bazar Details Post Office: Gangtok Bazar PIN Code: 737101"
            + " District: East Sikkim State: Sikkim Office Type: S.O Delivery: Non-Delivery Division: Sikkim Region: North Bengal"
            + " Circle: West Bengal Taluk: Gangtok Telephone: 03592-202245 Head Office: Gangtok H.O Sub Office: NA";

    @Test
    public void pinTextToResultsToDetail() {
        Code_Activity codes = launch(Code_Activity.class);
        tap(codes, R.id.btn_pin);
        PinMainActivity pinMain = follow(codes, PinMainActivity.class);
        ((EditText) pinMain.findViewById(R.id.pin_search)).setText("737101");
        tap(pinMain, R.id.search_pin);
        SearchPinActivity search = follow(pinMain, SearchPinActivity.class);
        assertEquals("[Gangtok - 737101, Gangtok Bazar - 737101]", rows(search, R.id.listViewSearch).toString());
        tapRow(search, R.id.listViewSearch, 1);
        PinDetailActivity detail = follow(search, PinDetailActivity.class);
        assertEquals("[" + GANGTOK_BAZAR + "]", rows(detail, R.id.listView).toString());
    }

    @Test
    public void statesToDistrictsToPostOfficesToDetail() {
        PinMainActivity pinMain = launch(PinMainActivity.class);
        tap(pinMain, R.id.search_state);
        PinCodeActivity states = follow(pinMain, PinCodeActivity.class);
        assertEquals("[Sikkim (SK), Goa (GA), Delhi (DL)]", rows(states, R.id.listView).toString());
        tapRow(states, R.id.listView, 0);
        DistrictActivity districts = follow(states, DistrictActivity.class);
        assertEquals("[East Sikkim, West Sikkim, South Sikkim, North Sikkim]", rows(districts, R.id.listView).toString());
        tapRow(districts, R.id.listView, 0);
        PostPlaceActivity offices = follow(districts, PostPlaceActivity.class);
        assertEquals("Gangtok Bazar - 737101", rows(offices, R.id.listView).get(1));
        tapRow(offices, R.id.listView, 1);
        PinDetailActivity detail = follow(offices, PinDetailActivity.class);
        assertEquals("[" + GANGTOK_BAZAR + "]", rows(detail, R.id.listView).toString());
    }

    @Test
    public void detailLinksOpenTheDistrictThePinAndTheState() {
        PinDetailActivity detail = detail("sikkim/East_Sikkim/Gangtok_Bazar", "post");
        ListView list = detail.findViewById(R.id.listView);
        list.getChildAt(0).findViewById(R.id.textViewName).performClick();
        assertNull("the office shown opens no copy of itself", nextStarted(detail));
        list.getChildAt(0).findViewById(R.id.textViewDistrict).performClick();
        Intent district = nextStarted(detail);
        assertEquals(PostPlaceActivity.class.getName(), district.getComponent().getClassName());
        assertEquals("sikkim/East_Sikkim", district.getStringExtra("key"));
        list.getChildAt(0).findViewById(R.id.textViewState).performClick();
        assertEquals("sikkim", nextStarted(detail).getStringExtra("key"));
        list.getChildAt(0).findViewById(R.id.textViewPincode).performClick();
        PinDetailActivity pin = follow(detail, PinDetailActivity.class);
        assertEquals(2, rows(pin, R.id.listView).size());
        assertEquals("pin", pin.lookupType);
        assertTrue(rows(pin, R.id.listView).get(0).contains(" State: Sikkim Office Type: "));
        ((ListView) pin.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.textViewState).performClick();
        assertEquals("sikkim", nextStarted(pin).getStringExtra("key"));
    }

    @Test
    public void postOfficesPageUntilTheLastPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostPlaceActivity.class)
                .putExtra("key", "goa/North_Goa").putExtra("name", "North Goa");
        PostPlaceActivity offices = launch(PostPlaceActivity.class, intent);
        assertEquals(10, rows(offices, R.id.listView).size());
        assertEquals("no", offices.endReached);
        scrollToEnd(offices, R.id.listView);
        assertEquals(15, rows(offices, R.id.listView).size());
        assertEquals("yes", offices.endReached);
        scrollToEnd(offices, R.id.listView);
        assertEquals(3, offices.page);
        assertEquals("goa/North_Goa/Panaji", offices.postOffices.get(0).path);
    }

    @Test
    public void searchPagesAndStartsOverOnANewTerm() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPinActivity.class).putExtra("search_term", "4035");
        SearchPinActivity search = launch(SearchPinActivity.class, intent);
        assertEquals(10, rows(search, R.id.listViewSearch).size());
        scrollToEnd(search, R.id.listViewSearch);
        List<String> all = rows(search, R.id.listViewSearch);
        assertEquals("yes", search.endReached);
        ((EditText) search.findViewById(R.id.pin_search)).setText("Delhi");
        Thread.sleep(1300);
        idle(100);
        assertEquals("Darya Ganj - 110002", rows(search, R.id.listViewSearch).get(0));
        assertEquals(10, rows(search, R.id.listViewSearch).size());
        scrollToEnd(search, R.id.listViewSearch);
        assertEquals(16, rows(search, R.id.listViewSearch).size());
        assertTrue(all.size() > 10);
    }

    @Test
    public void emptyPinWarnsAndUnknownPinFindsNothing() {
        PinMainActivity pinMain = launch(PinMainActivity.class);
        tap(pinMain, R.id.search_pin);
        assertNull(nextStarted(pinMain));
        assertEquals(pinMain.getString(R.string.warning_search), ShadowToast.getTextOfLatestToast());
        PinDetailActivity unknown = detail("999999", "pin");
        assertEquals(0, rows(unknown, R.id.listView).size());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineListsStayEmpty() {
        HomeTest.offline();
        PinCodeActivity states = launch(PinCodeActivity.class);
        assertEquals(0, rows(states, R.id.listView).size());
        assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
    }
}
