/*
 * Carries the airports list that Gson reads from the answer; getAirports returns it as parsed, or
 * null when the key is absent.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.data.schedules.model.Airport;
import java.util.List;

/**
 * Legacy airports answer (GetAirports).
 */
public class AirportResponse {
    @Expose
    private List<Airport> airports;

    public AirportResponse() {
    }

    public List<Airport> getAirports() {
        return airports;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
    }
}
