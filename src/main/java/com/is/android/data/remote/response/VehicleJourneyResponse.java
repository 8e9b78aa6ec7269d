/*
 * Holds a vehicle-journey list and the timestamp that Gson reads with it. Both pass through their
 * accessors unchanged.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.vehiclejourney.VehicleJourney;
import java.util.List;

/**
 * Answer to GetJourneyTimetable and GetVehicleJourneys: vehicle journeys with their timetables.
 */
public class VehicleJourneyResponse {
    @Expose
    private String timestamp;
    /**
     * This field has no default, so when the answer lacks "vehiclejourneys" the getter returns
     * null and must be checked before iterating.
     */
    @Expose
    private List<VehicleJourney> vehiclejourneys;

    public VehicleJourneyResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<VehicleJourney> getVehiclejourneys() {
        return vehiclejourneys;
    }

    public void setVehiclejourneys(List<VehicleJourney> vehiclejourneys) {
        this.vehiclejourneys = vehiclejourneys;
    }
}
