/*
 * Lists a line's stop areas in a RecyclerView and filters them by name. update sets both the
 * displayed list and the full list, the filter rebuilds the displayed list from the full one, and
 * each redraw notifies the view. Each row shows the stop's name, its city when present, icons
 * built from the stop and the line id, and an accessibility icon that depends on a user
 * preference. Taps are reported to the listener with the row position.
 */
package com.is.android.views.schedules.stops;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

public class LineStopsAdapter extends RecyclerView.Adapter<LineStopsAdapter.StopByLinesViewHolder> implements Filterable {

    private Context context;
    private String lineId;

    /**
     * Rows currently shown, which may be a filtered subset.
     */
    private List<StopArea> stopAreas;
    /**
     * Unfiltered source for every filter pass.
     */
    private List<StopArea> stopAreasFullList;
    private OnItemClickListener clickListener;

    public LineStopsAdapter(Context context, String lineId, OnItemClickListener clickListener) {
        this.context = context;
        this.lineId = lineId;
        this.clickListener = clickListener;
    }

    public void update(List<StopArea> stopAreas) {
        this.stopAreas = stopAreas;
        // Both fields point to the same list, so a new update also clears any earlier filter
        // result.
        this.stopAreasFullList = stopAreas;
        notifyDataSetChanged();
    }

    /**
     * Returns the displayed list, so positions from the click listener index into it, even after
     * filtering.
     */
    public List<StopArea> getData() {
        return stopAreas;
    }

    @Override public StopByLinesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StopByLinesViewHolder(context, LayoutInflater.from(context).inflate(R.layout.line_stop_item, parent, false), lineId);
    }

    @Override public void onBindViewHolder(StopByLinesViewHolder holder, int position) {
        holder.bindView(stopAreas.get(position));
        // The position is captured when the row is bound and refers to the displayed list.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(v, position));
    }

    @Override public int getItemCount() {
        // Before the first update the list is null, which shows zero rows.
        if (stopAreas != null) {
            return stopAreas.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    static class StopByLinesViewHolder extends RecyclerView.ViewHolder {

        Context context;
        TextView title;
        TextView cityName;
        ConnectedLinesFlowLayout connectedLineFlowLayout;
        ImageView accessibilityInfo;
        String lineId;

        public StopByLinesViewHolder(Context context, View v, String lineId) {
            super(v);
            this.lineId = lineId;
            this.context = context;
            title = v.findViewById(R.id.name);
            cityName = v.findViewById(R.id.city);
            connectedLineFlowLayout = v.findViewById(R.id.connected_line_flow_layout);
            accessibilityInfo = v.findViewById(R.id.accessibility_info);
        }

        public void bindView(StopArea stopArea) {
            title.setText(stopArea.getName());

            // findViewById returns null if the row layout has no such view. Old icons are removed
            // first because holders are reused, and the layout is hidden when no icon was added.
            if (connectedLineFlowLayout != null) {
                connectedLineFlowLayout.removeAllViews();
                connectedLineFlowLayout.addConnectionsIcons(lineId, stopArea);
                connectedLineFlowLayout.setVisibility(connectedLineFlowLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            }

            cityName.setText(stopArea.getCity());
            // The city line is hidden when the stop has no city text.
            cityName.setVisibility(TextUtils.isEmpty(cityName.getText()) ? View.GONE : View.VISIBLE);

            int accessibilityInfoResourceId = stopArea.getAccessibilityInfoResourceId();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext());
            final boolean showAllAccessibilities = prefs.getBoolean("pref_display_all_accessibilities", false);
            // The icon appears only when the stop gives a resource id other than -1 and the
            // preference, off by default, is turned on.
            if (accessibilityInfoResourceId != -1 && showAllAccessibilities) {
                accessibilityInfo.setVisibility(View.VISIBLE);
                accessibilityInfo.setImageResource(accessibilityInfoResourceId);
            } else {
                accessibilityInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                List<StopArea> filteredList = new ArrayList<>();

                //empty
                if (constraint == null || !StringTools.isNotEmpty(constraint.toString())) {
                    results.values = stopAreasFullList;
                    return results;
                }

                //actual Filter
                if (stopAreasFullList != null && !stopAreasFullList.isEmpty()) {
                    for (StopArea stopArea : stopAreasFullList) {
                        // Both sides go through StringTools.stripAccents and lowercasing, so the
                        // match ignores case. For example, the query "GAR" matches "Gare" because
                        // "gare" contains "gar".
                        if (StringTools.stripAccents(stopArea.getName().toLowerCase()).contains(StringTools.stripAccents(constraint.toString()).toLowerCase())) {
                            filteredList.add(stopArea);
                        }
                    }
                }

                results.values = filteredList;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list with the result and redraws every row.
                stopAreas = (ArrayList<StopArea>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
