/*
 * Holds the network's area as two corner points, which Gson reads from the keys named in each
 * @SerializedName. The object can be passed between Android components in a Parcel, and it can be
 * turned into a Google Maps LatLngBounds. The Parcel constructor reads the four doubles in the
 * order writeToParcel writes them, so a new field must be added to both methods at the same
 * position. getLatLonBounds sorts each axis with min and max, so it does not rely on the corners
 * being named correctly.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;

/**
 * The area of the network, by its north-west and south-east corners.
 */
public class NetworkBounds implements Parcelable {

    /**
     * Any corner key missing from the JSON leaves its double at 0.0.
     */
    @SerializedName("northwestlat")
    private double northwestlat;
    @SerializedName("northwestlon")
    private double northwestlon;
    @SerializedName("southeastlat")
    private double southeastlat;
    @SerializedName("southeastlon")
    private double southeastlon;

    public NetworkBounds() {
    }

    /**
     * Reads the doubles in writeToParcel's order: north-west latitude, north-west longitude,
     * south-east latitude, south-east longitude. A Parcel holds no field names, so changing the
     * order in one method alone would swap coordinates silently.
     */
    protected NetworkBounds(Parcel in) {
        northwestlat = in.readDouble();
        northwestlon = in.readDouble();
        southeastlat = in.readDouble();
        southeastlon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(northwestlat);
        dest.writeDouble(northwestlon);
        dest.writeDouble(southeastlat);
        dest.writeDouble(southeastlon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this public static CREATOR.
     */
    public static final Parcelable.Creator<NetworkBounds> CREATOR = new Parcelable.Creator<NetworkBounds>() {
        @Override
        public NetworkBounds createFromParcel(Parcel in) {
            return new NetworkBounds(in);
        }

        @Override
        public NetworkBounds[] newArray(int size) {
            return new NetworkBounds[size];
        }
    };

    public double getNorthwestlat() {
        return northwestlat;
    }

    public void setNorthwestlat(double northwestlat) {
        this.northwestlat = northwestlat;
    }

    public double getNorthwestlon() {
        return northwestlon;
    }

    public void setNorthwestlon(double northwestlon) {
        this.northwestlon = northwestlon;
    }

    public double getSoutheastlat() {
        return southeastlat;
    }

    public void setSoutheastlat(double southeastlat) {
        this.southeastlat = southeastlat;
    }

    public double getSoutheastlon() {
        return southeastlon;
    }

    public void setSoutheastlon(double southeastlon) {
        this.southeastlon = southeastlon;
    }

    public LatLngBounds getLatLonBounds() {
        // Taking min and max means swapped corners give the same bounds. For example, north-west
        // (48.9, 2.2) and south-east (48.8, 2.5) give south 48.8, north 48.9, west 2.2 and east
        // 2.5, and passing those corners the other way round gives the same four values.
        double south = Math.min(northwestlat, southeastlat), north = Math.max(northwestlat, southeastlat);
        double west = Math.min(northwestlon, southeastlon), east = Math.max(northwestlon, southeastlon);
        // The first point is the south-west corner and the second the north-east corner, as the
        // LatLngBounds constructor takes them.
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
