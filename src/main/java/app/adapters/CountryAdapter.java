/*
 * Binds District entries to country_card views in a RecyclerView, showing each name and its code
 * as a village total. Taps are handed to a CityClickListener created on every bind with this
 * adapter and the row position.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.ifotech.All_village_map.R;

import models.District;

import java.util.ArrayList;

public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<District> countries;

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView codeView;
        public RelativeLayout cardView;
        public TextView nameView;

        public CountryViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.state_name);
            this.codeView = view.findViewById(R.id.state_code);
            this.cardView = view.findViewById(R.id.state_card);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null.
        ArrayList<District> arrayList = this.countries;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for that same position.
        return position;
    }

    /**
     * Each bind installs a new listener carrying the current position, replacing one set by an
     * earlier bind; e.g. code "87" displays "Total Villages - 87".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CountryViewHolder) holder).nameView.setText(this.countries.get(position).name);
        ((CountryViewHolder) holder).codeView.setText("Total Villages - " + this.countries.get(position).code);
        ((CountryViewHolder) holder).cardView.setOnClickListener(new CityClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.country_card, parent, false));
    }

    public CountryAdapter(ArrayList<District> countries, Activity activity) {
        this.activity = activity;
        this.countries = countries;
    }
}
