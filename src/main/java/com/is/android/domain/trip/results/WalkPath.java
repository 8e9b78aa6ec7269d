/*
 * Holds a walk segment's shape, distance and duration as parsed by Gson, and carries them across
 * Android components as a Parcel, with plain getters and setters.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The walk between a trip and a stand (park, station, vehicle): its encoded shape, length and time.
 */
public class WalkPath implements Parcelable {

    /**
     * The encoded shape string is stored and parcelled as is; this class does not decode it.
     */
    @SerializedName("shape")
    private String shape;
    @SerializedName("distance")
    private int distance;
    @SerializedName("duration")
    private int duration;

    public WalkPath() {
    }

    protected WalkPath(Parcel in) {
        // Order must match writeToParcel: shape, then distance, then duration. Since the last two
        // are both ints, swapping them would not fail but would silently exchange their values.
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

    public static final Parcelable.Creator<WalkPath> CREATOR = new Parcelable.Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(Parcel in) {
            return new WalkPath(in);
        }

        @Override
        public WalkPath[] newArray(int size) {
            return new WalkPath[size];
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
