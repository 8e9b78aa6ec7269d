/*
 * A booking link and its label, filled by Gson and carried through a Parcel as two strings.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Where a park can be booked.
 */
public class BookingUrl implements Parcelable {

    @SerializedName("url")
    private String url;
    @SerializedName("label")
    private String label;

    public BookingUrl() {
    }

    /**
     * The url is read first and then the label, the same order writeToParcel writes them; a change
     * on one side needs the same change on the other.
     */
    protected BookingUrl(Parcel in) {
        url = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BookingUrl> CREATOR = new Parcelable.Creator<BookingUrl>() {
        @Override
        public BookingUrl createFromParcel(Parcel in) {
            return new BookingUrl(in);
        }

        @Override
        public BookingUrl[] newArray(int size) {
            return new BookingUrl[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
