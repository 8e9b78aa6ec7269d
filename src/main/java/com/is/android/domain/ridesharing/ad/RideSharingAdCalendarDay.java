/*
 * Holds one calendar day of an ad as Gson reads it through the @SerializedName keys, and carries
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel handle
 * the five fields in one shared order, and CREATOR rebuilds instances through that constructor.
 * The day is kept as its raw string and is parsed only when getDate is called.
 */
package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.tools.date.DateTools;

import java.util.Date;

/**
 * A day an ad runs on, with its outward and return departures (ISO 8601) and the seats left.
 */
public class RideSharingAdCalendarDay implements Parcelable {

    @SerializedName("date")
    private String date;
    @SerializedName("day")
    private int day;
    @SerializedName("outward")
    private String outward;
    /**
     * The JSON key "return" is a Java keyword, so the field takes another name and the annotation
     * maps it.
     */
    @SerializedName("return")
    private String returnDate;
    @SerializedName("availableSeats")
    private int availableSeats;

    public RideSharingAdCalendarDay() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added to the class
     * must go at the same position in both methods, or every later value would be read into the
     * wrong field.
     */
    protected RideSharingAdCalendarDay(Parcel in) {
        date = in.readString();
        day = in.readInt();
        outward = in.readString();
        returnDate = in.readString();
        availableSeats = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(day);
        dest.writeString(outward);
        dest.writeString(returnDate);
        dest.writeInt(availableSeats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RideSharingAdCalendarDay> CREATOR = new Parcelable.Creator<RideSharingAdCalendarDay>() {
        @Override
        public RideSharingAdCalendarDay createFromParcel(Parcel in) {
            return new RideSharingAdCalendarDay(in);
        }

        @Override
        public RideSharingAdCalendarDay[] newArray(int size) {
            return new RideSharingAdCalendarDay[size];
        }
    };

    /** The day (the answer gives it as yyyy-MM-dd). */
    public Date getDate() {
        // Parses the raw string again on each call with the pattern yyyy-MM-dd. setDate stores
        // whatever string it gets, so a caller must pass that format for this to give the intended
        // day.
        return DateTools.getDate(date, "yyyy-MM-dd");
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getOutward() {
        return outward;
    }

    public void setOutward(String outward) {
        this.outward = outward;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }
}
