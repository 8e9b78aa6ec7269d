package com.is.android.domain.ridesharing.ad;

import com.google.gson.annotations.SerializedName;

/**
 * A message a passenger sends to the author of a passenger's ad.
 */
public class RideSharingManualRequestAd {

    @SerializedName("message")
    private String message;

    public RideSharingManualRequestAd() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RideSharingManualRequestAd(String message) {
        this.message = message;
    }
}
