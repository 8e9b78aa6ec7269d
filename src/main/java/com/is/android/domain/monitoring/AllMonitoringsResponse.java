/*
 * Carries the list of monitorings together with the common status and message.
 */
package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The monitorings of a subscriber.
 */
public class AllMonitoringsResponse extends BaseMonitoringResponse {

    /**
     * Starts as an empty list, so a reply without this key gives an empty list rather than null.
     * setMonitorings can still store null.
     */
    @SerializedName("monitorings")
    private List<Monitoring> monitorings = new ArrayList<>();

    public AllMonitoringsResponse() {
    }

    public List<Monitoring> getMonitorings() {
        return monitorings;
    }

    public void setMonitorings(List<Monitoring> monitorings) {
        this.monitorings = monitorings;
    }
}
