package com.is.android.views.roadmapv2.timeline.model.footer;

import com.is.android.domain.trip.TripJourneyPartner;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

import java.util.List;

/**
 * Footer row with the partners (logo or name) that took part in computing the journey.
 */
public class TimelinePartnerAdapterItem implements TimelineAdapterItem {

    private final List<TripJourneyPartner> partners;

    public TimelinePartnerAdapterItem(List<TripJourneyPartner> partners) {
        this.partners = partners;
    }

    public List<TripJourneyPartner> getPartners() {
        return partners;
    }
}
