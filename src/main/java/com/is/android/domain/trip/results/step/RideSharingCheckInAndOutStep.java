package com.is.android.domain.trip.results.step;


/**
 * Getting into (RIDESHARINGCHECKIN) or out of a ride-sharing car; the mode tells which.
 */
public class RideSharingCheckInAndOutStep extends Step {


    public RideSharingCheckInAndOutStep() {
    }
}
