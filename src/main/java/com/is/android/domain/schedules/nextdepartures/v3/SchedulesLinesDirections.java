/*
 * Holds one line's departures at a stop area as Gson reads them. It carries a type string and an
 * error string, the line, two lists of ScheduleDirection (directions and displays) and a flat
 * times list. Nothing in this class picks a list based on type, so callers read type and error and
 * choose which list to use. Parcelling writes the two strings, then the line through writeValue,
 * then each list behind its own presence byte, always in that order.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import java.util.ArrayList;
import java.util.List;

/**
 * The next passages of one line at a stop area, by direction (type DIRECTION) or by terminus shown
 * (DISPLAY); error DISPLAY_DETAILS asks to open the line's details at once.
 */
public class SchedulesLinesDirections implements Parcelable {

    /**
     * Stored as received; nothing here restricts it to known values.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("error")
    private String error;
    @SerializedName("line")
    private Line line;
    /**
     * Both this list and displays hold ScheduleDirection items and start empty, so a missing key
     * gives an empty list rather than null.
     */
    @SerializedName("directions")
    private List<ScheduleDirection> directions = new ArrayList<>();
    @SerializedName("displays")
    private List<ScheduleDirection> displays = new ArrayList<>();
    @SerializedName("times")
    private List<NextDeparture> times = new ArrayList<>();

    public SchedulesLinesDirections() {
    }

    /**
     * The read order must match writeToParcel: type, error, line, then directions, displays and
     * times, each behind a flag byte.
     */
    protected SchedulesLinesDirections(Parcel in) {
        type = in.readString();
        error = in.readString();
        line = (Line) in.readValue(Line.class.getClassLoader());
        if (in.readByte() == 1) {
            directions = new ArrayList<>();
            // Elements are rebuilt through ScheduleDirection's CREATOR, which in turn reads their
            // nested stop points and times.
            in.readList(directions, ScheduleDirection.class.getClassLoader());
        } else {
            directions = null;
        }
        if (in.readByte() == 1) {
            displays = new ArrayList<>();
            in.readList(displays, ScheduleDirection.class.getClassLoader());
        } else {
            displays = null;
        }
        if (in.readByte() == 1) {
            times = new ArrayList<>();
            in.readList(times, NextDeparture.class.getClassLoader());
        } else {
            times = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(error);
        dest.writeValue(line);
        // One flag per list keeps null and empty apart. Dropping any one flag would shift every
        // read that follows it.
        dest.writeByte((byte) (directions == null ? 0 : 1));
        if (directions != null) dest.writeList(directions);
        dest.writeByte((byte) (displays == null ? 0 : 1));
        if (displays != null) dest.writeList(displays);
        dest.writeByte((byte) (times == null ? 0 : 1));
        if (times != null) dest.writeList(times);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesLinesDirections> CREATOR = new Parcelable.Creator<SchedulesLinesDirections>() {
        @Override
        public SchedulesLinesDirections createFromParcel(Parcel in) {
            return new SchedulesLinesDirections(in);
        }

        @Override
        public SchedulesLinesDirections[] newArray(int size) {
            return new SchedulesLinesDirections[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public List<ScheduleDirection> getDirections() {
        return directions;
    }

    public void setDirections(List<ScheduleDirection> directions) {
        this.directions = directions;
    }

    public List<ScheduleDirection> getDisplays() {
        return displays;
    }

    public void setDisplays(List<ScheduleDirection> displays) {
        this.displays = displays;
    }

    public List<NextDeparture> getTimes() {
        return times;
    }

    public void setTimes(List<NextDeparture> times) {
        this.times = times;
    }
}
