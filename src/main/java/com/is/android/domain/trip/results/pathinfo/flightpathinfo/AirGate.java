/*
 * Holds a flight's gate name and boarding time as Gson fills them, and carries both strings across
 * Android components as a Parcelable.
 */
package com.is.android.domain.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The boarding gate of a flight and when boarding starts.
 */
public class AirGate implements Parcelable {

    @SerializedName("name")
    private String name;
    /**
     * Kept as the JSON string; nothing here parses it.
     */
    @SerializedName("boardingtime")
    private String boardingtime;

    public AirGate() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them. Either may be null, which
     * writeString and readString carry through.
     */
    protected AirGate(Parcel in) {
        name = in.readString();
        boardingtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(boardingtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AirGate> CREATOR = new Parcelable.Creator<AirGate>() {
        @Override
        public AirGate createFromParcel(Parcel in) {
            return new AirGate(in);
        }

        @Override
        public AirGate[] newArray(int size) {
            return new AirGate[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBoardingtime() {
        return boardingtime;
    }

    public void setBoardingtime(String boardingtime) {
        this.boardingtime = boardingtime;
    }
}
