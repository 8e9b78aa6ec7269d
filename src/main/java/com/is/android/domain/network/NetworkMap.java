/*
 * A network plan entry with an id, name, url and type, filled by Gson from JSON and carried
 * between Android components in a Parcel. The four strings are written and read back in the order
 * id, name, url, type. A new field must be added to writeToParcel and to the Parcel constructor at
 * the same place. No value is checked, and any field may be null; writeString and readString carry
 * a null through.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A map of the network (a PDF or image plan) that the plans screen lists.
 */
public class NetworkMap implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;

    public NetworkMap() {
    }

    /**
     * The order must match writeToParcel exactly, because the Parcel stores values by position
     * only.
     */
    protected NetworkMap(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild a NetworkMap from a Parcel.
     */
    public static final Parcelable.Creator<NetworkMap> CREATOR = new Parcelable.Creator<NetworkMap>() {
        @Override
        public NetworkMap createFromParcel(Parcel in) {
            return new NetworkMap(in);
        }

        @Override
        public NetworkMap[] newArray(int size) {
            return new NetworkMap[size];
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
