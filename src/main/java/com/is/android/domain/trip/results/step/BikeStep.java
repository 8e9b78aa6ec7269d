package com.is.android.domain.trip.results.step;


/**
 * A ride on a shared or classic bike.
 */
public class BikeStep extends ExtendedInfoStep {


    public BikeStep() {
    }
}
