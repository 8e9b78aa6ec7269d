/*
 * Adapter delegate that claims TimelineBikeChartAdapterItem entries from the mixed timeline list.
 * It builds a TimelineFooterBikeChartHolder for each view and hands the item's elevation data to
 * it on every bind. Payloads are ignored, so a partial update still rebinds the whole chart.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.bike;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem;

import java.util.List;

public class TimelineBikeChartAdapterDelegate extends AbsListItemAdapterDelegate<TimelineBikeChartAdapterItem,
        TimelineAdapterItem, TimelineFooterBikeChartHolder> {

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item,
                                    @NonNull List<TimelineAdapterItem> items,
                                    int position) {
        return (item instanceof TimelineBikeChartAdapterItem);
    }

    @NonNull
    @Override
    public TimelineFooterBikeChartHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TimelineFooterBikeChartHolder(parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineBikeChartAdapterItem item,
                                    @NonNull TimelineFooterBikeChartHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        // Each bind passes the full elevation data; drawing is left to the holder.
        viewHolder.bindItem(item.getElevation());
    }
}
