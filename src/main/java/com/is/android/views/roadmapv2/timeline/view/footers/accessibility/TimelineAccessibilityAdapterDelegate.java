/*
 * Adapter delegate for the accessibility footer in the timeline list. It claims only
 * TimelineAccessibilityAdapterItem entries and creates a TimelineFooterAccessibilityHolder for
 * each view. It binds that holder only when the network check and a stored user preference both
 * allow it.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.accessibility;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.domain.network.NetworkIds;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;
import com.is.android.views.roadmapv2.timeline.model.footer.TimelineAccessibilityAdapterItem;

import java.util.List;

public class TimelineAccessibilityAdapterDelegate extends AbsListItemAdapterDelegate<TimelineAccessibilityAdapterItem,
        TimelineAdapterItem, TimelineFooterAccessibilityHolder> {
    public TimelineAccessibilityAdapterDelegate() {
        super();
    }

    @Override
    protected boolean isForViewType(@NonNull TimelineAdapterItem item,
                                    @NonNull List<TimelineAdapterItem> items,
                                    int i) {
        return item instanceof TimelineAccessibilityAdapterItem;
    }

    @NonNull
    @Override
    public TimelineFooterAccessibilityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new TimelineFooterAccessibilityHolder(viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull TimelineAccessibilityAdapterItem item,
                                    @NonNull TimelineFooterAccessibilityHolder viewHolder,
                                    @NonNull List<Object> list) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(viewHolder.itemView.getContext());

        // The flag comes from the default shared preferences. When the key has never been written,
        // the default false applies and nothing is bound.
        boolean isPrefDisplayAllAccessibilities = preferences.getBoolean("pref_display_all_accessibilities", false);
        // Both conditions must hold. Otherwise this method makes no call on the holder at all.
        if (NetworkIds.isStif() && isPrefDisplayAllAccessibilities) {
            viewHolder.bindItem(item.isJourneyHasBus());
        }
    }
}
