package com.is.android.domain.trip;

import android.content.Context;

import com.is.android.domain.trip.results.step.Step;

import java.util.List;

/**
 * The map shape of a user journey's steps (the ride-sharing waiting room and navigation): a
 * TripShapeV2 built without interactive stops, with or without the start and end markers.
 */
public class TripShape extends TripShapeV2 {

    private final boolean withFromAndToPoints;

    public TripShape() {
        this(true);
    }

    private TripShape(boolean withFromAndToPoints) {
        this.withFromAndToPoints = withFromAndToPoints;
    }

    /**
     * A shape without start and end markers, for a journey whose ends are shown otherwise.
     */
    public static TripShape withoutFromAndToPoints() {
        return new TripShape(false);
    }

    public void buildShape(Context context, List<Step> steps) {
        buildShape(context, steps, false, withFromAndToPoints);
    }
}
