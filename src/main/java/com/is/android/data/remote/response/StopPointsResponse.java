/*
 * Holds a timestamp and a stop-point list as Gson reads them. The getters hand back the fields
 * themselves, not copies.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.StopPoint;
import java.util.List;

/**
 * Stop points of a stop area.
 */
public class StopPointsResponse {
    @Expose
    private String timestamp;
    /**
     * Gson reads this list from "stopPoints" or "stoppoints" and writes it as "stopPoints". When
     * neither key is present, the list stays null rather than empty.
     */
    @Expose
    @SerializedName(value = "stopPoints", alternate = {"stoppoints"})
    private List<StopPoint> stoppoints;

    public StopPointsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<StopPoint> getStoppoints() {
        return stoppoints;
    }

    public void setStoppoints(List<StopPoint> stoppoints) {
        this.stoppoints = stoppoints;
    }
}
