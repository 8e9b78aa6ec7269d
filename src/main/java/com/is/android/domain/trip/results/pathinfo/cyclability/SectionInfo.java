/*
 * Holds one section of a path's shape, with its colour, type, label, start offset and length. Gson
 * deserializes it, and it is passed as a Parcelable inside ExtendedShape's list. The six
 * JSON-backed fields are written and read in the same order, while percentage lives only in
 * memory.
 */
package com.is.android.domain.trip.results.pathinfo.cyclability;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A section of a bike or car path with one quality (cycle lane, busy road ...): its shape, its colour
 * and where it starts along the path. A section starting at 0 begins a new drawn line.
 */
public class SectionInfo implements Parcelable {

    /**
     * shape, color, type and label may be null, and writeString and readString carry null through
     * the Parcel unchanged.
     */
    @SerializedName("shape")
    private String shape;
    @SerializedName("color")
    private String color;
    @SerializedName("distanceFromStart")
    private int distanceFromStart;
    @SerializedName("distance")
    private int distance;
    @SerializedName("type")
    private String type;
    @SerializedName("label")
    private String label;
    /** The share of the path's whole distance that this section covers, set by the step card. */
    private transient int percentage;

    public SectionInfo() {
    }

    /**
     * Strings and ints are read back in the order writeToParcel writes them. percentage is not in
     * the Parcel, so an unparcelled section has percentage 0 until setPercentage is called.
     */
    protected SectionInfo(Parcel in) {
        shape = in.readString();
        color = in.readString();
        distanceFromStart = in.readInt();
        distance = in.readInt();
        type = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shape);
        dest.writeString(color);
        dest.writeInt(distanceFromStart);
        dest.writeInt(distance);
        dest.writeString(type);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SectionInfo> CREATOR = new Parcelable.Creator<SectionInfo>() {
        @Override
        public SectionInfo createFromParcel(Parcel in) {
            return new SectionInfo(in);
        }

        @Override
        public SectionInfo[] newArray(int size) {
            return new SectionInfo[size];
        }
    };

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getDistanceFromStart() {
        return distanceFromStart;
    }

    public void setDistanceFromStart(int distanceFromStart) {
        this.distanceFromStart = distanceFromStart;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Because the field is transient, Gson neither reads nor writes it, so it holds only what
     * setPercentage stored on this instance, or 0.
     */
    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
