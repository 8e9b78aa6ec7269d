package com.is.android.domain.favorites.search;

import com.google.gson.annotations.SerializedName;
import com.is.android.domain.trip.TripParameter;

/**
 * A trip search the user saved: its parameters, and the name it was saved under.
 */
public class FavoriteTripSearch implements com.is.android.data.local.cachedmanager.CachedObject {

    @SerializedName("name")
    private String name;
    @SerializedName("tripParameter")
    private TripParameter tripParameter;

    public FavoriteTripSearch() {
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

    public FavoriteTripSearch(TripParameter tripParameter) {
        this.tripParameter = tripParameter;
    }

    /**
     * The same search (from, to, via) is kept once.
     */
    @Override
    public String getCacheId() {
        return tripParameter == null ? name : tripParameter.getLocalId();
    }
}
