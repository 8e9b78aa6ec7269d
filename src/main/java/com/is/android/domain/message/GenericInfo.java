/*
 * Holds a title, a text and a link for display, and moves them between components as a Parcelable.
 */
package com.is.android.domain.message;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A piece of information a place carries (a notice of a park ...): its title, text and link.
 */
public class GenericInfo implements Parcelable {

    @SerializedName("title")
    private String title;
    /**
     * Gson fills text from either a "text" or a "message" key, and writes it back as "text".
     */
    @SerializedName(value = "text", alternate = {"message"})
    private String text;
    @SerializedName("url")
    private String url;

    public GenericInfo() {
    }

    protected GenericInfo(Parcel in) {
        // The read order must match writeToParcel: title, text, url. Any of the three may be null.
        title = in.readString();
        text = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GenericInfo> CREATOR = new Parcelable.Creator<GenericInfo>() {
        @Override
        public GenericInfo createFromParcel(Parcel in) {
            return new GenericInfo(in);
        }

        @Override
        public GenericInfo[] newArray(int size) {
            return new GenericInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
