/*
 * Opens Village_Activity for one row of a CountryAdapter and passes that row's name under the
 * extra key cityName. The position is fixed when the listener is built.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.welmero.ifotech.All_village_map.Village_Activity;

import java.util.Objects;

public final class CityClickListener implements View.OnClickListener {
    public final CountryAdapter adapter;
    public final int position;

    public CityClickListener(CountryAdapter countryAdapter, int position) {
        adapter = countryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException before any intent is built if the listener was made
        // without an adapter.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.activity, Village_Activity.class);
        intent.putExtra("cityName", adapter.countries.get(position).name);
        adapter.activity.startActivity(intent);
    }
}
