/*
 * A Step holding a check-in, the place where it happens and three flags, all fixed by the
 * constructor since the class has no setters.
 */
package com.is.android.domain.trip.results.step;

import com.is.android.domain.network.location.Place;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirCheck;

/**
 * Checking in for a flight, at the park or the airport stop area the trip reaches it from.
 */
public class AirCheckStep extends Step {

    private AirCheck airCheck;
    /**
     * Typed as Place, so it can hold an AirStopArea or any other Place subclass.
     */
    private Place place;
    private boolean arrival;
    private boolean alreadyCheckedIn;
    private boolean fromAirport;

    public AirCheck getAirCheck() {
        return airCheck;
    }

    public Place getPlace() {
        return place;
    }

    public boolean isArrival() {
        return arrival;
    }

    public boolean isAlreadyCheckedIn() {
        return alreadyCheckedIn;
    }

    public boolean isFromAirport() {
        return fromAirport;
    }

    public AirCheckStep(AirCheck airCheck, Place place, boolean arrival, boolean alreadyCheckedIn, boolean fromAirport) {
        this.airCheck = airCheck;
        this.place = place;
        this.arrival = arrival;
        this.alreadyCheckedIn = alreadyCheckedIn;
        this.fromAirport = fromAirport;
    }
}
