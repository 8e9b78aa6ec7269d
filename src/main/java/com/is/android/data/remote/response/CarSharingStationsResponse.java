package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import java.util.List;

/**
 * Legacy car-sharing stations answer (GetCarSharingStations).
 */
public class CarSharingStationsResponse {
    @Expose
    private String timestamp;
    @Expose
    private List<CarSharingStation> carsharingstations;

    public CarSharingStationsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<CarSharingStation> getCarsharingstations() {
        return carsharingstations;
    }

    public void setCarsharingstations(List<CarSharingStation> carsharingstations) {
        this.carsharingstations = carsharingstations;
    }
}
