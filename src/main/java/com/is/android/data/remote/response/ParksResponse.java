/*
 * Gson target for a network's parks: the timestamp as raw text and the parks list, each returned
 * as parsed and null when the key is missing.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.parks.Park;
import java.util.List;

/**
 * Parks of a network.
 */
public class ParksResponse {
    @Expose
    private String timestamp;
    @Expose
    private List<Park> parks;

    public ParksResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Park> getParks() {
        return parks;
    }

    public void setParks(List<Park> parks) {
        this.parks = parks;
    }
}
