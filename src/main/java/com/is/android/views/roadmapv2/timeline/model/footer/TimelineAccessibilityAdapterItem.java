package com.is.android.views.roadmapv2.timeline.model.footer;

import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

/**
 * Footer row with the accessibility services, with the bus tips when the journey takes a bus.
 */
public class TimelineAccessibilityAdapterItem implements TimelineAdapterItem {

    private final boolean journeyHasBus;

    public TimelineAccessibilityAdapterItem(boolean journeyHasBus) {
        this.journeyHasBus = journeyHasBus;
    }

    public boolean isJourneyHasBus() {
        return journeyHasBus;
    }
}
