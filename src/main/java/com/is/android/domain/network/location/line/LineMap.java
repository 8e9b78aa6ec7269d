/*
 * Holds a line map's name and URL that Gson reads from JSON, and passes between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the two strings in the same
 * order.
 */
package com.is.android.domain.network.location.line;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A map of a line.
 */
public class LineMap implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public LineMap() {
    }

    protected LineMap(Parcel in) {
        // The name is read before the url because writeToParcel writes it first.
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LineMap> CREATOR = new Parcelable.Creator<LineMap>() {
        @Override
        public LineMap createFromParcel(Parcel in) {
            return new LineMap(in);
        }

        @Override
        public LineMap[] newArray(int size) {
            return new LineMap[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
