package com.is.android.domain.favorites.journey;

import com.google.gson.annotations.SerializedName;
import com.is.android.domain.trip.TripParameter;
import com.is.android.domain.trip.results.Journey;

/**
 * A trip the user saved by name with its journey, to be told when traffic changes it.
 */
public class FavoriteJourney implements com.is.android.data.local.cachedmanager.CachedObject {

    @SerializedName("name")
    private String name;
    @SerializedName("tripParameter")
    private TripParameter tripParameter;
    @SerializedName("journey")
    private Journey journey;

    public FavoriteJourney() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TripParameter getTripParameter() {
        return tripParameter;
    }

    public void setTripParameter(TripParameter tripParameter) {
        this.tripParameter = tripParameter;
    }

    public Journey getJourney() {
        return journey;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public FavoriteJourney(String name, TripParameter tripParameter, Journey journey) {
        this.name = name;
        this.tripParameter = tripParameter;
        this.journey = journey;
    }

    /**
     * Found again by its journey's id, as the road map and the favourites' journeys page look it up.
     */
    @Override
    public String getCacheId() {
        return journey.getId();
    }
}
