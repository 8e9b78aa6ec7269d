/*
 * Holds two disruption lists, filled by Gson or rebuilt from a Parcel, and hands them back
 * together or one at a time. Before each list, parceling writes a marker byte, so a null list
 * comes back as null rather than as an empty list. The constructor from a Parcel must read the
 * bytes and lists in the same order that writeToParcel writes them. getAllDisruptions and
 * getDisruptions never return null, while the plain getters can.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Disruptions split into those in force now and those to come.
 */
public class TimeSortedLinesDisruptions implements Parcelable {

    @SerializedName("currentDisruptions")
    private List<LinesDisruption> currentDisruptions = new ArrayList<>();
    @SerializedName("futureDisruptions")
    private List<LinesDisruption> futureDisruptions = new ArrayList<>();

    public TimeSortedLinesDisruptions() {
    }

    protected TimeSortedLinesDisruptions(Parcel in) {
        // A byte of 1 means a list follows, and 0 means the list was null when written and nothing
        // follows it.
        if (in.readByte() == 1) {
            currentDisruptions = new ArrayList<>();
            in.readList(currentDisruptions, LinesDisruption.class.getClassLoader());
        } else {
            currentDisruptions = null;
        }
        if (in.readByte() == 1) {
            futureDisruptions = new ArrayList<>();
            in.readList(futureDisruptions, LinesDisruption.class.getClassLoader());
        } else {
            futureDisruptions = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The current list goes first and the future list second; changing this order here without
        // changing the Parcel constructor to match would swap the two lists.
        dest.writeByte((byte) (currentDisruptions == null ? 0 : 1));
        if (currentDisruptions != null) dest.writeList(currentDisruptions);
        dest.writeByte((byte) (futureDisruptions == null ? 0 : 1));
        if (futureDisruptions != null) dest.writeList(futureDisruptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimeSortedLinesDisruptions> CREATOR = new Parcelable.Creator<TimeSortedLinesDisruptions>() {
        @Override
        public TimeSortedLinesDisruptions createFromParcel(Parcel in) {
            return new TimeSortedLinesDisruptions(in);
        }

        @Override
        public TimeSortedLinesDisruptions[] newArray(int size) {
            return new TimeSortedLinesDisruptions[size];
        }
    };

    public List<LinesDisruption> getCurrentDisruptions() {
        return currentDisruptions;
    }

    public void setCurrentDisruptions(List<LinesDisruption> currentDisruptions) {
        this.currentDisruptions = currentDisruptions;
    }

    public List<LinesDisruption> getFutureDisruptions() {
        return futureDisruptions;
    }

    public void setFutureDisruptions(List<LinesDisruption> futureDisruptions) {
        this.futureDisruptions = futureDisruptions;
    }

    /**
     * The current ones then the coming ones, never null.
     */
    public List<LinesDisruption> getAllDisruptions() {
        List<LinesDisruption> all = new ArrayList<>();
        if (currentDisruptions != null) all.addAll(currentDisruptions);
        if (futureDisruptions != null) all.addAll(futureDisruptions);
        return all;
    }

    public List<LinesDisruption> getDisruptions(boolean current) {
        List<LinesDisruption> list = current ? currentDisruptions : futureDisruptions;
        // When the list is present, the stored list itself is returned, so changing the result
        // changes this object; a null list gives a fresh empty one.
        return list == null ? new ArrayList<>() : list;
    }
}
