/*
 * Holds the accessibility data of a stop as Gson reads it from JSON, and carries it between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order: id, wheelchair boarding, then the four equipment flags, each written as one byte.
 */
package com.is.android.domain.accessiblity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The accessibility of a stop area or stop point: wheelchair boarding ("1" yes, "2" no, "0"
 * unknown) and its equipment.
 */
public class AccessibilityInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    /**
     * Gson accepts either spelling of the key and writes wheelchairboarding on output. The value
     * stays the raw code string, or null when the key is missing.
     */
    @SerializedName(value = "wheelchairboarding", alternate = {"wheelchairBoarding"})
    private String wheelchairboarding;
    @SerializedName("elevator")
    private boolean elevator;
    @SerializedName("escalator")
    private boolean escalator;
    /**
     * Like wheelchair boarding, the two sign flags are read under either casing of their key.
     */
    @SerializedName(value = "audibleSigns", alternate = {"audiblesigns"})
    private boolean audibleSigns;
    @SerializedName(value = "visualSigns", alternate = {"visualsigns"})
    private boolean visualSigns;

    /**
     * Gson builds instances through this no-arg constructor, so keys absent from the JSON leave
     * false or null.
     */
    public AccessibilityInfo() {
    }

    protected AccessibilityInfo(Parcel in) {
        id = in.readString();
        wheelchairboarding = in.readString();
        // Each boolean is one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        elevator = in.readByte() != 0;
        escalator = in.readByte() != 0;
        audibleSigns = in.readByte() != 0;
        visualSigns = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(wheelchairboarding);
        dest.writeByte((byte) (elevator ? 1 : 0));
        dest.writeByte((byte) (escalator ? 1 : 0));
        dest.writeByte((byte) (audibleSigns ? 1 : 0));
        dest.writeByte((byte) (visualSigns ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccessibilityInfo> CREATOR = new Parcelable.Creator<AccessibilityInfo>() {
        @Override
        public AccessibilityInfo createFromParcel(Parcel in) {
            return new AccessibilityInfo(in);
        }

        @Override
        public AccessibilityInfo[] newArray(int size) {
            return new AccessibilityInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The code is returned as received; no mapping to a boolean is done here.
     */
    public String getWheelchairboarding() {
        return wheelchairboarding;
    }

    public void setWheelchairboarding(String wheelchairboarding) {
        this.wheelchairboarding = wheelchairboarding;
    }

    public boolean isElevator() {
        return elevator;
    }

    public void setElevator(boolean elevator) {
        this.elevator = elevator;
    }

    public boolean isEscalator() {
        return escalator;
    }

    public void setEscalator(boolean escalator) {
        this.escalator = escalator;
    }

    public boolean isAudibleSigns() {
        return audibleSigns;
    }

    public void setAudibleSigns(boolean audibleSigns) {
        this.audibleSigns = audibleSigns;
    }

    public boolean isVisualSigns() {
        return visualSigns;
    }

    public void setVisualSigns(boolean visualSigns) {
        this.visualSigns = visualSigns;
    }
}
