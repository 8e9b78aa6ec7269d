/*
 * Gson target for a network's localities: the timestamp, kept as the server's raw text, and the
 * localities list, each returned as parsed and null when absent.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.Locality;
import java.util.List;

/**
 * Localities of a network.
 */
public class LocalitiesResponse {
    @Expose
    private String timestamp;
    @Expose
    private List<Locality> localities;

    public LocalitiesResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Locality> getLocalities() {
        return localities;
    }

    public void setLocalities(List<Locality> localities) {
        this.localities = localities;
    }
}
