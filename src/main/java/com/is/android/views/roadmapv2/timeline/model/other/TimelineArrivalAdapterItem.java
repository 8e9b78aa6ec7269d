package com.is.android.views.roadmapv2.timeline.model.other;

import com.is.android.domain.trip.results.step.Step;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

/**
 * The arrival row of the timeline, after the last step, whose arrival it shows.
 */
public class TimelineArrivalAdapterItem implements TimelineAdapterItem {

    private final Step arrivalStep;

    public TimelineArrivalAdapterItem(Step arrivalStep) {
        this.arrivalStep = arrivalStep;
    }

    public Step getArrivalStep() {
        return arrivalStep;
    }
}
