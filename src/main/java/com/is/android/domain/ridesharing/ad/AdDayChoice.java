/*
 * Holds one chosen day with an outward flag and a return flag. It can be sorted by day, and
 * travels as a Parcelable in the order date, outward flag, return flag.
 */
package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * A day a passenger asks to ride: the outward trip, the return trip or both.
 */
public class AdDayChoice implements Parcelable, Comparable<AdDayChoice> {

    @SerializedName("date")
    private Date date;

    public AdDayChoice() {
    }

    protected AdDayChoice(Parcel in) {
        // Date is Serializable, so readValue restores it from what writeValue stored; a null date
        // comes back as null.
        date = (Date) in.readValue(Date.class.getClassLoader());
        choseOutward = in.readByte() != 0;
        choseReturn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeByte((byte) (choseOutward ? 1 : 0));
        dest.writeByte((byte) (choseReturn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdDayChoice> CREATOR = new Parcelable.Creator<AdDayChoice>() {
        @Override
        public AdDayChoice createFromParcel(Parcel in) {
            return new AdDayChoice(in);
        }

        @Override
        public AdDayChoice[] newArray(int size) {
            return new AdDayChoice[size];
        }
    };

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * These fields have no SerializedName, so Gson uses the field names choseOutward and
     * choseReturn as keys.
     */
    public boolean choseOutward;
    public boolean choseReturn;

    public AdDayChoice(Date date, boolean choseOutward, boolean choseReturn) {
        this.date = date;
        this.choseOutward = choseOutward;
        this.choseReturn = choseReturn;
    }

    /**
     * The day, e.g. "Mon. 12/03".
     */
    public String getChoiceText() {
        // A new formatter is made on each call with the device locale, so day names follow the
        // phone's language; a missing date gives "".
        return date == null ? "" : new java.text.SimpleDateFormat("EEE dd/MM", java.util.Locale.getDefault()).format(date);
    }

    /** By day. */
    @Override
    public int compareTo(AdDayChoice other) {
        // When either date is missing, the two count as equal; otherwise the earlier day sorts
        // first.
        return date == null || other.date == null ? 0 : date.compareTo(other.date);
    }
}
