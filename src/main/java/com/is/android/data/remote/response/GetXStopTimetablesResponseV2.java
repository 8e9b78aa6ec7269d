/*
 * Holds a timetable response as a Parcelable so it can be passed between Android components. It
 * carries a timestamp, a list of per-journey NextDeparture lists and departures grouped by line.
 * The Parcel constructor reads the fields back in the order writeToParcel writes them: timestamp,
 * then xjourneytimes, then lines.
 */
package com.is.android.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.v2.NextDeparturesByLine;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GetXStopTimetablesResponseV2 implements Parcelable {

    public static final Parcelable.Creator<GetXStopTimetablesResponseV2> CREATOR = new Parcelable.Creator<GetXStopTimetablesResponseV2>() {
        @Override
        public GetXStopTimetablesResponseV2 createFromParcel(Parcel source) {
            return new GetXStopTimetablesResponseV2(source);
        }

        @Override
        public GetXStopTimetablesResponseV2[] newArray(int size) {
            return new GetXStopTimetablesResponseV2[size];
        }
    };

    /**
     * Each inner list holds the departures of one journey. The field starts empty, so a freshly
     * built instance returns an empty list rather than null.
     */
    @Expose
    private List<List<NextDeparture>> xjourneytimes = new ArrayList<>();

    @Expose
    private List<NextDeparturesByLine> lines = new ArrayList<>();

    @Expose
    private String timestamp;

    public GetXStopTimetablesResponseV2() {
    }

    /**
     * Must mirror writeToParcel field for field; reading in a different order would shift every
     * later value in the parcel.
     */
    protected GetXStopTimetablesResponseV2(Parcel in) {
        this.timestamp = in.readString();
        this.xjourneytimes = new ArrayList<>();
        // Elements are read with the class loader of their element types, so they are resolvable
        // when unparcelling.
        in.readList(xjourneytimes, NextDeparture.class.getClassLoader());
        this.lines = new ArrayList<>();
        in.readList(this.lines, NextDeparturesByLine.class.getClassLoader());
    }

    public List<NextDeparturesByLine> getLines() {
        return lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<List<NextDeparture>> getXjourneytimes() {
        return xjourneytimes;
    }

    public void setXjourneytimes(List<List<NextDeparture>> xjourneytimes) {
        this.xjourneytimes = xjourneytimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        // writeList stores each element together with its runtime type, which is why the reader
        // needs only a class loader and not a creator.
        dest.writeList(this.xjourneytimes);
        dest.writeList(this.lines);
    }

}
