/*
 * Holds a flight check-in's name, place, duration and closing time as Gson fills them, and carries
 * them across Android components as a Parcelable.
 */
package com.is.android.domain.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The check-in of a flight: where and how long before the flight it closes (minutes).
 */
public class AirCheck implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("place")
    private String place;
    @SerializedName("duration")
    private int duration;
    /**
     * Kept as the raw JSON string; nothing here parses it, so callers get whatever text the JSON
     * held.
     */
    @SerializedName("closingtime")
    private String closingtime;

    public AirCheck() {
    }

    /**
     * Reads name, place, duration and closingtime in the order writeToParcel writes them. The int
     * sits between strings, so moving a field on one side only corrupts every value after it.
     */
    protected AirCheck(Parcel in) {
        name = in.readString();
        place = in.readString();
        duration = in.readInt();
        closingtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(place);
        dest.writeInt(duration);
        dest.writeString(closingtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AirCheck> CREATOR = new Parcelable.Creator<AirCheck>() {
        @Override
        public AirCheck createFromParcel(Parcel in) {
            return new AirCheck(in);
        }

        @Override
        public AirCheck[] newArray(int size) {
            return new AirCheck[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getClosingtime() {
        return closingtime;
    }

    public void setClosingtime(String closingtime) {
        this.closingtime = closingtime;
    }
}
