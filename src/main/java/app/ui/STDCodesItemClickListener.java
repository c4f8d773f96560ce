/*
 * On a list tap, saves the tapped row's item into activity.selectedCity as a String and toggles
 * the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.welmero.ifotech.All_village_map.STDCodesActivity;

public final class STDCodesItemClickListener implements AdapterView.OnItemClickListener {
    public final STDCodesActivity activity;

    public STDCodesItemClickListener(final STDCodesActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The cast assumes the adapter holds Strings; an item of any other type throws
        // ClassCastException here.
        activity.selectedCity = (String) adapterView.getItemAtPosition(position);
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // successive taps alternate between the two.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
