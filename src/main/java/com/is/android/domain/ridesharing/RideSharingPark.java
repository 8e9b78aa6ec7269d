/*
 * Extends a network place with park counts and an operator id; Gson reads it from JSON, and it
 * travels between components as a Parcelable. The parcel holds the Place part first, then
 * capacity, available parks, availability and operator id. So both the constructor and
 * writeToParcel must call super first and keep the same field order.
 */
package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A ride-sharing park, where drivers and passengers meet: its places and their availability (1 when
 * real time).
 */
public class RideSharingPark extends com.is.android.domain.network.location.Place {

    @SerializedName("capacity")
    private int capacity;
    /**
     * Gson accepts "availableparks" or "availableParks", and writes "availableparks".
     */
    @SerializedName(value = "availableparks", alternate = {"availableParks"})
    private int availableparks;
    @SerializedName("availability")
    private int availability;
    /**
     * Read from "operatorId" or "operatorid", and written as "operatorId".
     */
    @SerializedName(value = "operatorId", alternate = {"operatorid"})
    private String operatorId;

    public RideSharingPark() {
    }

    protected RideSharingPark(Parcel in) {
        // Must come first, because writeToParcel writes the Place fields before this class's own.
        super(in);
        capacity = in.readInt();
        availableparks = in.readInt();
        availability = in.readInt();
        operatorId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(capacity);
        dest.writeInt(availableparks);
        dest.writeInt(availability);
        dest.writeString(operatorId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so that unparcelling builds a RideSharingPark, with its extra fields, rather
     * than a plain Place.
     */
    public static final Parcelable.Creator<RideSharingPark> CREATOR = new Parcelable.Creator<RideSharingPark>() {
        @Override
        public RideSharingPark createFromParcel(Parcel in) {
            return new RideSharingPark(in);
        }

        @Override
        public RideSharingPark[] newArray(int size) {
            return new RideSharingPark[size];
        }
    };

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getAvailableparks() {
        return availableparks;
    }

    public void setAvailableparks(int availableparks) {
        this.availableparks = availableparks;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
