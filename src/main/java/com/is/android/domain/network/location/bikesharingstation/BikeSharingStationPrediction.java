/*
 * Holds one predicted availability for a bike-sharing station (a date string plus bike and stand
 * figures kept as doubles), filled from JSON through the Gson field names and passed between
 * Android components as a Parcelable.
 */
package com.is.android.domain.network.location.bikesharingstation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BikeSharingStationPrediction implements Parcelable {

    @SerializedName("date")
    private String date;
    @SerializedName("bikes")
    private double bikes;
    @SerializedName("stands")
    private double stands;

    public BikeSharingStationPrediction() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getBikes() {
        return bikes;
    }

    /**
     * Takes an int although the field and getter use double; the value is widened on assignment,
     * so fractional figures arrive only through JSON or a parcel.
     */
    public void setBikes(int bikes) {
        this.bikes = bikes;
    }

    public double getStands() {
        return stands;
    }

    public void setStands(double stands) {
        this.stands = stands;
    }

    /**
     * Reads date, bikes, then stands in the same order writeToParcel writes them; changing one
     * side without the other misaligns every value that follows.
     */
    protected BikeSharingStationPrediction(Parcel in) {
        date = in.readString();
        bikes = in.readDouble();
        stands = in.readDouble();
    }

    public static final Creator<BikeSharingStationPrediction> CREATOR = new Creator<BikeSharingStationPrediction>() {
        @Override
        public BikeSharingStationPrediction createFromParcel(Parcel in) {
            return new BikeSharingStationPrediction(in);
        }

        @Override
        public BikeSharingStationPrediction[] newArray(int size) {
            return new BikeSharingStationPrediction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeDouble(bikes);
        dest.writeDouble(stands);
    }
}
