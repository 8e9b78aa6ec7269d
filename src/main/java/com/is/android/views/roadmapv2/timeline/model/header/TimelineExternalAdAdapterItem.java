package com.is.android.views.roadmapv2.timeline.model.header;

import com.is.android.domain.trip.results.Journey;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

/**
 * Header row offering the ride-sharing operator's booking for a ride-sharing journey.
 */
public class TimelineExternalAdAdapterItem implements TimelineAdapterItem {

    private final Journey journey;

    public TimelineExternalAdAdapterItem(Journey journey) {
        this.journey = journey;
    }

    public Journey getJourney() {
        return journey;
    }
}
