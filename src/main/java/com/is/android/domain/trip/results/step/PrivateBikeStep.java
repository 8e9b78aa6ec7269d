package com.is.android.domain.trip.results.step;

import com.is.android.domain.aroundme.ArrivalBikePark;

/**
 * A ride on the user's own bike, with the bike park it ends at when there is one.
 */
public class PrivateBikeStep extends ExtendedInfoStep {

    private ArrivalBikePark arrivalBikePark;

    public PrivateBikeStep() {
    }

    public ArrivalBikePark getArrivalBikePark() {
        return arrivalBikePark;
    }

    public void setArrivalBikePark(ArrivalBikePark arrivalBikePark) {
        this.arrivalBikePark = arrivalBikePark;
    }
}
