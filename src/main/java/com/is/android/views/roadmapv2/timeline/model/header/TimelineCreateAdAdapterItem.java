package com.is.android.views.roadmapv2.timeline.model.header;

import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

/**
 * Header row inviting the logged-in user to publish a ride-sharing ad for this trip.
 */
public class TimelineCreateAdAdapterItem implements TimelineAdapterItem {
}
