package com.is.android.domain.ridesharing.ad;

import com.is.android.domain.network.location.Place;
import com.is.android.domain.trip.results.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * An ad met on a journey's path, with the hours of that path, and where the driver picks up and
 * drops the passenger.
 */
public class RideSharingAdResult {


    public RideSharingAdResult() {
    }

    public RideSharingAd ad;
    public String startHour;
    public String arrivalHour;

    public RideSharingAd getAd() {
        return ad;
    }

    public Place getPickupPlace() {
        return ad == null ? null : ad.getFromMatch();
    }

    public Place getDropoffPlace() {
        return ad == null ? null : ad.getToMatch();
    }

    /**
     * One result per ad of the path, with the path's hours; empty when it has none.
     */
    public static List<RideSharingAdResult> from(Path path) {
        List<RideSharingAdResult> results = new ArrayList<>();
        if (path == null || path.getRidesharingads() == null) return results;
        for (RideSharingAd ad : path.getRidesharingads()) {
            RideSharingAdResult result = new RideSharingAdResult();
            result.ad = ad;
            result.startHour = path.startHour();
            result.arrivalHour = path.arrivalHour();
            results.add(result);
        }
        return results;
    }
}
