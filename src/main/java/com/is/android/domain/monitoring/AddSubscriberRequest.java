/*
 * Request body that sends a device token and a device type; the type is "Android" unless
 * setDeviceType changes it.
 */
package com.is.android.domain.monitoring;

import com.google.gson.annotations.SerializedName;

/**
 * Registers the device for monitoring alerts.
 */
public class AddSubscriberRequest {

    @SerializedName("deviceToken")
    private String deviceToken;
    /**
     * The initializer runs before the body of either constructor, so both start with "Android".
     */
    @SerializedName("deviceType")
    private String deviceType = "Android";

    public AddSubscriberRequest() {
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public AddSubscriberRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
