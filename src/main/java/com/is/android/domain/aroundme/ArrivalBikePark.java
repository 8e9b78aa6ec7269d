/*
 * Describes a bike park with its distance, an access text and alternative parks, as read by Gson
 * and passed around as a Parcelable. Alternatives nest the same class, so one parcel can hold a
 * tree of parks. The list is preceded by a presence byte so that a null list survives the round
 * trip, and reading follows the write order exactly.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.BikePark;
import java.util.ArrayList;
import java.util.List;

/**
 * A bike park on the way (where a ride on one's own bike ends, or a park to leave the bike at), how
 * far it is and the other parks the trip could use.
 */
public class ArrivalBikePark implements Parcelable {

    @SerializedName("distance")
    private int distance;
    @SerializedName("bikePark")
    private BikePark bikePark;
    @SerializedName("access")
    private String access;
    /**
     * The list starts empty, so JSON without the key gives an empty list. An explicit JSON null
     * sets it to null, which the parcel code keeps.
     */
    @SerializedName("alternatives")
    private List<ArrivalBikePark> alternatives = new ArrayList<>();

    public ArrivalBikePark() {
    }

    protected ArrivalBikePark(Parcel in) {
        distance = in.readInt();
        // readValue reads back the class tag that writeValue wrote, so the BikePark comes back as
        // its own class, and a null park stays null.
        bikePark = (BikePark) in.readValue(BikePark.class.getClassLoader());
        access = in.readString();
        // The presence byte decides between a new list and null. For example, a null list writes 0
        // and nothing more, so reading skips readList.
        if (in.readByte() == 1) {
            alternatives = new ArrayList<>();
            in.readList(alternatives, ArrivalBikePark.class.getClassLoader());
        } else {
            alternatives = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeValue(bikePark);
        dest.writeString(access);
        dest.writeByte((byte) (alternatives == null ? 0 : 1));
        if (alternatives != null) dest.writeList(alternatives);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ArrivalBikePark> CREATOR = new Parcelable.Creator<ArrivalBikePark>() {
        @Override
        public ArrivalBikePark createFromParcel(Parcel in) {
            return new ArrivalBikePark(in);
        }

        @Override
        public ArrivalBikePark[] newArray(int size) {
            return new ArrivalBikePark[size];
        }
    };

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public BikePark getBikePark() {
        return bikePark;
    }

    public void setBikePark(BikePark bikePark) {
        this.bikePark = bikePark;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    /**
     * The result can be null, as described at the field.
     */
    public List<ArrivalBikePark> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<ArrivalBikePark> alternatives) {
        this.alternatives = alternatives;
    }
}
