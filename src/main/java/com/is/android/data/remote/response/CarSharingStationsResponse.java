/*
 * Car-sharing stations answer that Gson fills and that can also pass between Android components as
 * a Parcelable. writeToParcel writes the timestamp and then the stations, and the Parcel
 * constructor, called through CREATOR, reads them back in that same order, so the two must change
 * together.
 */
package com.is.android.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import java.util.List;

/**
 * Legacy car-sharing stations answer (GetCarSharingStations).
 */
public class CarSharingStationsResponse implements Parcelable {
    @Expose
    private String timestamp;
    @Expose
    private List<CarSharingStation> carsharingstations;

    public CarSharingStationsResponse() {
    }

    /**
     * Reads in the order writeToParcel writes; a stations list written as null comes back null,
     * because createTypedArrayList returns null for the marker that writeTypedList leaves.
     */
    protected CarSharingStationsResponse(Parcel in) {
        timestamp = in.readString();
        carsharingstations = in.createTypedArrayList(CarSharingStation.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(carsharingstations);
    }

    /**
     * Zero, because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarSharingStationsResponse> CREATOR = new Creator<CarSharingStationsResponse>() {
        @Override
        public CarSharingStationsResponse createFromParcel(Parcel in) {
            return new CarSharingStationsResponse(in);
        }

        @Override
        public CarSharingStationsResponse[] newArray(int size) {
            return new CarSharingStationsResponse[size];
        }
    };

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
