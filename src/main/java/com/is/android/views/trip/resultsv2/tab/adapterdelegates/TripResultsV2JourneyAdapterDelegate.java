package com.is.android.views.trip.resultsv2.tab.adapterdelegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.trip.results.Journey;
import com.is.android.tools.FormatTools;
import com.is.android.tools.date.DateTools;

/**
 * The journey rows of the trip results; its holder draws a journey's summary in the
 * trip_results_v2_item_journey layout.
 */
public class TripResultsV2JourneyAdapterDelegate {

    /**
     * A journey's summary: its label (hidden without one), departure and arrival times, and total
     * time. A click on the row goes to the given listener.
     */
    public static class TripResultsV2JourneyHolder extends RecyclerView.ViewHolder {

        private final TextView label;
        private final TextView times;
        private final TextView duration;

        public TripResultsV2JourneyHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.journey_label);
            times = itemView.findViewById(R.id.journey_times);
            duration = itemView.findViewById(R.id.journey_duration);
        }

        public void bindView(Journey journey, @Nullable String journeyLabel, View.OnClickListener onJourneyClickListener) {
            label.setText(journeyLabel);
            label.setVisibility(journeyLabel == null ? View.GONE : View.VISIBLE);
            times.setText(DateTools.getHours(journey.getRealStartDate()) + " - " + DateTools.getHours(journey.getArrivalDate()));
            Long totalTime = journey.getTotaltime();
            duration.setText(totalTime == null ? "" : FormatTools.formatMinutes(totalTime, itemView.getContext().getString(R.string.suffix_unit_hour))
                    + " " + itemView.getContext().getString(R.string.suffix_unit_minutes));
            itemView.setOnClickListener(onJourneyClickListener);
        }
    }
}
