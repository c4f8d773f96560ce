/*
 * Binds a list of District items to cards in a RecyclerView and drives the ad step that comes
 * before opening a district. Each bind creates the progress dialog and starts an interstitial
 * load, and DistrictAdLoadCallback writes the result into adInterstitial. A card tap goes through
 * SubDistrictClickListener, which shows that dialog. SubDistrictLauncher later reads both fields
 * to open the next screen, show any loaded ad and dismiss the dialog.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.ifotech.All_village_map.DIstrict_Activity;
import com.welmero.ifotech.All_village_map.R;

import models.District;

import com.google.android.gms.ads.AdRequest;
import interstitial.AdHandle;

import app.ads.AdUtils;

import java.util.ArrayList;

public final class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DIstrict_Activity activity;
    /**
     * Null until a load succeeds, and set back to null when a later load fails;
     * SubDistrictLauncher shows the ad only when this is non-null.
     */
    public AdHandle adInterstitial;
    public Context context;
    public ArrayList<District> districts;
    /**
     * Replaced on every bind, so a click shows, and later dismisses, whichever dialog the most
     * recent bind created.
     */
    public ProgressDialog progressDialog;

    public static final class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView codeView;
        public RelativeLayout cardView;
        public TextView nameView;

        public DistrictViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.state_name);
            codeView = (TextView) view.findViewById(R.id.state_code);
            cardView = (RelativeLayout) view.findViewById(R.id.state_card);
        }
    }

    public DistrictAdapter(DIstrict_Activity districtActivity, Context context, ArrayList<District> districts) {
        this.context = context;
        activity = districtActivity;
        this.districts = districts;
    }

    @Override
    public final int getItemCount() {
        ArrayList<District> list = districts;
        // A null list counts as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type gives each row its own holder pool, so a holder is
        // only ever reused at the same position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgressDialog dialog = new ProgressDialog(activity, R.style.MyDialog);
        progressDialog = dialog;
        dialog.setMessage("Show Ads...");
        // Every bind starts a new load, and whichever load finishes last decides what
        // adInterstitial holds.
        AdHandle.load(activity, AdUtils.getAdUnitId(activity, "second_interstitial"), new AdRequest(new AdRequest.Builder()), new DistrictAdLoadCallback(this));
        DistrictViewHolder districtViewHolder = (DistrictViewHolder) holder;
        districtViewHolder.nameView.setText(districts.get(position).name);
        districtViewHolder.nameView.setSelected(true);
        String totalVillages = districts.get(position).code;
        districtViewHolder.codeView.setText("Total Villages - " + totalVillages);
        districtViewHolder.codeView.setSelected(true);
        districtViewHolder.cardView.setOnClickListener(new SubDistrictClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DistrictViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_card, viewGroup, false));
    }
}
