/*
 * Shows StateDetail items as cards in a RecyclerView, each with its name, a State Code line, the
 * hindiName text and an image chosen by list position. Binding attaches a StateClickListener that
 * carries this adapter and the row position, which opens the district screen for that row. The
 * image is tied to the index, not to the StateDetail, so the list must arrive in the order of the
 * branch chain in onBindViewHolder.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmero.ifotech.All_village_map.R;

import models.StateDetail;

import java.util.ArrayList;

public final class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Assigned from a raw ArrayList in the constructor, so element types are not checked when the
     * list is stored; a non-StateDetail element fails only when a bind reads it.
     */
    public ArrayList<StateDetail> states;

    /**
     * Looks up the five child views of a state_card once, when the holder is created, so each bind
     * only sets values.
     */
    public static final class StateViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView codeView;
        public ImageView flagView;
        public TextView hindiNameView;
        public TextView nameView;

        public StateViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.state_name);
            codeView = (TextView) view.findViewById(R.id.state_code);
            hindiNameView = (TextView) view.findViewById(R.id.state_in_hindi);
            cardView = (CardView) view.findViewById(R.id.state_card);
            flagView = (ImageView) view.findViewById(R.id.state_image);
        }
    }

    /**
     * The list is kept by reference, so the adapter sees later changes made to that same list.
     */
    public StateAdapter(Activity activity, ArrayList states) {
        this.activity = activity;
        this.states = states;
    }

    @Override
    public final int getItemCount() {
        ArrayList<StateDetail> list = states;
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only at the same position and a flag never carries over from another row's bind.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StateViewHolder stateViewHolder = (StateViewHolder) holder;
        stateViewHolder.nameView.setText(states.get(position).name);
        // Selecting the name view lets a marquee-ellipsized TextView scroll a long name.
        stateViewHolder.nameView.setSelected(true);
        // For a code of 12 the line reads State Code: 12.
        StringBuilder codeText = new StringBuilder("State Code: ");
        codeText.append(states.get(position).code);
        stateViewHolder.codeView.setText(codeText.toString());
        stateViewHolder.hindiNameView.setText(states.get(position).hindiName);
        // The listener captures the position at bind time; because each position has its own view
        // type, the captured value stays matched to the holder.
        stateViewHolder.cardView.setOnClickListener(new StateClickListener(this, position));
        // Positions 0 through 34 each load one fixed drawable into the flag view through Glide.
        // The mapping is by index alone, so inserting or reordering states shifts which image each
        // name gets.
        if (position == 0) {
            Glide.with(activity).load(R.drawable.__andaman_and_nicobar_islands).into(stateViewHolder.flagView);
        } else if (position == 1) {
            Glide.with(activity).load(R.drawable.__andhrapradesh).into(stateViewHolder.flagView);
        } else if (position == 2) {
            Glide.with(activity).load(R.drawable.__arunachal).into(stateViewHolder.flagView);
        } else if (position == 3) {
            Glide.with(activity).load(R.drawable.__assam).into(stateViewHolder.flagView);
        } else if (position == 4) {
            Glide.with(activity).load(R.drawable.__bihar).into(stateViewHolder.flagView);
        } else if (position == 5) {
            Glide.with(activity).load(R.drawable.__chandigarh).into(stateViewHolder.flagView);
        } else if (position == 6) {
            Glide.with(activity).load(R.drawable.__chhatisgadh).into(stateViewHolder.flagView);
        } else if (position == 7) {
            Glide.with(activity).load(R.drawable.__dadraandnagarhaveli).into(stateViewHolder.flagView);
        } else if (position == 8) {
            Glide.with(activity).load(R.drawable.__damananddiu).into(stateViewHolder.flagView);
        } else if (position == 9) {
            Glide.with(activity).load(R.drawable.__goa).into(stateViewHolder.flagView);
        } else if (position == 10) {
            Glide.with(activity).load(R.drawable.__gujarat).into(stateViewHolder.flagView);
        } else if (position == 11) {
            Glide.with(activity).load(R.drawable.__haryana).into(stateViewHolder.flagView);
        } else if (position == 12) {
            Glide.with(activity).load(R.drawable.__himachalpradesh).into(stateViewHolder.flagView);
        } else if (position == 13) {
            Glide.with(activity).load(R.drawable.__jammuandkashmir).into(stateViewHolder.flagView);
        } else if (position == 14) {
            Glide.with(activity).load(R.drawable.__jharkhand).into(stateViewHolder.flagView);
        } else if (position == 15) {
            Glide.with(activity).load(R.drawable.__karnatak).into(stateViewHolder.flagView);
        } else if (position == 16) {
            Glide.with(activity).load(R.drawable.__keral).into(stateViewHolder.flagView);
        } else if (position == 17) {
            Glide.with(activity).load(R.drawable.__lakshdeep).into(stateViewHolder.flagView);
        } else if (position == 18) {
            Glide.with(activity).load(R.drawable.__madhyapradesh).into(stateViewHolder.flagView);
        } else if (position == 19) {
            Glide.with(activity).load(R.drawable.__maharastra).into(stateViewHolder.flagView);
        } else if (position == 20) {
            Glide.with(activity).load(R.drawable.__manipur).into(stateViewHolder.flagView);
        } else if (position == 21) {
            Glide.with(activity).load(R.drawable.__meghalay).into(stateViewHolder.flagView);
        } else if (position == 22) {
            Glide.with(activity).load(R.drawable.__mizoram).into(stateViewHolder.flagView);
        } else if (position == 23) {
            Glide.with(activity).load(R.drawable.__nagaland).into(stateViewHolder.flagView);
        } else if (position == 24) {
            Glide.with(activity).load(R.drawable.__delhi).into(stateViewHolder.flagView);
        } else if (position == 25) {
            Glide.with(activity).load(R.drawable.__odisha).into(stateViewHolder.flagView);
        } else if (position == 26) {
            Glide.with(activity).load(R.drawable.__puducherry).into(stateViewHolder.flagView);
        } else if (position == 27) {
            Glide.with(activity).load(R.drawable.__punjab).into(stateViewHolder.flagView);
        } else if (position == 28) {
            Glide.with(activity).load(R.drawable.__rajasthan).into(stateViewHolder.flagView);
        } else if (position == 29) {
            Glide.with(activity).load(R.drawable.__sikkim).into(stateViewHolder.flagView);
        } else if (position == 30) {
            Glide.with(activity).load(R.drawable.__tamilnadu).into(stateViewHolder.flagView);
        } else if (position == 31) {
            Glide.with(activity).load(R.drawable.__tripura).into(stateViewHolder.flagView);
        } else if (position == 32) {
            Glide.with(activity).load(R.drawable.__uttarpradesh).into(stateViewHolder.flagView);
        } else if (position == 33) {
            Glide.with(activity).load(R.drawable.__uttarakhand).into(stateViewHolder.flagView);
        } else if (position == 34) {
            // Position 34 is the last mapped index; for 35 or more no load starts and the flag
            // view keeps whatever the layout supplies.
            Glide.with(activity).load(R.drawable.__westbengal).into(stateViewHolder.flagView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored because every row inflates the same state_card layout.
        return new StateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.state_card, viewGroup, false));
    }
}
