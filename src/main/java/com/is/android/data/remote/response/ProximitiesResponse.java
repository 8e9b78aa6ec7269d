package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.aroundme.Proximity;

import java.util.ArrayList;
import java.util.List;

/**
 * What lies around a position (stop areas, stations, parks …), nearest first.
 */
public class ProximitiesResponse {

    @Expose
    private String timestamp;

    @Expose
    private List<Proximity> proximities = new ArrayList<>();

    public ProximitiesResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The proximities in the server's order. Unless keepUnknown is set, those that hold no place
     * the app knows (a ride-sharing ad, an on-demand zone …) are left out.
     */
    public List<Proximity> getProximities(boolean keepUnknown) {
        List<Proximity> result = new ArrayList<>();
        if (proximities == null) {
            return result;
        }
        for (Proximity proximity : proximities) {
            if (keepUnknown || proximity.getPlace() != null || proximity.getStopPointSchedule() != null
                    || proximity.getClusteredLineStopPoint() != null) {
                result.add(proximity);
            }
        }
        return result;
    }
}
