package com.is.android.domain.trip.results.step;


/**
 * Entering a car park, on foot or by car: shown like a walk.
 */
public class CarCheckinAndParkStep extends WalkStep {


    public CarCheckinAndParkStep() {
    }
}
