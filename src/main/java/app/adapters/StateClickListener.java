/*
 * Opens DIstrict_Activity for the tapped state and puts that row's name under the extra key
 * contactName. The adapter and position are fixed when StateAdapter binds the row.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.welmero.ifotech.All_village_map.DIstrict_Activity;

import java.util.Objects;

public final class StateClickListener implements View.OnClickListener {
    public final StateAdapter adapter;
    public final int position;

    public StateClickListener(StateAdapter stateAdapter, int position) {
        adapter = stateAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Throws before the intent is built if no adapter was supplied.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.activity, DIstrict_Activity.class);
        intent.putExtra("contactName", adapter.states.get(position).name);
        adapter.activity.startActivity(intent);
    }
}
