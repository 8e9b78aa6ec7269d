/*
 * Describes one direction of a line as Gson reads it: a direction value, a display label, a single
 * stop point, the ordered stop points, shape strings and departure times. SchedulesLinesDirections
 * uses the same type for the entries of both its directions list and its displays list. Parcelling
 * writes the fields in declaration order. The stopPoints and times lists each get a presence byte,
 * while the string list of shapes relies on Parcel's own null handling.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import java.util.ArrayList;
import java.util.List;

/**
 * A direction of a line (OUTWARD or RETURN): the terminus shown, its stop points, its shape, and at a
 * stop, its next passages.
 */
public class ScheduleDirection implements Parcelable {

    @SerializedName("direction")
    private String direction;
    @SerializedName("display")
    private String display;
    @SerializedName("stopPoint")
    private StopPoint stopPoint;
    @SerializedName("stopPoints")
    private List<StopPoint> stopPoints = new ArrayList<>();
    /**
     * Plain strings written with writeStringList, which keeps a null list as null without an extra
     * flag.
     */
    @SerializedName("shapes")
    private List<String> shapes = new ArrayList<>();
    /**
     * Departures for this direction. The list starts empty, so a missing key gives an empty list.
     */
    @SerializedName("times")
    private List<NextDeparture> times = new ArrayList<>();

    public ScheduleDirection() {
    }

    /**
     * The read order must match writeToParcel exactly: two strings, the stop point, the flagged
     * stopPoints, the shapes, then the flagged times.
     */
    protected ScheduleDirection(Parcel in) {
        direction = in.readString();
        display = in.readString();
        stopPoint = (StopPoint) in.readValue(StopPoint.class.getClassLoader());
        if (in.readByte() == 1) {
            stopPoints = new ArrayList<>();
            in.readList(stopPoints, StopPoint.class.getClassLoader());
        } else {
            stopPoints = null;
        }
        // No presence byte is needed here, because createStringArrayList itself returns null for a
        // list that was written as null.
        shapes = in.createStringArrayList();
        if (in.readByte() == 1) {
            times = new ArrayList<>();
            in.readList(times, NextDeparture.class.getClassLoader());
        } else {
            times = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(direction);
        dest.writeString(display);
        dest.writeValue(stopPoint);
        dest.writeByte((byte) (stopPoints == null ? 0 : 1));
        if (stopPoints != null) dest.writeList(stopPoints);
        dest.writeStringList(shapes);
        // The flag is written for empty lists too, so empty and null stay distinct after the round
        // trip.
        dest.writeByte((byte) (times == null ? 0 : 1));
        if (times != null) dest.writeList(times);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ScheduleDirection> CREATOR = new Parcelable.Creator<ScheduleDirection>() {
        @Override
        public ScheduleDirection createFromParcel(Parcel in) {
            return new ScheduleDirection(in);
        }

        @Override
        public ScheduleDirection[] newArray(int size) {
            return new ScheduleDirection[size];
        }
    };

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public StopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(StopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public List<StopPoint> getStopPoints() {
        return stopPoints;
    }

    public void setStopPoints(List<StopPoint> stopPoints) {
        this.stopPoints = stopPoints;
    }

    public List<String> getShapes() {
        return shapes;
    }

    public void setShapes(List<String> shapes) {
        this.shapes = shapes;
    }

    public List<NextDeparture> getTimes() {
        return times;
    }

    public void setTimes(List<NextDeparture> times) {
        this.times = times;
    }
}
