/*
 * Gson target for flight arrivals or departures: the timestamp as raw text and the flights list,
 * with no sorting or filtering here.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.Flight;
import java.util.List;

/**
 * Flight arrivals or departures.
 */
public class FlightsResponse {
    /**
     * Server text, not parsed into a date here.
     */
    @Expose
    private String timestamp;
    @Expose
    private List<Flight> flights;

    public FlightsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }
}
