/*
 * Gson target for a bike-sharing stations answer: the timestamp and the stations list are read as
 * they come and handed back through plain getters and setters.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import java.util.List;

/**
 * Legacy bike-sharing stations answer (GetBikeSharingStations).
 */
public class BikeSharingStationsResponse {
    /**
     * Kept as the server's raw text; nothing here parses or checks it.
     */
    @Expose
    private String timestamp;
    @Expose
    private List<BikeSharingStation> bikesharingstations;

    public BikeSharingStationsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<BikeSharingStation> getBikesharingstations() {
        return bikesharingstations;
    }

    public void setBikesharingstations(List<BikeSharingStation> bikesharingstations) {
        this.bikesharingstations = bikesharingstations;
    }
}
