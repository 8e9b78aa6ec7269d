/*
 * Groups the stop points of several lines that share one location, so the map draws a single
 * marker for them. Gson fills the coordinates, the name and the list. getPosition builds the
 * marker position, and hasMultipleModes tells whether the lines differ in mode. Parcel reading and
 * writing follow the same order, with a presence byte before the list.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;
import com.calberio.model.core.data.transport.Modes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Stop points of several lines at one place, shown as one map marker.
 */
public class ClusteredLineStopPoint implements Parcelable {

    /**
     * Latitude and longitude are kept as two doubles and combined only in getPosition.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("name")
    private String name;
    @SerializedName("lineStopPoints")
    private List<LineStopPoint> lineStopPoints = new ArrayList<>();

    public ClusteredLineStopPoint() {
    }

    /**
     * Fields are read in the order writeToParcel writes them; a presence byte of 0 leaves the list
     * null.
     */
    protected ClusteredLineStopPoint(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        name = in.readString();
        if (in.readByte() == 1) {
            lineStopPoints = new ArrayList<>();
            in.readList(lineStopPoints, LineStopPoint.class.getClassLoader());
        } else {
            lineStopPoints = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(name);
        dest.writeByte((byte) (lineStopPoints == null ? 0 : 1));
        if (lineStopPoints != null) dest.writeList(lineStopPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ClusteredLineStopPoint> CREATOR = new Parcelable.Creator<ClusteredLineStopPoint>() {
        @Override
        public ClusteredLineStopPoint createFromParcel(Parcel in) {
            return new ClusteredLineStopPoint(in);
        }

        @Override
        public ClusteredLineStopPoint[] newArray(int size) {
            return new ClusteredLineStopPoint[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /** The name of the place where the stop points are. */
    public String getName() {
        return name;
    }

    public List<LineStopPoint> getLineStopPoints() {
        return lineStopPoints;
    }

    public void setLineStopPoints(List<LineStopPoint> lineStopPoints) {
        this.lineStopPoints = lineStopPoints;
    }

    /**
     * A new LatLng is built on each call, so the next call sees any later setLat or setLon.
     */
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    /**
     * True when the lines here are of more than one mode.
     */
    public boolean hasMultipleModes() {
        // first holds the mode of the first stop point that has a line, and the loop returns at
        // the first different mode. For example, bus, bus, tram returns true at the third item,
        // while bus, bus returns false. A null list returns false, and stop points without a line
        // are skipped.
        Modes first = null;
        if (lineStopPoints == null) return false;
        for (LineStopPoint lsp : lineStopPoints) {
            if (lsp.getLine() == null) continue;
            Modes mode = Modes.Companion.fromEnumNullable(lsp.getLine().getMode());
            if (first == null) first = mode;
            else if (mode != first) return true;
        }
        return false;
    }
}
