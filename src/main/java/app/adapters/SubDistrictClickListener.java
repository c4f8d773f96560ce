/*
 * Handles a tap on a district card: it shows the adapter's current progress dialog and schedules
 * SubDistrictLauncher, which does the navigation and the ad step.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

public final class SubDistrictClickListener implements View.OnClickListener {
    public final DistrictAdapter adapter;
    public final int position;

    public SubDistrictClickListener(DistrictAdapter districtAdapter, int position) {
        adapter = districtAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // progressDialog is created in onBindViewHolder, so a bind must already have run;
        // SubDistrictLauncher dismisses it later.
        adapter.progressDialog.show();
        // Open the sub-district screen after a one-second delay.
        new Handler().postDelayed(new SubDistrictLauncher(adapter, position), 1000);
    }
}
