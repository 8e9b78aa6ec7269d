/*
 * Gson target for a network's disruptions answer, holding the timestamp and three disruption lists
 * that are read side by side.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.disruptions.Disruption;
import java.util.List;

/**
 * General disruptions of a network (those of no line), current and to come.
 */
public class DisruptionsResponse {
    @Expose
    private String timestamp;
    /**
     * disruptions, currentDisruptions and futureDisruptions are each filled from their own key;
     * nothing here merges them, removes overlaps or checks that current and future add up to the
     * whole, and any of them is null when its key is absent.
     */
    @Expose
    private List<Disruption> disruptions;
    @Expose
    private List<Disruption> currentDisruptions;
    @Expose
    private List<Disruption> futureDisruptions;

    public DisruptionsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public List<Disruption> getCurrentDisruptions() {
        return currentDisruptions;
    }

    public void setCurrentDisruptions(List<Disruption> currentDisruptions) {
        this.currentDisruptions = currentDisruptions;
    }

    public List<Disruption> getFutureDisruptions() {
        return futureDisruptions;
    }

    public void setFutureDisruptions(List<Disruption> futureDisruptions) {
        this.futureDisruptions = futureDisruptions;
    }
}
