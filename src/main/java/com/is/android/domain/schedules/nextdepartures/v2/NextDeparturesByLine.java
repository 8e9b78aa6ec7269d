/*
 * Pairs a Line with its upcoming NextDeparture entries, so that one line's departures at a stop
 * travel together. Gson fills it from the line and nextdepartures keys, and it moves through a
 * Parcel. In the parcel the line comes first through writeValue, which also carries null, followed
 * by a presence byte and then the list.
 */
package com.is.android.domain.schedules.nextdepartures.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import java.util.ArrayList;
import java.util.List;

/**
 * The next passages of one line at a stop.
 */
public class NextDeparturesByLine implements Parcelable {

    @SerializedName("line")
    private Line line;
    /**
     * Starts empty, so JSON without this key gives an empty list.
     */
    @SerializedName("nextdepartures")
    private List<NextDeparture> nextdepartures = new ArrayList<>();

    public NextDeparturesByLine() {
    }

    /**
     * readValue needs Line's class loader to rebuild the line object, and the read order must
     * match writeToParcel.
     */
    protected NextDeparturesByLine(Parcel in) {
        line = (Line) in.readValue(Line.class.getClassLoader());
        // Byte 0 restores null rather than an empty list, so code reading a parcelled instance has
        // to handle both.
        if (in.readByte() == 1) {
            nextdepartures = new ArrayList<>();
            in.readList(nextdepartures, NextDeparture.class.getClassLoader());
        } else {
            nextdepartures = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(line);
        dest.writeByte((byte) (nextdepartures == null ? 0 : 1));
        if (nextdepartures != null) dest.writeList(nextdepartures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NextDeparturesByLine> CREATOR = new Parcelable.Creator<NextDeparturesByLine>() {
        @Override
        public NextDeparturesByLine createFromParcel(Parcel in) {
            return new NextDeparturesByLine(in);
        }

        @Override
        public NextDeparturesByLine[] newArray(int size) {
            return new NextDeparturesByLine[size];
        }
    };

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public List<NextDeparture> getNextdepartures() {
        return nextdepartures;
    }

    public void setNextdepartures(List<NextDeparture> nextdepartures) {
        this.nextdepartures = nextdepartures;
    }
}
