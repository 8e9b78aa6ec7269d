/*
 * Holds one community as Gson reads it from JSON through the serialized names, and carries it
 * between Android components as a Parcelable. The parcel constructor reads the fields in the same
 * order writeToParcel writes them, with the open flag as one byte: 1 for true, 0 for false.
 */
package com.is.android.views.communities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A community of users (a company, a school…) as the server lists it: an open community is joined
 * at once, another one with the code its members receive.
 */
public class Community implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("open")
    private boolean open;

    /**
     * Gson can build an instance through this no-argument constructor and then set the fields.
     */
    public Community() {
    }

    /**
     * The read order must match writeToParcel exactly, so a new field has to go in the same place
     * in both.
     */
    protected Community(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        open = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (open ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<Community> CREATOR = new Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel in) {
            return new Community(in);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOpen() {
        return open;
    }
}
