/*
 * Holds the list of taxi rides for a leg together with a duration and a price; Gson fills it, and
 * it is passed as a Parcelable. The Parcel constructor mirrors writeToParcel: a presence byte, the
 * list, then the two ints.
 */
package com.is.android.domain.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The taxi rides a private-taxi leg offers.
 */
public class TaxiInfo implements Parcelable {

    /**
     * Empty after the no-argument constructor. It is null after unparcelling an instance whose
     * list was null, or after setRides(null).
     */
    @SerializedName("rides")
    private List<TaxiRide> rides = new ArrayList<>();
    @SerializedName("duration")
    private int duration;
    @SerializedName("price")
    private int price;

    public TaxiInfo() {
    }

    protected TaxiInfo(Parcel in) {
        // A byte of 1 means the list follows and is read with TaxiRide's class loader; otherwise
        // rides becomes null, which keeps null apart from empty.
        if (in.readByte() == 1) {
            rides = new ArrayList<>();
            in.readList(rides, TaxiRide.class.getClassLoader());
        } else {
            rides = null;
        }
        duration = in.readInt();
        price = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (rides == null ? 0 : 1));
        if (rides != null) dest.writeList(rides);
        dest.writeInt(duration);
        dest.writeInt(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TaxiInfo> CREATOR = new Parcelable.Creator<TaxiInfo>() {
        @Override
        public TaxiInfo createFromParcel(Parcel in) {
            return new TaxiInfo(in);
        }

        @Override
        public TaxiInfo[] newArray(int size) {
            return new TaxiInfo[size];
        }
    };

    public List<TaxiRide> getRides() {
        return rides;
    }

    public void setRides(List<TaxiRide> rides) {
        this.rides = rides;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
