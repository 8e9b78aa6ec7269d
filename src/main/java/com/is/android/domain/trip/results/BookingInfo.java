/*
 * Booking details filled by Gson and carried through a Parcel as an Integer followed by two
 * strings, in a fixed order.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The booking an on-demand leg needs: how long before the ride it must be made (minutes) and where.
 */
public class BookingInfo implements Parcelable {

    /**
     * The Integer type keeps a missing duration as null rather than 0.
     */
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("url")
    private String url;
    @SerializedName("phone")
    private String phone;

    public BookingInfo() {
    }

    protected BookingInfo(Parcel in) {
        // readValue matches the writeValue call, so a null duration survives the round trip; the
        // read order must follow writeToParcel.
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(duration);
        dest.writeString(url);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BookingInfo> CREATOR = new Parcelable.Creator<BookingInfo>() {
        @Override
        public BookingInfo createFromParcel(Parcel in) {
            return new BookingInfo(in);
        }

        @Override
        public BookingInfo[] newArray(int size) {
            return new BookingInfo[size];
        }
    };

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
