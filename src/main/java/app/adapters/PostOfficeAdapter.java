/*
 * Fills one pin_code_main card per PostOffice in a list view and reuses cards through a holder
 * stored in the view tag. The constructor gives the list to both ArrayAdapter and items; with no
 * getCount override here, the row count comes from ArrayAdapter, while getItem and getView read
 * items. Four fields are wrapped in underline markup and parsed with Html.fromHtml, the heading is
 * built as plain text, and the other nine fields are set as they are.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.welmero.ifotech.All_village_map.R;

import models.PostOffice;

import java.util.List;

public final class PostOfficeAdapter extends ArrayAdapter {

    public LayoutInflater inflater;

    public List<PostOffice> items;

    /**
     * Holds the root layout and the fourteen text views found once per inflated card, so binding a
     * recycled card skips every findViewById lookup.
     */
    public static final class PostOfficeViewHolder {

        public final TextView circleView;

        public final RelativeLayout rootLayout;

        public final TextView deliveryTypeView;

        public final TextView districtView;

        public final TextView divisionView;

        public final TextView headOfficeView;

        public final TextView headingView;

        public final TextView nameView;

        public final TextView pincodeView;

        public final TextView postOfficeTypeView;

        public final TextView regionView;

        public final TextView stateView;

        public final TextView subOfficeView;

        public final TextView talukView;

        public final TextView telephoneView;

        /**
         * The argument order must match the findViewById calls in getView: every parameter is a
         * TextView, so a swap would compile but show fields in the wrong places.
         */
        public PostOfficeViewHolder(RelativeLayout rootLayout, TextView nameView, TextView pincodeView, TextView districtView, TextView stateView, TextView headingView, TextView postOfficeTypeView, TextView deliveryTypeView, TextView divisionView, TextView regionView, TextView circleView, TextView talukView, TextView telephoneView, TextView headOfficeView, TextView subOfficeView) {
            this.rootLayout = rootLayout;
            this.nameView = nameView;
            this.pincodeView = pincodeView;
            this.districtView = districtView;
            this.stateView = stateView;
            this.headingView = headingView;
            this.postOfficeTypeView = postOfficeTypeView;
            this.deliveryTypeView = deliveryTypeView;
            this.divisionView = divisionView;
            this.regionView = regionView;
            this.circleView = circleView;
            this.talukView = talukView;
            this.telephoneView = telephoneView;
            this.headOfficeView = headOfficeView;
            this.subOfficeView = subOfficeView;
        }
    }

    public PostOfficeAdapter(Context context, List<PostOffice> list) {

        super(context, 0, list);
        
        inflater = LayoutInflater.from(context);
        
        items = list;

    }

    @Override
    public final Object getItem(int position) {

        return items.get(position);

    }

    @Override
    public final View getView(int position, View itemView, ViewGroup viewGroup) {

        PostOfficeViewHolder postOfficeViewHolder;
        
        // A null view means a new card is inflated and its views are looked up once; a recycled
        // card already holds its holder in the tag.
        if (itemView == null) {

            itemView = inflater.inflate(R.layout.pin_code_main, viewGroup, false);
            
            RelativeLayout rowLayout = (RelativeLayout) itemView;
            
            // Each id pairs with the constructor parameter at the same position. If the layout
            // lacks one of these ids, that holder field is null and its later setText throws.
            postOfficeViewHolder = new PostOfficeViewHolder(rowLayout, 
            					(TextView) rowLayout.findViewById(R.id.textViewName), 
            					(TextView) rowLayout.findViewById(R.id.textViewPincode), 
            					(TextView) rowLayout.findViewById(R.id.textViewDistrict), 
            					(TextView) rowLayout.findViewById(R.id.textViewState), 
            					(TextView) rowLayout.findViewById(R.id.TextHeadingName), 
            					(TextView) rowLayout.findViewById(R.id.postOfficeType), 
            					(TextView) rowLayout.findViewById(R.id.deliveryType), 
            					(TextView) rowLayout.findViewById(R.id.division), 
            					(TextView) rowLayout.findViewById(R.id.region), 
            					(TextView) rowLayout.findViewById(R.id.circle), 
            					(TextView) rowLayout.findViewById(R.id.taluk), 
            					(TextView) rowLayout.findViewById(R.id.telephone), 
            					(TextView) rowLayout.findViewById(R.id.head_office), 
            					(TextView) rowLayout.findViewById(R.id.sub_office));
            
            itemView.setTag(postOfficeViewHolder);
            
        } else {
            postOfficeViewHolder = (PostOfficeViewHolder) itemView.getTag();
        }
        
        PostOffice postOffice = items.get(position);
        
        // The value goes in without escaping, so characters such as < or & in the data are read as
        // markup. For an officeName of Ram Nagar the string is <u>Ram Nagar</u>, shown underlined.
        final StringBuilder nameHtml = new StringBuilder("<u>");
        nameHtml.append(postOffice.officeName);
        nameHtml.append("</u>");
        postOfficeViewHolder.nameView.setText(Html.fromHtml(nameHtml.toString()));
        // The pincode, district and state follow the same wrap-and-parse steps, each with its own
        // builder.
        StringBuilder pincodeHtml = new StringBuilder("<u>");
        pincodeHtml.append(postOffice.pincode);
        pincodeHtml.append("</u>");
        postOfficeViewHolder.pincodeView.setText(Html.fromHtml(pincodeHtml.toString()));
     
        StringBuilder districtHtml = new StringBuilder("<u>");
        districtHtml.append(postOffice.districtName);
        districtHtml.append("</u>");
        postOfficeViewHolder.districtView.setText(Html.fromHtml(districtHtml.toString()));
        StringBuilder stateHtml = new StringBuilder("<u>");
        stateHtml.append(postOffice.stateName);
        stateHtml.append("</u>");
        postOfficeViewHolder.stateView.setText(Html.fromHtml(stateHtml.toString()));
        // For the same office the heading reads Post Office Ram Nagar Details.
        StringBuilder heading = new StringBuilder("Post Office ");
        heading.append(postOffice.officeName);
        heading.append(" Details");
        postOfficeViewHolder.headingView.setText(heading.toString());
       
      
       // Selecting the heading is what lets a TextView with marquee ellipsizing scroll text that
       // does not fit.
       postOfficeViewHolder.headingView.setSelected(true);
       
       // These nine fields are shown as plain text exactly as stored, with no markup parsing.
       postOfficeViewHolder.postOfficeTypeView.setText(postOffice.officeType);
       postOfficeViewHolder.deliveryTypeView.setText(postOffice.deliveryStatus);
       postOfficeViewHolder.divisionView.setText(postOffice.divisionName);
       postOfficeViewHolder.regionView.setText(postOffice.regionName);
       postOfficeViewHolder.circleView.setText(postOffice.circleName);
       postOfficeViewHolder.talukView.setText(postOffice.taluk);
       postOfficeViewHolder.telephoneView.setText(postOffice.telephone);
       postOfficeViewHolder.headOfficeView.setText(postOffice.relatedHeadoffice);
       postOfficeViewHolder.subOfficeView.setText(postOffice.relatedSuboffice);

		// The root layout is the same view that was inflated or recycled above, so returning it
		// keeps the tag and holder attached for later reuse.
		return postOfficeViewHolder.rootLayout;
    }
}
