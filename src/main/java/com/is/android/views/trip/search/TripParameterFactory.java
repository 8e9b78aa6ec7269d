package com.is.android.views.trip.search;

import com.is.android.Contents;
import com.is.android.domain.network.location.event.Event;
import com.is.android.domain.poi.POI;
import com.is.android.domain.trip.TripParameter;
import com.is.android.tools.date.DateTools;

/**
 * Builds the parameters of a trip search and makes them the current search (Contents.tripParameters).
 */
public class TripParameterFactory {

    /** From the user's position to the destination; to an event, arriving when it starts. */
    public TripParameter buildTripParameterWithDestination(POI destination, TripParameter.TripType type) {
        TripParameter tp = new TripParameter();
        tp.setFromCurrentPosition();
        if (destination.getData() instanceof Event) {
            tp.setArrivalTime(DateTools.parseISO8601Date(((Event) destination.getData()).getStartDate()));
        }
        return keep(tp, destination, type);
    }

    public TripParameter buildTripParameterFroTo(POI from, POI to, TripParameter.TripType type) {
        TripParameter tp = new TripParameter();
        tp.setFrom(from);
        return keep(tp, to, type);
    }

    private TripParameter keep(TripParameter tp, POI to, TripParameter.TripType type) {
        tp.setTo(to);
        tp.setType(type);
        tp.updateDepartureDate();
        Contents.get().setTripParameters(tp);
        return tp;
    }
}
