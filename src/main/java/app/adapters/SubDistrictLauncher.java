/*
 * Runs after a district tap. It opens Sub_Dis_Activity with the district's name under the extra
 * key stateName, shows the interstitial if one has loaded, then dismisses the progress dialog.
 */
package app.adapters;

import android.content.Intent;

import com.welmero.ifotech.All_village_map.Sub_Dis_Activity;

import java.util.Objects;

import interstitial.AdHandle;

public final class SubDistrictLauncher implements Runnable {
    public final DistrictAdapter adapter;
    public final int position;
    public SubDistrictLauncher(DistrictAdapter districtAdapter, int position) {
        adapter = districtAdapter;
        this.position = position;
    }
    @Override
    public final void run() {
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context, Sub_Dis_Activity.class);
        intent.putExtra("stateName", adapter.districts.get(position).name);
        adapter.context.startActivity(intent);
        // Null here means the latest load failed or has not finished, and navigation goes ahead
        // without an ad.
        AdHandle adHandle = adapter.adInterstitial;
        if (adHandle != null) {
            adHandle.show(adapter.activity);
        }
        adapter.progressDialog.dismiss();
    }
}
