/*
 * Has the same shape as AddSubscriberResponse: the common status and message plus the
 * subscriberExtCode the service sends back.
 */
package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a new device token.
 */
public class UpdateSubscriberResponse extends BaseMonitoringResponse {

    @SerializedName("subscriberExtCode")
    private String subscriberExtCode;

    public UpdateSubscriberResponse() {
    }

    public String getSubscriberExtCode() {
        return subscriberExtCode;
    }

    public void setSubscriberExtCode(String subscriberExtCode) {
        this.subscriberExtCode = subscriberExtCode;
    }
}
