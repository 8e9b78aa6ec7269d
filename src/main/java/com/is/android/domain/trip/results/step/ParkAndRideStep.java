package com.is.android.domain.trip.results.step;


/**
 * Parking at a park and ride before taking public transport.
 */
public class ParkAndRideStep extends ParkStep {


    public ParkAndRideStep() {
    }
}
