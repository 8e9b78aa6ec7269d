/*
 * Carries one bike elevation profile, possibly null, to the timeline's bike chart footer; the
 * constructor neither checks nor copies it.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.is.android.domain.trip.results.pathinfo.PathBikeElevation;
import com.is.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem;

/**
 * Footer row with the elevation profile of a bike journey.
 */
public class TimelineBikeChartAdapterItem implements TimelineAdapterItem {

    private final PathBikeElevation elevation;

    public TimelineBikeChartAdapterItem(PathBikeElevation elevation) {
        this.elevation = elevation;
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }
}
