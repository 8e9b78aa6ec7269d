/*
 * Adapter delegate for a static header that prompts the user about creating a ridesharing ad. All
 * wiring happens once, at holder creation, when the listener given to the delegate is attached to
 * the two buttons. onBindViewHolder does nothing because the item carries no data to show. Button
 * visibility depends only on the network check and a boolean resource, so it is also fixed per
 * holder.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineCreateAdAdapterItem;

import java.util.List;

public class TimelineCreateAdAdapterDelegate extends AbsListItemAdapterDelegate<TimelineCreateAdAdapterItem,
        TimelineAdapterItem, TimelineCreateAdAdapterDelegate.TimelineCreateAdHolder> {

    /**
     * Kept so that every holder built by onCreateViewHolder gets the same listener.
     */
    private RoadmapV2TimelineListener timelineListener;

    public TimelineCreateAdAdapterDelegate(RoadmapV2TimelineListener timelineListener) {
        super();
        this.timelineListener = timelineListener;
    }

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item,
                                    @NonNull List<TimelineAdapterItem> items,
                                    int i) {
        return item instanceof TimelineCreateAdAdapterItem;
    }

    @NonNull
    @Override
    protected TimelineCreateAdHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new TimelineCreateAdHolder(viewGroup, timelineListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineCreateAdAdapterItem item,
                                    @NonNull TimelineCreateAdHolder viewHolder,
                                    @NonNull List<Object> list) {
        // No binding here
    }

    static class TimelineCreateAdHolder extends RecyclerView.ViewHolder {

        private Button laterButton;
        private Button goButton;

        public TimelineCreateAdHolder(ViewGroup parent, RoadmapV2TimelineListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_create_ad,
                    parent,
                    false));
            // findViews must run before the listeners are set, since it assigns the button fields.
            findViews();
            // The later button routes to redirectToCreateAd, and the go button routes to
            // createUserJourney.
            laterButton.setOnClickListener(v -> listener.redirectToCreateAd());
            goButton.setOnClickListener(v -> listener.createUserJourney());
        }

        private void findViews() {
            laterButton = itemView.findViewById(R.id.later_button);
            if (NetworkIds.isAlesy()) {
                // GONE removes the later button from the layout entirely.
                laterButton.setVisibility(View.GONE);
            }
            goButton = itemView.findViewById(R.id.go_button);
            boolean dynamicRidesharingEnabled = goButton.getContext().getResources().getBoolean(R.bool.dynamic_ridesharing_enabled);
            if (!dynamicRidesharingEnabled) {
                // INVISIBLE, unlike the GONE used for the other button, keeps the go button's
                // space so the layout does not shift.
                goButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
