/*
 * Adds the subscriberExtCode the service sends back to the common status and message reply.
 */
package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;

/**
 * The subscriber the device became.
 */
public class AddSubscriberResponse extends BaseMonitoringResponse {

    @SerializedName("subscriberExtCode")
    private String subscriberExtCode;

    public AddSubscriberResponse() {
    }

    public String getSubscriberExtCode() {
        return subscriberExtCode;
    }

    public void setSubscriberExtCode(String subscriberExtCode) {
        this.subscriberExtCode = subscriberExtCode;
    }
}
