/*
 * A drive's encoded shape with its distance and duration, filled by Gson and carried through a
 * Parcel as one string followed by two ints.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The drive between a trip and a park: its encoded shape, length and time.
 */
public class CarPath implements Parcelable {

    @SerializedName("shape")
    private String shape;
    /**
     * These are primitive ints, so a key missing from the response reads as 0 rather than null.
     */
    @SerializedName("distance")
    private int distance;
    @SerializedName("duration")
    private int duration;

    public CarPath() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: shape, then distance, then duration.
     */
    protected CarPath(Parcel in) {
        shape = in.readString();
        distance = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shape);
        dest.writeInt(distance);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CarPath> CREATOR = new Parcelable.Creator<CarPath>() {
        @Override
        public CarPath createFromParcel(Parcel in) {
            return new CarPath(in);
        }

        @Override
        public CarPath[] newArray(int size) {
            return new CarPath[size];
        }
    };

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
