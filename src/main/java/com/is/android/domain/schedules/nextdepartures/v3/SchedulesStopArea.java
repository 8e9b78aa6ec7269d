/*
 * Extends Stop with the modes of the stop area and three lists of passages, filled by Gson from
 * the JSON keys in the annotations and carried between Android components through a Parcel. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them, with the
 * Stop part first on both sides. Lines, directs and departures each travel behind a presence byte,
 * so a list that was null comes back as null rather than empty.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A stop area with its next passages: by line (type LINE), to another stop area (DIRECT), or as one
 * departures board.
 */
public class SchedulesStopArea extends com.is.android.domain.network.location.stop.Stop {

    @SerializedName("modes")
    private List<String> modes = new ArrayList<>();
    @SerializedName("lines")
    private List<SchedulesLinesDirections> lines = new ArrayList<>();
    @SerializedName("directs")
    private List<SchedulesDirect> directs = new ArrayList<>();
    /**
     * Departures use the same element type as directs, SchedulesDirect, and are parcelled the same
     * way.
     */
    @SerializedName("departures")
    private List<SchedulesDirect> departures = new ArrayList<>();

    public SchedulesStopArea() {
    }

    /**
     * super(in) must come first because super.writeToParcel wrote the Stop fields ahead of this
     * class's own.
     */
    protected SchedulesStopArea(Parcel in) {
        super(in);
        // Modes has no presence byte: writeStringList marks a null list itself, and
        // createStringArrayList then returns null.
        modes = in.createStringArrayList();
        // A byte of 1 means the list was written; for example, a null lines wrote 0, so the reader
        // sets null and does not call readList.
        if (in.readByte() == 1) {
            lines = new ArrayList<>();
            // The element class's loader lets readList rebuild SchedulesLinesDirections objects.
            in.readList(lines, SchedulesLinesDirections.class.getClassLoader());
        } else {
            lines = null;
        }
        if (in.readByte() == 1) {
            directs = new ArrayList<>();
            in.readList(directs, SchedulesDirect.class.getClassLoader());
        } else {
            directs = null;
        }
        if (in.readByte() == 1) {
            departures = new ArrayList<>();
            in.readList(departures, SchedulesDirect.class.getClassLoader());
        } else {
            departures = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(modes);
        // The presence byte must be written before the list so that the constructor reads it
        // first.
        dest.writeByte((byte) (lines == null ? 0 : 1));
        if (lines != null) dest.writeList(lines);
        dest.writeByte((byte) (directs == null ? 0 : 1));
        if (directs != null) dest.writeList(directs);
        dest.writeByte((byte) (departures == null ? 0 : 1));
        if (departures != null) dest.writeList(departures);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    /**
     * Android rebuilds parcelled instances through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SchedulesStopArea> CREATOR = new Parcelable.Creator<SchedulesStopArea>() {
        @Override
        public SchedulesStopArea createFromParcel(Parcel in) {
            return new SchedulesStopArea(in);
        }

        @Override
        public SchedulesStopArea[] newArray(int size) {
            return new SchedulesStopArea[size];
        }
    };

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public List<SchedulesLinesDirections> getLines() {
        return lines;
    }

    public void setLines(List<SchedulesLinesDirections> lines) {
        this.lines = lines;
    }

    public List<SchedulesDirect> getDirects() {
        return directs;
    }

    public void setDirects(List<SchedulesDirect> directs) {
        this.directs = directs;
    }

    public List<SchedulesDirect> getDepartures() {
        return departures;
    }

    public void setDepartures(List<SchedulesDirect> departures) {
        this.departures = departures;
    }
}
