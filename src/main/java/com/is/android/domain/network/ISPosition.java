/*
 * Holds a latitude, a longitude, an optional bearing and an update time as text. Gson fills it
 * from JSON, it moves through parcels, and it gives the date pattern for its time through
 * DateFormatInterface.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.tools.date.DateFormatInterface;

/**
 * A position of a user (the other party of a ride-sharing request), in degrees, with the heading and when
 * it was sent (ISO 8601).
 */
public class ISPosition implements Parcelable, DateFormatInterface {

    /**
     * Gson accepts "latitude" or "lat", and likewise "longitude" or "lon". As primitives, missing
     * coordinates read 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName(value = "latitude", alternate = {"lat"})
    private double latitude;
    @SerializedName(value = "longitude", alternate = {"lon"})
    private double longitude;
    /**
     * Boxed, so an absent bearing stays null, and writeValue with readValue keeps that null
     * through a parcel.
     */
    @SerializedName("bearing")
    private Double bearing;
    @SerializedName("dateupdate")
    private String dateupdate;

    public ISPosition() {
    }

    protected ISPosition(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        bearing = (Double) in.readValue(Double.class.getClassLoader());
        dateupdate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeValue(bearing);
        dest.writeString(dateupdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ISPosition> CREATOR = new Parcelable.Creator<ISPosition>() {
        @Override
        public ISPosition createFromParcel(Parcel in) {
            return new ISPosition(in);
        }

        @Override
        public ISPosition[] newArray(int size) {
            return new ISPosition[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Bearing and dateupdate have no setters, so only Gson or the parcel constructor fill them.
     */
    public Double getBearing() {
        return bearing;
    }

    public String getDateupdate() {
        return dateupdate;
    }

    @Override
    public String getDateFormat() {
        // The pattern for dateupdate puts a literal T between date and time. In SimpleDateFormat
        // terms, Z stands for a numeric zone offset such as +0100.
        return "yyyy-MM-dd'T'HH:mm:ssZ";
    }
}
