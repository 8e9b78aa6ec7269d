/*
 * Holds an airport park's id and its time to security as Gson fills them, and passes them between
 * Android components as a Parcelable.
 */
package com.is.android.domain.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The airport car park a flight path uses, with the walk from it to security (minutes).
 */
public class AirPark implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("timetosecurity")
    private int timetosecurity;

    public AirPark() {
    }

    /**
     * Reads the id string and then the int, in the order writeToParcel writes them. A missing JSON
     * key leaves timetosecurity at 0, and that 0 is parcelled like any other value.
     */
    protected AirPark(Parcel in) {
        id = in.readString();
        timetosecurity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(timetosecurity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AirPark> CREATOR = new Parcelable.Creator<AirPark>() {
        @Override
        public AirPark createFromParcel(Parcel in) {
            return new AirPark(in);
        }

        @Override
        public AirPark[] newArray(int size) {
            return new AirPark[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }
}
