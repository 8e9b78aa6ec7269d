/*
 * Holds the public transport ride of a step as Gson reads it, and passes it between components as
 * a Parcelable. Several fields accept alternate JSON keys, so answers that spell them differently
 * fill the same field. The Parcel constructor and writeToParcel share one order: six strings, then
 * a presence byte and the stop list. hasStops gives callers one test for a list that is missing or
 * empty.
 */
package com.is.android.domain.ridesharing.userjourney.step;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.Stop;
import java.util.ArrayList;
import java.util.List;

/**
 * The public transport ride of a user journey's step: its line and the stops it passes.
 */
public class VehicleJourneyInfo implements Parcelable {

    /**
     * Filled from lineId or lineid, whichever key the answer uses.
     */
    @SerializedName(value = "lineId", alternate = {"lineid"})
    private String lineId;
    /**
     * Filled from any of three keys: lineSname, linesname or sName.
     */
    @SerializedName(value = "lineSname", alternate = {"linesname", "sName"})
    private String lineSname;
    /**
     * Kept as the text the answer sends; its format is not checked here.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("mode")
    private String mode;
    @SerializedName("direction")
    private String direction;
    @SerializedName("destinationDisplay")
    private String destinationDisplay;
    /**
     * Starts empty for Gson, but can be null after setStops(null) or after unparceling a null
     * list.
     */
    @SerializedName("stops")
    private List<Stop> stops = new ArrayList<>();

    public VehicleJourneyInfo() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them, then the stop list.
     */
    protected VehicleJourneyInfo(Parcel in) {
        lineId = in.readString();
        lineSname = in.readString();
        color = in.readString();
        mode = in.readString();
        direction = in.readString();
        destinationDisplay = in.readString();
        // A 1 means a list follows and a new list is created to hold it. Any other value restores
        // null, so null and empty stay distinct through the round trip.
        if (in.readByte() == 1) {
            stops = new ArrayList<>();
            in.readList(stops, Stop.class.getClassLoader());
        } else {
            stops = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineId);
        dest.writeString(lineSname);
        dest.writeString(color);
        dest.writeString(mode);
        dest.writeString(direction);
        dest.writeString(destinationDisplay);
        // The presence byte is needed because readList can only fill a list that already exists.
        dest.writeByte((byte) (stops == null ? 0 : 1));
        if (stops != null) dest.writeList(stops);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VehicleJourneyInfo> CREATOR = new Parcelable.Creator<VehicleJourneyInfo>() {
        @Override
        public VehicleJourneyInfo createFromParcel(Parcel in) {
            return new VehicleJourneyInfo(in);
        }

        @Override
        public VehicleJourneyInfo[] newArray(int size) {
            return new VehicleJourneyInfo[size];
        }
    };

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineSname() {
        return lineSname;
    }

    public void setLineSname(String lineSname) {
        this.lineSname = lineSname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDestinationDisplay() {
        return destinationDisplay;
    }

    public void setDestinationDisplay(String destinationDisplay) {
        this.destinationDisplay = destinationDisplay;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public void setStops(List<Stop> stops) {
        this.stops = stops;
    }

    /**
     * Returns false for both a null and an empty list. Callers can test this before iterating
     * getStops, which may return null.
     */
    public boolean hasStops() {
        return stops != null && !stops.isEmpty();
    }
}
