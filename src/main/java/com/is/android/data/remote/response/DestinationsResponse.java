/*
 * Gson target for a destinations answer; getDestinations returns the list exactly as parsed, null
 * if the key is missing and empty if the array is.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.Destination;
import java.util.List;

/**
 * Answer to GetDestinations: the termini that lines reach.
 */
public class DestinationsResponse {
    @Expose
    private List<Destination> destinations;

    public DestinationsResponse() {
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }
}
