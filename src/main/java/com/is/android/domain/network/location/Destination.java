/*
 * A line destination with an id, display text, colour, shape string, direction and list of stop
 * positions, filled by Gson and carried in a Parcel. The Parcel holds these fields in the order
 * id, display, color, shape, dir, then the list, written as typed LatLng parcelables. The
 * one-argument constructor builds a destination from display text alone.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A destination of a line (the terminus its vehicles show), with its colour and shape when drawn.
 */
public class Destination implements Parcelable {

    @SerializedName("id")
    private String id;
    /**
     * Any of these three keys fills display, and setName writes to the same field.
     */
    @SerializedName(value = "display", alternate = {"destinationDisplay", "name"})
    private String display;
    @SerializedName("color")
    private String color;
    @SerializedName("shape")
    private String shape;
    /**
     * Defaults to 0 when the JSON has no "dir" key.
     */
    @SerializedName("dir")
    private int dir;
    /** The stops' positions in order, drawn when there is no shape. */
    @SerializedName("stopPositions")
    private List<LatLng> stopPositions = new ArrayList<>();

    public Destination() {
    }

    /**
     * Fields are read in writeToParcel's order, so a field added to one method must be added to
     * the other at the same position.
     */
    protected Destination(Parcel in) {
        id = in.readString();
        display = in.readString();
        color = in.readString();
        shape = in.readString();
        dir = in.readInt();
        // Pairs with writeTypedList in writeToParcel. createTypedArrayList builds a new list
        // through LatLng.CREATOR and replaces the empty default list.
        stopPositions = in.createTypedArrayList(LatLng.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(display);
        dest.writeString(color);
        dest.writeString(shape);
        dest.writeInt(dir);
        dest.writeTypedList(stopPositions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Destination> CREATOR = new Parcelable.Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel in) {
            return new Destination(in);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    /** The name is the display (the key "name" reads into it too). */
    public void setName(String name) {
        this.display = name;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds to the list changes this
     * destination.
     */
    public List<LatLng> getStopPositions() {
        return stopPositions;
    }

    /**
     * Sets only display. id, color and shape stay null, dir stays 0 and stopPositions stays an
     * empty list.
     */
    public Destination(String display) {
        this.display = display;
    }
}
