/*
 * Pairs a stop point with one line that serves it and its distance, as Gson reads it and as the
 * parcel carries it. ClusteredLineStopPoint groups several of these at one place.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopPoint;

/**
 * A stop point near the user with the line that serves it.
 */
public class LineStopPoint implements Parcelable {

    @SerializedName("line")
    private Line line;
    @SerializedName("stopPoint")
    private StopPoint stopPoint;
    /**
     * The distance is 0 when the key is absent, because Gson leaves the default.
     */
    @SerializedName("distance")
    private int distance;

    public LineStopPoint() {
    }

    /**
     * Line and stop point go through readValue, which restores each object from the class tag that
     * writeValue put before it, so nulls round-trip. The distance int follows them, as in
     * writeToParcel.
     */
    protected LineStopPoint(Parcel in) {
        line = (Line) in.readValue(Line.class.getClassLoader());
        stopPoint = (StopPoint) in.readValue(StopPoint.class.getClassLoader());
        distance = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(line);
        dest.writeValue(stopPoint);
        dest.writeInt(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LineStopPoint> CREATOR = new Parcelable.Creator<LineStopPoint>() {
        @Override
        public LineStopPoint createFromParcel(Parcel in) {
            return new LineStopPoint(in);
        }

        @Override
        public LineStopPoint[] newArray(int size) {
            return new LineStopPoint[size];
        }
    };

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public StopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(StopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
