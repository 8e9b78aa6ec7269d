/*
 * Creates and binds the only row type of the favourite lines list for an AdapterDelegatesManager.
 * The four click listeners are set once per created view on five areas, so the same listener
 * objects serve every row and receive only the clicked View. Binding fills the line's coloured
 * name and stop name, the first disruption title, and the alert state. The disruptions, the
 * network's monitoring setting and the alert subscription are read again each time a row is bound.
 */
package com.is.android.views.favorites.favoritelines;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.List;

/**
 * A favourite line: its name in its colours and its stop; the disruptions known for it; whether
 * its alerts are on. Each part of the row has its own click.
 */
public class FavoriteLineAdapterDelegate extends AdapterDelegate<List<IFavoriteLine>> {

    private final LayoutInflater inflater;
    private final View.OnClickListener onDisruptionsClick;
    private final View.OnClickListener onScheduleClick;
    private final View.OnClickListener onMenuClick;
    private final View.OnClickListener onMonitoringClick;

    public FavoriteLineAdapterDelegate(LayoutInflater inflater,
                                       View.OnClickListener onDisruptionsClick,
                                       View.OnClickListener onScheduleClick,
                                       View.OnClickListener onMenuClick,
                                       View.OnClickListener onMonitoringClick) {
        this.inflater = inflater;
        this.onDisruptionsClick = onDisruptionsClick;
        this.onScheduleClick = onScheduleClick;
        this.onMenuClick = onMenuClick;
        this.onMonitoringClick = onMonitoringClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<IFavoriteLine> items, int position) {
        // Claims every position of the list it is given.
        return true;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.favorites_lines_item_line, parent, false);
        view.findViewById(R.id.disruptions_layout).setOnClickListener(onDisruptionsClick);
        // The header and the schedules area both go to the same schedule listener.
        view.findViewById(R.id.favorite_header).setOnClickListener(onScheduleClick);
        view.findViewById(R.id.schedules_layout).setOnClickListener(onScheduleClick);
        view.findViewById(R.id.menu).setOnClickListener(onMenuClick);
        view.findViewById(R.id.monitorings_layout).setOnClickListener(onMonitoringClick);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindViewHolder(@NonNull List<IFavoriteLine> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        IFavoriteLine line = items.get(position);
        View view = holder.itemView;
        TextView name = view.findViewById(R.id.line_name);
        name.setText(line.getsName());
        // Colours come from the line's data and may be missing or unreadable; parseColor then
        // falls back to grey behind white text.
        name.setBackgroundColor(parseColor(line.getColor(), Color.GRAY));
        name.setTextColor(parseColor(line.getTextColor(), Color.WHITE));
        ((TextView) view.findViewById(R.id.stop_name)).setText(line.getlName());

        // Looked up on each bind, so a row shows the disruptions known when it was last bound, and
        // only the first one's title.
        List<LinesDisruption> disruptions = Contents.get().getLinesDisruptionManager().getSpecificDisruptionsByLineId(line.getId(), true);
        // Set on every bind so that a recycled row that showed a disruption does not keep showing
        // it for a line without one.
        view.findViewById(R.id.disruptions_layout).setVisibility(disruptions == null || disruptions.isEmpty() ? View.GONE : View.VISIBLE);
        if (disruptions != null && !disruptions.isEmpty()) {
            ((TextView) view.findViewById(R.id.disruption_label)).setText(disruptions.get(0).getTitle());
        }

        boolean monitoring = Contents.get().getNetwork().enableTrafficMonitoring();
        // The alert label below is still set when the area is hidden, so it is up to date if
        // monitoring is on at the next bind.
        view.findViewById(R.id.monitorings_layout).setVisibility(monitoring ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.monitoring_label)).setText(
                AlertingCompat.isLineSubscribedForAlerting(line.getId()) ? R.string.favorite_line_alerts_on : R.string.favorite_line_alerts_off);
    }

    private static int parseColor(String color, int fallback) {
        if (color == null || color.isEmpty()) return fallback;
        try {
            // Accepts a colour with or without its leading '#', so 'FF0000' and '#FF0000' both
            // give red. Text Color.parseColor cannot read, such as 'ZZ0000', throws
            // IllegalArgumentException and gives the fallback.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
