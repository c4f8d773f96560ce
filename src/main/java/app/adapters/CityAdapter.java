/*
 * Feeds a RecyclerView with one card per District, showing its name, and opens a map search for
 * that name when the card is tapped. The holder looks up its three views once, and
 * onBindViewHolder fills them from the list. The same bind attaches a click listener that reads
 * the list entry again at tap time. Every row gets its own view type and is marked not recyclable,
 * so a holder stays bound to the position it was first bound to.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.ifotech.All_village_map.R;

import models.District;

import java.util.ArrayList;

public final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<District> cities;

    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView codeView;
        public RelativeLayout cardView;
        public TextView nameView;

        public CityViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.state_name);
            this.codeView = view.findViewById(R.id.state_code);
            this.cardView = view.findViewById(R.id.state_card);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        ArrayList<District> arrayList = this.cities;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so pooled holders are never
        // shared across positions; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ((CityViewHolder) holder).nameView.setText(this.cities.get(position).name);
        ((CityViewHolder) holder).nameView.setSelected(true);
        ((CityViewHolder) holder).codeView.setVisibility(View.GONE);
        // The count line is hidden but still filled: code is shown as the village total, e.g. code
        // "412" becomes "Total Villages - 412".
        StringBuilder text = new StringBuilder("Total Villages - ");
        text.append(this.cities.get(position).code);
        ((CityViewHolder) holder).codeView.setText(text.toString());
        ((CityViewHolder) holder).codeView.setSelected(true);
        ((CityViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open the place in Google Maps
                StringBuilder builder = new StringBuilder("http://maps.google.co.in/maps?q=")
                        .append(Uri.encode(CityAdapter.this.cities.get(position).name));
                // Uri.encode escapes the name for the q= parameter, e.g. "Navi Mumbai" becomes
                // "Navi%20Mumbai"; setClassName then targets one specific maps activity instead of
                // letting the system choose.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(builder.toString()));
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                CityAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_card, parent, false));
    }

    public CityAdapter(ArrayList<District> cities, Context context) {
        this.context = context;
        this.cities = cities;
    }
}
