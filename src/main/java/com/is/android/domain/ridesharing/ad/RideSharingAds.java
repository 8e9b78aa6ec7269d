/*
 * Wraps the ads service answer as Gson maps it: a timestamp string, an ad count and the list of
 * ads. adCount is stored as sent and is never derived from the size of the list.
 */
package com.is.android.domain.ridesharing.ad;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads the ads service answers.
 */
public class RideSharingAds {

    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("adCount")
    private int adCount;
    /**
     * Starts empty, so the getter returns a list rather than null when the answer omits the key.
     */
    @SerializedName("ridesharingads")
    private List<RideSharingAd> ridesharingads = new ArrayList<>();

    public RideSharingAds() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public List<RideSharingAd> getRidesharingads() {
        return ridesharingads;
    }

    /**
     * Passing null here removes that empty default.
     */
    public void setRidesharingads(List<RideSharingAd> ridesharingads) {
        this.ridesharingads = ridesharingads;
    }
}
