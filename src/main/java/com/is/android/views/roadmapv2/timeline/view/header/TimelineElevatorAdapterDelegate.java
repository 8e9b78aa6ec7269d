/*
 * Adapter delegate for the elevator status header. It claims TimelineElevatorStatusAdapterItem
 * entries and creates a holder whose single button opens the elevator details through the listener
 * given to the delegate. Each bind only replaces the button's text with the status string the item
 * builds from the view's resources. The click handler is fixed when the holder is created, so
 * binding never reattaches it.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.header.TimelineElevatorStatusAdapterItem;

import java.util.List;

public class TimelineElevatorAdapterDelegate extends AbsListItemAdapterDelegate<TimelineElevatorStatusAdapterItem,
        TimelineAdapterItem, TimelineElevatorAdapterDelegate.TimelineElevatorHolder> {

    /**
     * Passed to each holder at creation; the delegate itself never calls it.
     */
    private RoadmapV2TimelineListener timelineListener;

    public TimelineElevatorAdapterDelegate(RoadmapV2TimelineListener timelineListener) {
        super();
        this.timelineListener = timelineListener;
    }

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item,
                                    @NonNull List<TimelineAdapterItem> items,
                                    int i) {
        return item instanceof TimelineElevatorStatusAdapterItem;
    }

    @NonNull
    @Override
    public TimelineElevatorHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new TimelineElevatorHolder(viewGroup, timelineListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineElevatorStatusAdapterItem item,
                                    @NonNull TimelineElevatorHolder viewHolder,
                                    @NonNull List<Object> list) {

        // The item formats its own status text from resources, so this method only sets the label.
        viewHolder.seeElevatorButton.setText(item.getStatusText(viewHolder.itemView.getResources()));
    }

    static class TimelineElevatorHolder extends RecyclerView.ViewHolder {

        private Button seeElevatorButton;

        TimelineElevatorHolder(ViewGroup parent,
                               RoadmapV2TimelineListener timelineListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.roadmap_v2_timeline_item_elevator_status, parent, false));
            seeElevatorButton = itemView.findViewById(R.id.see_elevator_button);
            // The listener call takes no item data, so the same handler works for any item later
            // bound to this holder.
            seeElevatorButton.setOnClickListener(v -> timelineListener.showElevatorsDetail());
        }
    }
}
