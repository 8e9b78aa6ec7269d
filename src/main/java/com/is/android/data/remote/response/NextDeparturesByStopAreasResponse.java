/*
 * Gson target for next departures across several stop areas: each entry of stopAreas is a whole
 * NextDeparturesResponse, so one stop area's departures are read inside its own entry.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * Next departures of several stop areas (timetables/nextdepartures).
 */
public class NextDeparturesByStopAreasResponse {
    /**
     * The answer's overall timestamp, as raw text.
     */
    @Expose
    private String timestamp;
    @Expose
    private List<NextDeparturesResponse> stopAreas;

    public NextDeparturesByStopAreasResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<NextDeparturesResponse> getStopAreas() {
        return stopAreas;
    }

    public void setStopAreas(List<NextDeparturesResponse> stopAreas) {
        this.stopAreas = stopAreas;
    }
}
