/*
 * Joins a stop point with its next departures, read by Gson and carried as a Parcelable. The
 * parcel holds the stop point first, then a presence byte and the departures list, and the parcel
 * constructor reads them back in that order. getPosition hands the stop point's position to
 * callers.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import java.util.ArrayList;
import java.util.List;

/**
 * A stop point near the user with its next passages.
 */
public class StopPointSchedule implements Parcelable {

    @SerializedName("stopPoint")
    private StopPoint stopPoint;
    /**
     * The list starts empty; a JSON null or a parcel presence byte of 0 leaves it null.
     */
    @SerializedName("nextdepartures")
    private List<NextDeparture> nextdepartures = new ArrayList<>();

    public StopPointSchedule() {
    }

    protected StopPointSchedule(Parcel in) {
        stopPoint = (StopPoint) in.readValue(StopPoint.class.getClassLoader());
        // For example, an empty list writes 1 and then the empty list, so it reads back as an
        // empty list and not as null.
        if (in.readByte() == 1) {
            nextdepartures = new ArrayList<>();
            in.readList(nextdepartures, NextDeparture.class.getClassLoader());
        } else {
            nextdepartures = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(stopPoint);
        dest.writeByte((byte) (nextdepartures == null ? 0 : 1));
        if (nextdepartures != null) dest.writeList(nextdepartures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StopPointSchedule> CREATOR = new Parcelable.Creator<StopPointSchedule>() {
        @Override
        public StopPointSchedule createFromParcel(Parcel in) {
            return new StopPointSchedule(in);
        }

        @Override
        public StopPointSchedule[] newArray(int size) {
            return new StopPointSchedule[size];
        }
    };

    public StopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(StopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public List<NextDeparture> getNextdepartures() {
        return nextdepartures;
    }

    public void setNextdepartures(List<NextDeparture> nextdepartures) {
        this.nextdepartures = nextdepartures;
    }

    /**
     * The result is null when there is no stop point, so a schedule without one has no position
     * instead of throwing.
     */
    public LatLng getPosition() {
        return stopPoint == null ? null : stopPoint.getPosition();
    }
}
