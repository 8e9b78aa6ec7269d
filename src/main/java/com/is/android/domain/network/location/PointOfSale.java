/*
 * Extends Place with an operator id, free-text info and opening hours, all kept as the strings
 * Gson reads. writeToParcel writes Place's fields first through super, then operatorId, info and
 * openinghours, and the Parcel constructor reads them back in that same order. A field added to
 * one method must be added to the other at the same position.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A point of sale of the network's tickets.
 */
public class PointOfSale extends Place {

    /**
     * Filled from either "operatorId" or "operatorid" in the JSON.
     */
    @SerializedName(value = "operatorId", alternate = {"operatorid"})
    private String operatorId;
    @SerializedName("info")
    private String info;
    /**
     * Kept as the service sends it; nothing here parses the opening hours.
     */
    @SerializedName("openinghours")
    private String openinghours;

    public PointOfSale() {
    }

    protected PointOfSale(Parcel in) {
        // super must run first, because Place's fields come first in the Parcel.
        super(in);
        operatorId = in.readString();
        info = in.readString();
        openinghours = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass first, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(operatorId);
        dest.writeString(info);
        dest.writeString(openinghours);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needs its own CREATOR, because Place.CREATOR would build a plain Place and leave the three
     * extra strings unread.
     */
    public static final Parcelable.Creator<PointOfSale> CREATOR = new Parcelable.Creator<PointOfSale>() {
        @Override
        public PointOfSale createFromParcel(Parcel in) {
            return new PointOfSale(in);
        }

        @Override
        public PointOfSale[] newArray(int size) {
            return new PointOfSale[size];
        }
    };

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getOpeninghours() {
        return openinghours;
    }

    public void setOpeninghours(String openinghours) {
        this.openinghours = openinghours;
    }
}
