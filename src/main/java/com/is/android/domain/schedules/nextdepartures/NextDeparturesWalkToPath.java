/*
 * Carries a walking leg to a stop: an encoded shape string with an integer distance and duration.
 * Gson reads it from JSON, and it passes through a Parcel in the fixed order shape, distance,
 * duration.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The walk to a stop: its encoded shape, length (metres) and time (seconds).
 */
public class NextDeparturesWalkToPath implements Parcelable {

    /**
     * Kept as the encoded text; no decoding happens in this class.
     */
    @SerializedName("shape")
    private String shape;
    /**
     * Primitives, so a missing key reads as 0, and 0 crosses the parcel unchanged.
     */
    @SerializedName("distance")
    private int distance;
    @SerializedName("duration")
    private int duration;

    public NextDeparturesWalkToPath() {
    }

    /**
     * The order must mirror writeToParcel. Swapping distance and duration would raise no error at
     * runtime, because both are ints, and the values would silently trade places.
     */
    protected NextDeparturesWalkToPath(Parcel in) {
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

    public static final Parcelable.Creator<NextDeparturesWalkToPath> CREATOR = new Parcelable.Creator<NextDeparturesWalkToPath>() {
        @Override
        public NextDeparturesWalkToPath createFromParcel(Parcel in) {
            return new NextDeparturesWalkToPath(in);
        }

        @Override
        public NextDeparturesWalkToPath[] newArray(int size) {
            return new NextDeparturesWalkToPath[size];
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
