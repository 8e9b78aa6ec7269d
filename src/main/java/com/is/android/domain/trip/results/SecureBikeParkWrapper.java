/*
 * Describes a secure bike park offered for a trip, parsed by Gson and passed between Android
 * components as a Parcel. Its alternatives are more instances of the same class, so writing one
 * wrapper writes each alternative and, in turn, their own alternatives. The Parcel constructor
 * reads back exactly what writeToParcel wrote, in the same order, including a presence byte that
 * keeps a null alternatives list null.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.SecureBikePark;
import java.util.ArrayList;
import java.util.List;

/**
 * A secure bike park on the way, with how far it is and the other ones the trip could use.
 */
public class SecureBikeParkWrapper implements Parcelable {

    @SerializedName("distance")
    private int distance;
    @SerializedName("secureBikePark")
    private SecureBikePark secureBikePark;
    @SerializedName("access")
    private String access;
    /**
     * Starts empty for Gson, but setAlternatives or a parcel carrying the absent marker can leave
     * it null, so callers must check.
     */
    @SerializedName("alternatives")
    private List<SecureBikeParkWrapper> alternatives = new ArrayList<>();

    public SecureBikeParkWrapper() {
    }

    protected SecureBikeParkWrapper(Parcel in) {
        distance = in.readInt();
        // writeValue stores a type tag with the object, which readValue uses to rebuild it; the
        // result is cast back to SecureBikePark.
        secureBikePark = (SecureBikePark) in.readValue(SecureBikePark.class.getClassLoader());
        access = in.readString();
        // Only a byte of 1 means a list follows; with 0 nothing else was written for it and the
        // field is set to null.
        if (in.readByte() == 1) {
            alternatives = new ArrayList<>();
            in.readList(alternatives, SecureBikeParkWrapper.class.getClassLoader());
        } else {
            alternatives = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeValue(secureBikePark);
        dest.writeString(access);
        dest.writeByte((byte) (alternatives == null ? 0 : 1));
        if (alternatives != null) dest.writeList(alternatives);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SecureBikeParkWrapper> CREATOR = new Parcelable.Creator<SecureBikeParkWrapper>() {
        @Override
        public SecureBikeParkWrapper createFromParcel(Parcel in) {
            return new SecureBikeParkWrapper(in);
        }

        @Override
        public SecureBikeParkWrapper[] newArray(int size) {
            return new SecureBikeParkWrapper[size];
        }
    };

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    public void setSecureBikePark(SecureBikePark secureBikePark) {
        this.secureBikePark = secureBikePark;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public List<SecureBikeParkWrapper> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<SecureBikeParkWrapper> alternatives) {
        this.alternatives = alternatives;
    }
}
