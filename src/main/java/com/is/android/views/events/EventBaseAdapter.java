/*
 * Adapter delegate that renders event rows in a RecyclerView list of EventModel items. The
 * delegates manager calls isForViewType for each position and onCreateViewHolder to build an
 * EventViewHolder from the event_item_view layout. On bind, it fills the holder from the model and
 * attaches the click listener passed in at construction. A row shows a Glide-loaded image, the
 * name, the description, the formatted date and an optional community name.
 */
package com.is.android.views.events;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.R;
import com.is.android.domain.network.location.event.Event;

import java.util.List;

public class EventBaseAdapter extends AdapterDelegate<List<EventModel>> {

    private final View.OnClickListener onEventClick;
    private LayoutInflater inflater;

    EventBaseAdapter(Activity activity, View.OnClickListener onEventClick) {
        this.inflater = activity.getLayoutInflater();
        this.onEventClick = onEventClick;
    }

    @Override
    public boolean isForViewType(@NonNull List<EventModel> items, int position) {
        // Claims only items of type 1. EventsFragment builds every EventModel with type 1, so this
        // delegate handles every row that fragment creates.
        return items.get(position).getType() == 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new EventViewHolder(inflater.inflate(R.layout.event_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<EventModel> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        EventModel eventModel = items.get(position);

        if (eventModel != null) {
            eventViewHolder.bind(eventModel);

            // The same listener instance serves all rows and records no position, so it has to
            // work out the clicked row from the view it receives.
            if (onEventClick != null) {
                eventViewHolder.itemView.setOnClickListener(onEventClick);
            }
        }
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name, description, date, communityName;
        View communityDivider;

        EventViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.event_picture);
            name = itemView.findViewById(R.id.event_name);
            description = itemView.findViewById(R.id.event_description);
            date = itemView.findViewById(R.id.event_date);
            communityDivider = itemView.findViewById(R.id.community_divider);
            communityName = itemView.findViewById(R.id.community_name);
        }

        protected void bind(EventModel item) {
            Event event = item.getEvent();

            // A model without an event returns here, leaving every view as it was last bound.
            if (event == null) return;

            if (!TextUtils.isEmpty(event.getImageUrl())) {
                Glide.with(itemView.getContext()).load(event.getImageUrl()).into(imageView);
            } else {
                // Resource 0 clears the image, so a recycled row without a URL does not keep the
                // previous event's picture.
                imageView.setImageResource(0);
            }
            name.setText(event.getName());
            description.setText(event.getDescription());
            date.setText(item.getDateFormatToDisplay());

            String community = item.getCommunityName();

            // The divider and the name are toggled together, so a row without a community shows
            // neither.
            if (community != null) {
                communityDivider.setVisibility(View.VISIBLE);
                communityName.setVisibility(View.VISIBLE);
                communityName.setText(item.getCommunityName());
            } else {
                communityDivider.setVisibility(View.GONE);
                communityName.setVisibility(View.GONE);
            }
        }
    }
}
