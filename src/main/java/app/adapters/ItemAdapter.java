/*
 * Shows each DistrictItem's name in a layout_row_view row of a list view and reuses rows through a
 * holder stored as the view tag. ArrayAdapter and items share the one list given to the
 * constructor, and getCount and getItem read items.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmero.ifotech.All_village_map.R;

import models.DistrictItem;

import java.util.List;

public final class ItemAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<DistrictItem> items;

    public static final class ItemViewHolder {
        public final RelativeLayout rowView;
        public final TextView nameView;

        public ItemViewHolder(RelativeLayout rowView, TextView nameView) {
            this.rowView = rowView;
            this.nameView = nameView;
        }
    }

    public ItemAdapter(Context context, List<DistrictItem> list) {
        // Resource 0 is enough here because getView inflates the row layout itself instead of
        // relying on ArrayAdapter's default.
        super(context, 0, list);
        inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        // Without a recycled view a row is inflated and its name view looked up once; otherwise
        // the holder saved in the tag is reused, skipping findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_row_view, viewGroup, false);
            RelativeLayout rowLayout = (RelativeLayout) view;
            itemViewHolder = new ItemViewHolder(rowLayout, (TextView) rowLayout.findViewById(R.id.textViewName));
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        // The name is set on every call, so a reused row never keeps the previous item's text.
        itemViewHolder.nameView.setText(items.get(position).name);
        return itemViewHolder.rowView;
    }
}
