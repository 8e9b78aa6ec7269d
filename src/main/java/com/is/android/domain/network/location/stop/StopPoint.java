/*
 * Holds one stop point as the services send it and as it travels between Android components. Gson
 * fills the fields from JSON and accepts each listed alternate key. The Parcel constructor and
 * writeToParcel carry the same fields in one fixed order, after the Stop part. Two getters smooth
 * quirks of the wire format: the stop area's id falls back to the nested stop area, and the
 * realtime flag arrives as a number.
 */
package com.is.android.domain.network.location.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * A stop point: one side of a stop area, where the vehicles of a direction stop.
 */
public class StopPoint extends Stop {

    /**
     * Gson reads any of these three keys into the field and writes it back under extid.
     */
    @SerializedName(value = "extid", alternate = {"extId", "extId1"})
    private String extId;
    @SerializedName(value = "stopareaid", alternate = "stopAreaId")
    private String stopareaid;
    @SerializedName("stopArea")
    private StopArea stopArea;
    /**
     * Empty for objects built through the no-argument constructor.
     */
    @SerializedName("modes")
    private List<String> modes = new ArrayList<>();
    @SerializedName("lines")
    private List<Line> lines;
    @SerializedName(value = "wheelchairboarding", alternate = "wheelchairBoarding")
    private String wheelchairboarding;
    @SerializedName("operatorId")
    private String operatorId;
    /**
     * Kept as the raw number received; isRealtime treats only 1 as true.
     */
    @SerializedName("realtime")
    private int realtime;

    public StopPoint() {
    }

    protected StopPoint(Parcel in) {
        // The reads must mirror writeToParcel exactly, with the Stop part first and then these
        // fields in the same order, or every later value lands in the wrong field.
        super(in);
        extId = in.readString();
        stopareaid = in.readString();
        stopArea = in.readParcelable(StopArea.class.getClassLoader());
        modes = in.createStringArrayList();
        lines = in.createTypedArrayList(Line.CREATOR);
        wheelchairboarding = in.readString();
        operatorId = in.readString();
        realtime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(extId);
        dest.writeString(stopareaid);
        dest.writeParcelable(stopArea, flags);
        dest.writeStringList(modes);
        dest.writeTypedList(lines);
        dest.writeString(wheelchairboarding);
        dest.writeString(operatorId);
        dest.writeInt(realtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StopPoint> CREATOR = new Parcelable.Creator<StopPoint>() {
        @Override
        public StopPoint createFromParcel(Parcel in) {
            return new StopPoint(in);
        }

        @Override
        public StopPoint[] newArray(int size) {
            return new StopPoint[size];
        }
    };

    public String getExtId() {
        return extId;
    }

    /**
     * The stop area's id, from the stop area itself when it came along.
     */
    public String getStopareaid() {
        // A stop point that came with its nested stop area but no separate id still yields an id,
        // and an explicit stopareaid wins when both are set.
        if (stopareaid == null && stopArea != null) {
            return stopArea.getId();
        }
        return stopareaid;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }

    public StopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(StopArea stopArea) {
        this.stopArea = stopArea;
    }

    public List<String> getModes() {
        return modes;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public String getWheelchairboarding() {
        return wheelchairboarding;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public boolean isRealtime() {
        // Any other value, whether 0, 2 or -1, counts as not real time.
        return realtime == 1;
    }
}
