/*
 * Adds the id of the new monitoring to the status and message that each monitoring reply inherits
 * from BaseMonitoringResponse.
 */
package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;

/**
 * A monitoring added: its id.
 */
public class AddMonitoringResponse extends BaseMonitoringResponse {

    @SerializedName("monitoringId")
    private String monitoringId;

    public AddMonitoringResponse() {
    }

    public String getMonitoringId() {
        return monitoringId;
    }

    public void setMonitoringId(String monitoringId) {
        this.monitoringId = monitoringId;
    }
}
