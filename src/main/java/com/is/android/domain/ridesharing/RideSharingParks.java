/*
 * Wraps the parks list and its timestamp as Gson reads them from a response.
 */
package com.is.android.domain.ridesharing;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The ride-sharing parks of the network.
 */
public class RideSharingParks {

    @SerializedName("timestamp")
    private String timestamp;
    /**
     * Starts empty, so a response without either key leaves an empty list. An explicit JSON null,
     * or setRidesharingparks(null), still makes it null.
     */
    @SerializedName(value = "ridesharingparks", alternate = {"rideSharingParks"})
    private List<RideSharingPark> ridesharingparks = new ArrayList<>();

    public RideSharingParks() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<RideSharingPark> getRidesharingparks() {
        return ridesharingparks;
    }

    public void setRidesharingparks(List<RideSharingPark> ridesharingparks) {
        this.ridesharingparks = ridesharingparks;
    }
}
