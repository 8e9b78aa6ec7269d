/*
 * Carries one turn-by-turn instruction, read from JSON by Gson or from a Parcel and exposed
 * through plain getters and setters. getPosition turns the start coordinates into a map LatLng for
 * drawing the instruction's point. The Parcel constructor and writeToParcel handle the six fields
 * in one fixed order, which both must keep.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One instruction of a walk, bike or car path ("Turn left onto ..."), with where it starts.
 */
public class Indication implements Parcelable {

    @SerializedName("instruction")
    private String instruction;
    /**
     * Distance is an int while duration is a double, so the parcel writes them with writeInt and
     * writeDouble respectively; changing either type means changing both parcel methods.
     */
    @SerializedName("distance")
    private int distance;
    @SerializedName("duration")
    private double duration;
    @SerializedName("latStart")
    private double latStart;
    @SerializedName("lonStart")
    private double lonStart;
    @SerializedName("direction")
    private String direction;

    public Indication() {
    }

    protected Indication(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them, instruction first and
        // direction last; a mismatch would shift every later value.
        instruction = in.readString();
        distance = in.readInt();
        duration = in.readDouble();
        latStart = in.readDouble();
        lonStart = in.readDouble();
        direction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instruction);
        dest.writeInt(distance);
        dest.writeDouble(duration);
        dest.writeDouble(latStart);
        dest.writeDouble(lonStart);
        dest.writeString(direction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Indication> CREATOR = new Parcelable.Creator<Indication>() {
        @Override
        public Indication createFromParcel(Parcel in) {
            return new Indication(in);
        }

        @Override
        public Indication[] newArray(int size) {
            return new Indication[size];
        }
    };

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLonStart() {
        return lonStart;
    }

    public void setLonStart(double lonStart) {
        this.lonStart = lonStart;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Where the instruction starts, or null when the service sent no coordinates.
     */
    public com.google.android.gms.maps.model.LatLng getPosition() {
        // A start of exactly 0,0 counts as missing: latStart 0 with lonStart 0 gives null, while
        // latStart 0 with lonStart 2.35 still gives a LatLng, since both must be zero.
        if (latStart == 0 && lonStart == 0) return null;
        return new com.google.android.gms.maps.model.LatLng(latStart, lonStart);
    }
}
