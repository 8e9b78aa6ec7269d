/*
 * Binds one row of the trips list according to the view type set at construction: month and day
 * rows show a single text, and any other type is a trip row filled with hour, places and role.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.tools.date.DateTools;

/**
 * A row of the trips list: a month, a day, the "no ride today" mark (no journey), or a trip with
 * its hour, places and role.
 */
public class UserJourneyViewHolder extends RecyclerView.ViewHolder {

    private final int viewType;
    private final TextView text;
    private final TextView hour;
    private final TextView from;
    private final TextView to;
    private final TextView role;

    public UserJourneyViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        text = itemView.findViewById(R.id.text);
        hour = itemView.findViewById(R.id.hour);
        from = itemView.findViewById(R.id.from_text);
        to = itemView.findViewById(R.id.to_text);
        role = itemView.findViewById(R.id.role);
    }

    public void bindItem(Context context, UserJourney userJourney) {
        if (viewType == UserJourneysRecycleViewAdapter.VIEW_TYPE_MONTH) {
            text.setText(userJourney == null ? "" : userJourney.getMonthText());
        } else if (viewType == UserJourneysRecycleViewAdapter.VIEW_TYPE_HEADER) {
            // A day row without a journey stands for a day with no ride and shows the "no ride
            // today" text.
            text.setText(userJourney == null ? context.getString(R.string.no_ride_today) : userJourney.getDepartureHeader());
        } else if (userJourney == null) {
            // A trip row without a journey is hidden and takes no space. The other branch sets it
            // visible again because holders are reused across rows.
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            hour.setText(DateTools.getTimeFormatted(userJourney.getDeparture()));
            from.setText(userJourney.getFrom() == null ? "" : userJourney.getFrom().getAddressString());
            to.setText(userJourney.getTo() == null ? "" : userJourney.getTo().getAddressString());
            // Only the exact value "DRIVER" gives the driver label; null or any other type reads
            // as passenger.
            role.setText("DRIVER".equals(userJourney.getRidesharingtype()) ? R.string.user_journey_as_driver : R.string.user_journey_as_passenger);
        }
    }
}
