package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.Place;
import java.util.List;

/**
 * Answer to CheckPlaces: the places as the server knows them.
 */
public class CheckPlacesResponse {
    @Expose
    private List<Place> places;

    public CheckPlacesResponse() {
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }
}
