package com.is.android.views.roadmapv2.timeline;

/**
 * A step as the road map's timeline shows it: title, subtitle, accessibility, duration and the
 * label of its intermediate stops or indications.
 */
public interface TimelineStepInterface {

    CharSequence getTimelineTitle();

    CharSequence getTimelineSubtitle();

    CharSequence getTimelineMobilityFacilities();

    /**
     * The step's duration in seconds; 0 or less shows none.
     */
    int getTimelineDurationInSec();

    CharSequence getTimelineIntermediateStepsLabel();

    boolean hasTimelineIntermediateSteps();
}
