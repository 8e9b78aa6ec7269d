/*
 * Adds a line id and the Line object to the disruption lists of TimeSortedLinesDisruptions, so the
 * lists can be shown under their line. The parcel code calls the parent first on both sides, so
 * the parent's fields come before id and line. Both sides must keep that order.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;

/**
 * The current and coming disruptions of one line.
 */
public class LineTimeSortedLinesDisruptions extends TimeSortedLinesDisruptions {

    @SerializedName("id")
    private String id;
    @SerializedName("line")
    private Line line;

    public LineTimeSortedLinesDisruptions() {
    }

    protected LineTimeSortedLinesDisruptions(Parcel in) {
        // super(in) must run first because it reads the parent's part of the parcel, which
        // super.writeToParcel wrote first.
        super(in);
        id = in.readString();
        line = (Line) in.readValue(Line.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeValue(line);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This subclass has its own CREATOR, so unparcelling gives a LineTimeSortedLinesDisruptions
     * and not the parent type.
     */
    public static final Parcelable.Creator<LineTimeSortedLinesDisruptions> CREATOR = new Parcelable.Creator<LineTimeSortedLinesDisruptions>() {
        @Override
        public LineTimeSortedLinesDisruptions createFromParcel(Parcel in) {
            return new LineTimeSortedLinesDisruptions(in);
        }

        @Override
        public LineTimeSortedLinesDisruptions[] newArray(int size) {
            return new LineTimeSortedLinesDisruptions[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }
}
