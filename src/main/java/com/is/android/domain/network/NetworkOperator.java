/*
 * Describes a network operator: its id, name, mode, logos, colour, url, phone and displaylines
 * value. Gson fills it from JSON, and it travels in a Parcel as eight strings followed by one int.
 * The Parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 * displaylines keeps its starting value of 1 unless the JSON sends the key, because Gson creates
 * the object through the public no-arg constructor, which runs the field initialisers.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * An operator of the network (transport company, bike or car sharing ...): its logos and colour, and
 * whether its lines are shown (displaylines 1).
 */
public class NetworkOperator implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("mode")
    private String mode;
    @SerializedName("logo")
    private String logo;
    /**
     * Either spelling of the key fills this field. If the JSON carries both keys, Gson keeps the
     * value it reads last.
     */
    @SerializedName(value = "whiteLogo", alternate = {"whitelogo"})
    private String whiteLogo;
    /**
     * Kept as the service sends it; nothing here parses the colour.
     */
    @SerializedName("primaryColor")
    private String primaryColor;
    @SerializedName("url")
    private String url;
    @SerializedName("phone")
    private String phone;
    /**
     * Defaults to 1. A JSON value of 0 overrides the default, and so does a call to
     * setDisplaylines.
     */
    @SerializedName("displaylines")
    private int displaylines = 1;

    public NetworkOperator() {
    }

    /**
     * Reads the eight strings and then the int, in the same sequence as writeToParcel. Inserting a
     * field in one method but not the other would shift every later value.
     */
    protected NetworkOperator(Parcel in) {
        id = in.readString();
        name = in.readString();
        mode = in.readString();
        logo = in.readString();
        whiteLogo = in.readString();
        primaryColor = in.readString();
        url = in.readString();
        phone = in.readString();
        // The int is last here, just as it is last in writeToParcel.
        displaylines = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mode);
        dest.writeString(logo);
        dest.writeString(whiteLogo);
        dest.writeString(primaryColor);
        dest.writeString(url);
        dest.writeString(phone);
        dest.writeInt(displaylines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild a NetworkOperator from a Parcel.
     */
    public static final Parcelable.Creator<NetworkOperator> CREATOR = new Parcelable.Creator<NetworkOperator>() {
        @Override
        public NetworkOperator createFromParcel(Parcel in) {
            return new NetworkOperator(in);
        }

        @Override
        public NetworkOperator[] newArray(int size) {
            return new NetworkOperator[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWhiteLogo() {
        return whiteLogo;
    }

    public void setWhiteLogo(String whiteLogo) {
        this.whiteLogo = whiteLogo;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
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

    public int getDisplaylines() {
        return displaylines;
    }

    public void setDisplaylines(int displaylines) {
        this.displaylines = displaylines;
    }
}
