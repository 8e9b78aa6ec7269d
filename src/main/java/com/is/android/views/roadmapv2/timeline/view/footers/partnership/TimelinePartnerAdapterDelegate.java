/*
 * Adapter delegate that shows a journey's partners as a row of logos or names. onBindViewHolder
 * empties the holder's LinearLayout and rebuilds one child per partner. It uses an image when a
 * drawable resource is available and a black sans-serif label otherwise. The nested holder
 * inflates the partner layout once and keeps a reference to that container.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.partnership;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.domain.trip.TripJourneyPartner;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelinePartnerAdapterItem;

import java.util.List;

public class TimelinePartnerAdapterDelegate extends AbsListItemAdapterDelegate<TimelinePartnerAdapterItem,
        TimelineAdapterItem, TimelinePartnerAdapterDelegate.TimelinePartnershipHolder> {

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item,
                                    @NonNull List<TimelineAdapterItem> items,
                                    int i) {
        return item instanceof TimelinePartnerAdapterItem;
    }

    @NonNull
    @Override
    public TimelinePartnershipHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new TimelinePartnershipHolder(viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelinePartnerAdapterItem item,
                                    @NonNull TimelinePartnershipHolder viewHolder,
                                    @NonNull List<Object> list) {
        // Children are cleared first because holders are recycled. Without this, partners of a
        // previously bound item would stay, and the new ones would be appended after them.
        viewHolder.partnersLayout.removeAllViews();
        Context context = viewHolder.itemView.getContext();
        for (TripJourneyPartner partner : item.getPartners()) {
            @DrawableRes int partnerDrawableRes = partner.getPartnerDrawableRes();
            // A resource id of 0 or below counts as no logo, so the partner name is shown as text
            // instead.
            if (partnerDrawableRes > 0) {
                ImageView partnerImageView = new ImageView(context);
                partnerImageView.setImageResource(partnerDrawableRes);
                viewHolder.partnersLayout.addView(partnerImageView);
            } else {
                TextView partnerTextView = new TextView(context);

                partnerTextView.setTypeface(Typeface.SANS_SERIF);
                // Opaque black in ARGB form (alpha 0xff).
                partnerTextView.setTextColor(0xff000000);

                partnerTextView.setText(partner.getName());
                viewHolder.partnersLayout.addView(partnerTextView);
            }
        }
    }

    static class TimelinePartnershipHolder extends RecyclerView.ViewHolder {

        /**
         * Container that onBindViewHolder empties and refills on each bind.
         */
        LinearLayout partnersLayout;

        public TimelinePartnershipHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_partner, parent, false));
            partnersLayout = itemView.findViewById(R.id.partners_layout);
        }

    }

}
