/*
 * Groups the departures at one stop area, together with the area's id and name, a timestamp and a
 * subnetwork name; Gson fills it from JSON and Android moves it in a Parcel. The departure list
 * starts empty, so JSON without the nextdepartures key leaves an empty list. A list set to null
 * stays null across parcelling, because a presence byte is written before the list.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The next passages at a stop area, as the home and favourite screens hold them.
 */
public class NextDepartures implements Parcelable {

    @SerializedName(value = "stopareaid", alternate = {"stopAreaId"})
    private String stopareaid;
    @SerializedName(value = "stopareaname", alternate = {"stopAreaName"})
    private String stopareaname;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("subnetworkname")
    private String subnetworkname;
    @SerializedName("nextdepartures")
    private List<NextDeparture> nextdepartures = new ArrayList<>();

    public NextDepartures() {
    }

    /**
     * Must read in the order writeToParcel writes: four strings, then the presence byte, then the
     * list.
     */
    protected NextDepartures(Parcel in) {
        stopareaid = in.readString();
        stopareaname = in.readString();
        timestamp = in.readString();
        subnetworkname = in.readString();
        // Byte 1 means a list follows. Each element is rebuilt through NextDeparture's CREATOR,
        // using the class loader passed in.
        if (in.readByte() == 1) {
            nextdepartures = new ArrayList<>();
            in.readList(nextdepartures, NextDeparture.class.getClassLoader());
        } else {
            nextdepartures = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stopareaid);
        dest.writeString(stopareaname);
        dest.writeString(timestamp);
        dest.writeString(subnetworkname);
        // The flag is written even for an empty list, so an empty list comes back empty and null
        // comes back null.
        dest.writeByte((byte) (nextdepartures == null ? 0 : 1));
        if (nextdepartures != null) dest.writeList(nextdepartures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NextDepartures> CREATOR = new Parcelable.Creator<NextDepartures>() {
        @Override
        public NextDepartures createFromParcel(Parcel in) {
            return new NextDepartures(in);
        }

        @Override
        public NextDepartures[] newArray(int size) {
            return new NextDepartures[size];
        }
    };

    public String getStopareaid() {
        return stopareaid;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }

    public String getStopareaname() {
        return stopareaname;
    }

    public void setStopareaname(String stopareaname) {
        this.stopareaname = stopareaname;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSubnetworkname() {
        return subnetworkname;
    }

    public void setSubnetworkname(String subnetworkname) {
        this.subnetworkname = subnetworkname;
    }

    public List<NextDeparture> getNextdepartures() {
        return nextdepartures;
    }

    public void setNextdepartures(List<NextDeparture> nextdepartures) {
        this.nextdepartures = nextdepartures;
    }
}
