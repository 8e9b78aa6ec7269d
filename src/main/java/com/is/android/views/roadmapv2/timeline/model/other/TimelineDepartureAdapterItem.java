package com.is.android.views.roadmapv2.timeline.model.other;

import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

/**
 * The departure row of the timeline, placed before the first step.
 */
public class TimelineDepartureAdapterItem implements TimelineAdapterItem {
}
