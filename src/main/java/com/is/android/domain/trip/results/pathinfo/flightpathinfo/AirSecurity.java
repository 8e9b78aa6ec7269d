/*
 * Holds a security check's name and duration as Gson fills them, and passes them between Android
 * components as a Parcelable.
 */
package com.is.android.domain.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The security check of a flight and the time it takes (minutes).
 */
public class AirSecurity implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("duration")
    private int duration;

    public AirSecurity() {
    }

    /**
     * Reads name and then duration in writeToParcel's order. A duration absent from the JSON stays
     * 0 and is parcelled as 0, so it cannot be told apart from a real zero.
     */
    protected AirSecurity(Parcel in) {
        name = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AirSecurity> CREATOR = new Parcelable.Creator<AirSecurity>() {
        @Override
        public AirSecurity createFromParcel(Parcel in) {
            return new AirSecurity(in);
        }

        @Override
        public AirSecurity[] newArray(int size) {
            return new AirSecurity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
