package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the monitoring service (the STIF alerts on lines): whether the call worked and why not.
 */
public class BaseMonitoringResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public BaseMonitoringResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return "OK".equalsIgnoreCase(status) || "SUCCESS".equalsIgnoreCase(status);
    }
}
