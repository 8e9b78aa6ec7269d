package com.is.android.domain.network.location.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.trip.results.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * A stopping place of a trip: the start or end of a path, a stop of a vehicle journey. The
 * schedules are the next passages there, when the service sent them.
 */
public class Stop extends Place {

    @SerializedName("schedules")
    private List<Schedule> schedules = new ArrayList<>();
    @SerializedName("haselevator")
    private String haselevator;

    public Stop() {
    }

    public Stop(String id, String name, Double lat, Double lon) {
        super(id, name, lat, lon);
    }

    protected Stop(Parcel in) {
        super(in);
        schedules = in.createTypedArrayList(Schedule.CREATOR);
        haselevator = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(schedules);
        dest.writeString(haselevator);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel in) {
            return new Stop(in);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    public List<Schedule> getSchedules() {
        return schedules == null ? new ArrayList<>() : schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    /**
     * Whether the service gives the real-time state of the elevators at this stop ("haselevator" is "1").
     */
    public boolean hasElevatorRealTimeOnStop() {
        return "1".equals(haselevator);
    }
}
