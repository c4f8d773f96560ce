/*
 * Exercises the STD and ISD code screens: a city or country is typed or picked from the
 * suggestions, Search is tapped, and the code, name and map marker are checked. places registers
 * the two names for the AppTest geocoder, keyed in lower case because that geocoder trims and
 * lowercases the queried name. pick, withText and search reproduce user actions without a real
 * dropdown.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CodesTest extends AppTest {
    @Before
    public void places() {
        PlacesGeocoder.PLACES.put("mumbai", address(19.07, 72.88, "Mumbai", "Mumbai", "Maharashtra", "India"));
        PlacesGeocoder.PLACES.put("japan", address(36.2, 138.25, null, null, null, "Japan"));
    }

    /** Types the name and picks it from the suggestions. */
    static void pick(AutoCompleteTextView input, String name) {
        // Idling lets work posted to the main looper run before the suggestions are read.
        input.setText(name);
        idle(100);
        ListAdapter suggestions = input.getAdapter();
        // onItemClick needs an AdapterView parent, so a throwaway ListView wraps the same adapter;
        // the clicked view is null, and position and id are both i.
        ListView list = new ListView(input.getContext());
        list.setAdapter(suggestions);
        for (int i = 0; i < suggestions.getCount(); i++) {
            // Only an item equal to the whole name counts, so a longer suggestion that merely
            // starts with the name is not picked.
            if (name.equals(suggestions.getItem(i))) {
                input.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not suggested");
    }

    static View withText(View view, String text) {
        // contentEquals compares characters, so a label held as a Spannable or another
        // CharSequence still matches; the search is depth first and returns the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void search(android.app.Activity activity) {
        tap(withText(activity.getWindow().getDecorView(), "Search"));
    }

    static void assertMarkedAt(GoogleMap map, double latitude, double longitude) {
        // Exactly one marker is expected; latitude is read from that marker and longitude from the
        // camera target, and the zoom must be exactly 3.
        assertEquals(1, map.markers.size());
        assertEquals(latitude, map.markers.get(0).position.latitude, 1e-9);
        assertEquals(longitude, map.cameraTarget.longitude, 1e-9);
        assertEquals(3f, map.cameraZoom, 0f);
    }

    @Test
    public void stdCodeOfAPickedCityWithItsPlaceOnTheMap() {
        STDCodesActivity std = launch(STDCodesActivity.class);
        AutoCompleteTextView input = std.findViewById(R.id.autoCompleteTextView);
        // The default country is expected to offer 35 cities as suggestions.
        assertEquals(35, input.getAdapter().getCount());
        pick(input, "Mumbai");
        search(std);
        assertEquals(View.VISIBLE, std.findViewById(R.id.isdcodedata).getVisibility());
        assertEquals("Mumbai", text(std, R.id.conNameTv));
        assertEquals("022", text(std, R.id.codetv));
        assertMarkedAt(std.googleMap, 19.07, 72.88);

        ((Spinner) std.findViewById(R.id.contries)).setSelection(1);
        idle(100);
        assertEquals("", input.getText().toString());
        assertEquals("Karachi", input.getAdapter().getItem(0));
        // img_expand toggles rel_top between GONE and VISIBLE.
        tap(std, R.id.img_expand);
        assertEquals(View.GONE, std.findViewById(R.id.rel_top).getVisibility());
        tap(std, R.id.img_expand);
        assertEquals(View.VISIBLE, std.findViewById(R.id.rel_top).getVisibility());
    }

    @Test
    public void stdSearchNeedsAPickedCityThatTheCountryLists() {
        STDCodesActivity std = launch(STDCodesActivity.class);
        AutoCompleteTextView input = std.findViewById(R.id.autoCompleteTextView);
        // A typed name that was not picked from the suggestions is refused with a toast asking for
        // a selection.
        input.setText("Mumbai");
        search(std);
        assertEquals("Please Select a City Name", ShadowToast.getTextOfLatestToast());
        pick(input, "Mumbai");
        ((Spinner) std.findViewById(R.id.contries)).setSelection(3);
        idle(100);
        input.setText("London");
        search(std);
        assertEquals("Please Enter a valid City name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, std.findViewById(R.id.isdcodedata).getVisibility());
    }

    @Test
    public void isdCodeOfAPickedCountryWithItsPlaceOnTheMap() {
        ISDCodesActivity isd = launch(ISDCodesActivity.class);
        search(isd);
        assertEquals("Please Enter a Country Name", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView input = isd.findViewById(R.id.autoCompleteTextView);
        assertTrue(input.getAdapter().getCount() > 35);
        // Unlike on the STD screen, a typed country that was not picked is enough to show its
        // code.
        input.setText("Japan");
        search(isd);
        assertEquals("+81", text(isd, R.id.codetv));
        pick(input, "Japan");
        search(isd);
        assertEquals("Japan", text(isd, R.id.conNameTv));
        assertEquals("+81", text(isd, R.id.codetv));
        assertMarkedAt(isd.googleMap, 36.2, 138.25);
    }

    @Test
    public void codeSearchesLookUpThePlaceOffTheMainThread() throws InterruptedException {
        STDCodesActivity std = launch(STDCodesActivity.class);
        pick(std.findViewById(R.id.autoCompleteTextView), "Mumbai");
        // offMainThread queues the screens' background work and runs it on worker threads, so
        // PlacesGeocoder.onMainThread stays false only if neither lookup ran on the main looper.
        offMainThread(() -> search(std));
        assertMarkedAt(std.googleMap, 19.07, 72.88);
        ISDCodesActivity isd = launch(ISDCodesActivity.class);
        pick(isd.findViewById(R.id.autoCompleteTextView), "Japan");
        offMainThread(() -> search(isd));
        assertMarkedAt(isd.googleMap, 36.2, 138.25);
        assertFalse(PlacesGeocoder.onMainThread);
    }
}
