/*
 * Holds a timestamp and a stop-area list as Gson reads them. The getters hand back the fields
 * themselves, not copies.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.StopArea;
import java.util.List;

/**
 * Stop areas of a search or of a line.
 */
public class StopAreasResponse {
    @Expose
    private String timestamp;
    /**
     * Gson reads this list from "stopAreas" or "stopareas" and writes it as "stopAreas". When
     * neither key is present, the list stays null rather than empty.
     */
    @Expose
    @SerializedName(value = "stopAreas", alternate = {"stopareas"})
    private List<StopArea> stopareas;

    public StopAreasResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<StopArea> getStopareas() {
        return stopareas;
    }

    public void setStopareas(List<StopArea> stopareas) {
        this.stopareas = stopareas;
    }
}
