/*
 * Gson target for a place search: the timestamp as raw text and the places found, returned in the
 * server's order and null when the key is missing.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.Place;
import java.util.List;

/**
 * Places found by a search.
 */
public class PlacesResponse {
    @Expose
    private String timestamp;
    @Expose
    private List<Place> places;

    public PlacesResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }
}
