/*
 * Backs a RecyclerView of the stop points of one direction, with text filtering. update points
 * both lists at the direction's stop points. The filter always searches stopPointsFullList and
 * publishes its result into stopPoints, which is the list the count, the binding and getData read.
 * A row click reports only a position, and that position is within the list currently shown, which
 * may be filtered.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the stop points of one direction of a line, with a text filter, as LineStopsAdapter shows
 * stop areas: stopPoints is the list shown, stopPointsFullList the direction's whole list.
 */
public class LineStopPointsDirectionAdapter extends RecyclerView.Adapter<LineStopPointsDirectionAdapter.StopPointViewHolder> implements Filterable {

    private final Context context;
    private final String lineId;
    private final LineStopsAdapter.OnItemClickListener clickListener;

    private List<StopPoint> stopPoints;
    private List<StopPoint> stopPointsFullList;

    public LineStopPointsDirectionAdapter(Context context, String lineId, LineStopsAdapter.OnItemClickListener clickListener) {
        this.context = context;
        this.lineId = lineId;
        this.clickListener = clickListener;
    }

    /** Shows the stop points of the direction; null shows none. */
    public void update(ScheduleDirection scheduleDirection) {
        stopPoints = scheduleDirection == null ? null : scheduleDirection.getStopPoints();
        // Both fields share one list, so choosing a new direction also drops any active filter.
        stopPointsFullList = stopPoints;
        notifyDataSetChanged();
    }

    public List<StopPoint> getData() {
        return stopPoints;
    }

    @Override
    public StopPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StopPointViewHolder(LayoutInflater.from(context).inflate(R.layout.line_stop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StopPointViewHolder holder, int position) {
        holder.bindView(stopPoints.get(position));
        // The position is captured at bind time and indexes the current stopPoints, the same list
        // getData returns.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(v, position));
    }

    @Override
    public int getItemCount() {
        // A null list, meaning no direction was given, yields no rows.
        return stopPoints == null ? 0 : stopPoints.size();
    }

    static class StopPointViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView cityName;

        StopPointViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.name);
            cityName = v.findViewById(R.id.city);
            // The shared row layout has connection and accessibility views, and this adapter hides
            // both.
            v.findViewById(R.id.connected_line_flow_layout).setVisibility(View.GONE);
            v.findViewById(R.id.accessibility_info).setVisibility(View.GONE);
        }

        void bindView(StopPoint stopPoint) {
            title.setText(stopPoint.getName());
            cityName.setText(stopPoint.getCity());
            // The city line is hidden when the stop point has no city text.
            cityName.setVisibility(TextUtils.isEmpty(cityName.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty constraint restores the full list, which is itself null when no
                // direction is set.
                if (constraint == null || !StringTools.isNotEmpty(constraint.toString())) {
                    results.values = stopPointsFullList;
                    return results;
                }
                List<StopPoint> filteredList = new ArrayList<>();
                if (stopPointsFullList != null) {
                    for (StopPoint stopPoint : stopPointsFullList) {
                        // Both the name and the constraint go through stripAccents and
                        // lowercasing, and the name only has to contain the constraint, so "gare"
                        // matches "Gare Centrale".
                        if (StringTools.stripAccents(stopPoint.getName().toLowerCase()).contains(StringTools.stripAccents(constraint.toString()).toLowerCase())) {
                            filteredList.add(stopPoint);
                        }
                    }
                }
                results.values = filteredList;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published result becomes the shown list, so counts, binding and click
                // positions all follow the filtered list.
                stopPoints = (List<StopPoint>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
