/*
 * Parcelable holder for two lists of strings, standard and driver, which are written to and
 * rebuilt from an Android Parcel.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NetworkItineraryResultLayout implements Parcelable {
    private List<String> standard;
    private List<String> driver;

    public List<String> getStandard() {
        // A null field yields a new empty list that is not stored, so anything added to it is
        // lost.
        return standard == null ? new ArrayList<String>() : standard;
    }

    public List<String> getDriver() {
        return driver == null ? new ArrayList<String>() : driver;
    }

    NetworkItineraryResultLayout() {
    }

    private NetworkItineraryResultLayout(Parcel in) {
        // Must read in the same order writeToParcel writes, standard then driver; a null list
        // comes back as null, which the getters turn into empty lists.
        standard = in.createStringArrayList();
        driver = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(standard);
        parcel.writeStringList(driver);
    }

    public static final Parcelable.Creator<NetworkItineraryResultLayout> CREATOR
            = new Parcelable.Creator<NetworkItineraryResultLayout>() {
        public NetworkItineraryResultLayout createFromParcel(Parcel in) {
            return new NetworkItineraryResultLayout(in);
        }

        public NetworkItineraryResultLayout[] newArray(int size) {
            return new NetworkItineraryResultLayout[size];
        }
    };

}
