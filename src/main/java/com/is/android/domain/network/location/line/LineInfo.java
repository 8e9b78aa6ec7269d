/*
 * Holds the short description of a line (id, short name, colour, mode and image timestamp) that
 * Gson reads from JSON and that passes between Android components as a Parcelable. Unlike the
 * place classes it has no parent fields, so writeToParcel and the Parcel constructor handle only
 * these five strings, in the same order.
 */
package com.is.android.domain.network.location.line;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * What a journey or a departure tells of a line it does not describe fully.
 */
public class LineInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    /**
     * Filled from "sName" or "sname"; getSName and getsName both return it.
     */
    @SerializedName(value = "sName", alternate = {"sname"})
    private String sName;
    /**
     * The colour and the mode stay raw strings; nothing in this class parses them.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("mode")
    private String mode;
    @SerializedName("imageTimestamp")
    private String imageTimestamp;

    public LineInfo() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them, so reordering either side would
     * swap fields on the way back.
     */
    protected LineInfo(Parcel in) {
        id = in.readString();
        sName = in.readString();
        color = in.readString();
        mode = in.readString();
        imageTimestamp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sName);
        dest.writeString(color);
        dest.writeString(mode);
        dest.writeString(imageTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LineInfo> CREATOR = new Parcelable.Creator<LineInfo>() {
        @Override
        public LineInfo createFromParcel(Parcel in) {
            return new LineInfo(in);
        }

        @Override
        public LineInfo[] newArray(int size) {
            return new LineInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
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

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }

    /**
     * Returns the same value as getSName, under a second spelling.
     */
    public String getsName() {
        return sName;
    }
}
