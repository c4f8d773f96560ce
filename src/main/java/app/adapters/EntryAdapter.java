/*
 * Shows each Entry's name in a layout_row_view row of a list view and reuses rows through a holder
 * kept in the view tag. The constructor hands the same list to ArrayAdapter and to items, and the
 * count and items are read from items directly.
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

import models.Entry;

import java.util.List;

public final class EntryAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<Entry> items;

    public static final class EntryViewHolder {
        public final RelativeLayout rowView;
        public final TextView nameView;

        public EntryViewHolder(RelativeLayout rowView, TextView nameView) {
            this.rowView = rowView;
            this.nameView = nameView;
        }
    }

    public EntryAdapter(Context context, List<Entry> list) {
        // Resource 0 is passed because getView inflates its own row layout and never uses
        // ArrayAdapter's default view creation.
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
        EntryViewHolder entryViewHolder;
        // A null view means no recycled row is available, so a new row is inflated and its holder
        // stored in the tag; a recycled row already carries its holder.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_row_view, viewGroup, false);
            RelativeLayout rowLayout = (RelativeLayout) view;
            entryViewHolder = new EntryViewHolder(rowLayout, (TextView) rowLayout.findViewById(R.id.textViewName));
            view.setTag(entryViewHolder);
        } else {
            entryViewHolder = (EntryViewHolder) view.getTag();
        }
        // Only the text changes per position, so a recycled row shows the new entry's name.
        entryViewHolder.nameView.setText(items.get(position).name);
        return entryViewHolder.rowView;
    }
}
