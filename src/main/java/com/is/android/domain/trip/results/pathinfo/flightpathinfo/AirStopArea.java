/*
 * Extends Place with two ints from the JSON, timetosecurity and timetocheck, and parcels them
 * after Place's own fields.
 */
package com.is.android.domain.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The airport's stop area, with the walk from it to security (minutes).
 */
public class AirStopArea extends com.is.android.domain.network.location.Place {

    @SerializedName("timetosecurity")
    private int timetosecurity;
    @SerializedName("timetocheck")
    private int timetocheck;

    public AirStopArea() {
    }

    protected AirStopArea(Parcel in) {
        // super(in) must run first because writeToParcel writes Place's fields before the two
        // ints. Reading the ints first would consume bytes that belong to Place.
        super(in);
        timetosecurity = in.readInt();
        timetocheck = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(timetosecurity);
        dest.writeInt(timetocheck);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declaring its own CREATOR lets Parcel rebuild an AirStopArea, with both ints, rather than a
     * plain Place when readValue finds this class recorded.
     */
    public static final Parcelable.Creator<AirStopArea> CREATOR = new Parcelable.Creator<AirStopArea>() {
        @Override
        public AirStopArea createFromParcel(Parcel in) {
            return new AirStopArea(in);
        }

        @Override
        public AirStopArea[] newArray(int size) {
            return new AirStopArea[size];
        }
    };

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }
}
