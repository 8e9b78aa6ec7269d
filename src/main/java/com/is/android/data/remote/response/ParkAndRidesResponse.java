/*
 * Gson target for a network's park and rides, with the timestamp as raw text and the list of park
 * and rides.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.parks.ParkAndRide;
import java.util.List;

/**
 * Park and rides of a network.
 */
public class ParkAndRidesResponse {
    @Expose
    private String timestamp;
    /**
     * When reading, Gson accepts either parkAndRides or parkandrides as the key; when writing, it
     * always uses parkAndRides.
     */
    @Expose
    @SerializedName(value = "parkAndRides", alternate = {"parkandrides"})
    private List<ParkAndRide> parkAndRides;

    public ParkAndRidesResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<ParkAndRide> getParkAndRides() {
        return parkAndRides;
    }

    public void setParkAndRides(List<ParkAndRide> parkAndRides) {
        this.parkAndRides = parkAndRides;
    }
}
