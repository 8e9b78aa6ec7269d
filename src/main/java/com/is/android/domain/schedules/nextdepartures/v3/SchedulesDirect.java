/*
 * Represents a scheduled departure that can arrive in two JSON shapes. In the nested shape, this
 * object holds a line, a stop point, a destination stop area and a times list. In the flat shape,
 * the departure's own date-times, realtime value, destination and ids sit directly on this object.
 * getTime hides the difference: it returns the first element of times when there is one, and
 * otherwise a NextDeparture built from the flat fields and completed with the line. The built
 * object is cached in a transient field, which Gson skips and the Parcel does not carry, so it is
 * rebuilt on demand after unparcelling.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.gson.LenientIntAdapter;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import java.util.ArrayList;
import java.util.List;

/**
 * A passage of a line from a stop area to another one (or one passage of the departures board).
 */
public class SchedulesDirect implements Parcelable {

    @SerializedName("line")
    private Line line;
    @SerializedName("direction")
    private String direction;
    @SerializedName("display")
    private String display;
    @SerializedName("stopPoint")
    private StopPoint stopPoint;
    @SerializedName("toStopArea")
    private StopArea toStopArea;
    @SerializedName("times")
    private List<NextDeparture> times = new ArrayList<>();
    /**
     * Built once by getTime. Later changes to the flat fields or to the line do not reach it,
     * because the cached object is returned as it is.
     */
    private transient NextDeparture flat;
    @SerializedName("dateTimeIso8601")
    private String dateTimeIso8601;
    @SerializedName("arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;
    /**
     * Boxed so a missing key stays null. getTime turns null into 0, which isRealtime treats as
     * scheduled time.
     */
    @SerializedName("realtime")
    @JsonAdapter(LenientIntAdapter.class)
    private Integer realtime;
    @SerializedName("destination")
    private String destination;
    @SerializedName("vehicleJourneyId")
    private String vehicleJourneyId;
    @SerializedName("stopPointId")
    private String stopPointId;

    public SchedulesDirect() {
    }

    /**
     * The read order must mirror writeToParcel. flat is neither read here nor written there.
     */
    protected SchedulesDirect(Parcel in) {
        line = (Line) in.readValue(Line.class.getClassLoader());
        direction = in.readString();
        display = in.readString();
        stopPoint = (StopPoint) in.readValue(StopPoint.class.getClassLoader());
        toStopArea = (StopArea) in.readValue(StopArea.class.getClassLoader());
        if (in.readByte() == 1) {
            times = new ArrayList<>();
            in.readList(times, NextDeparture.class.getClassLoader());
        } else {
            times = null;
        }
        dateTimeIso8601 = in.readString();
        arrivalDateTimeIso8601 = in.readString();
        // readValue brings null back as null, so a missing realtime value is kept apart from 0.
        realtime = (Integer) in.readValue(Integer.class.getClassLoader());
        destination = in.readString();
        vehicleJourneyId = in.readString();
        stopPointId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(line);
        dest.writeString(direction);
        dest.writeString(display);
        dest.writeValue(stopPoint);
        dest.writeValue(toStopArea);
        dest.writeByte((byte) (times == null ? 0 : 1));
        if (times != null) dest.writeList(times);
        dest.writeString(dateTimeIso8601);
        dest.writeString(arrivalDateTimeIso8601);
        dest.writeValue(realtime);
        dest.writeString(destination);
        dest.writeString(vehicleJourneyId);
        dest.writeString(stopPointId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SchedulesDirect> CREATOR = new Parcelable.Creator<SchedulesDirect>() {
        @Override
        public SchedulesDirect createFromParcel(Parcel in) {
            return new SchedulesDirect(in);
        }

        @Override
        public SchedulesDirect[] newArray(int size) {
            return new SchedulesDirect[size];
        }
    };

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public StopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(StopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public StopArea getToStopArea() {
        return toStopArea;
    }

    public void setToStopArea(StopArea toStopArea) {
        this.toStopArea = toStopArea;
    }

    public List<NextDeparture> getTimes() {
        return times;
    }

    public void setTimes(List<NextDeparture> times) {
        this.times = times;
    }

    /**
     * The passage: the first of its times, or the one it is itself on the departures board.
     */
    public NextDeparture getTime() {
        // A non-empty times list always wins, even when the flat fields are also set.
        if (times != null && !times.isEmpty()) return times.get(0);
        // With no times, no dateTimeIso8601 and nothing cached yet, the method returns null.
        if (flat == null && dateTimeIso8601 != null) {
            flat = new NextDeparture();
            flat.setDeparturedatetime(dateTimeIso8601);
            flat.setArrivaldatetime(arrivalDateTimeIso8601);
            // destination is preferred and display fills in. For example, a null destination with
            // display set gives that display as the shown destination.
            flat.setDestinationdisplay(destination != null ? destination : display);
            flat.setDirection(direction);
            flat.setVehiclejourneyid(vehicleJourneyId);
            flat.setStoppointid(stopPointId);
            flat.setRealtime(realtime != null ? realtime : 0);
            // Runs last, so the line's values fill the line fields; a null line leaves those
            // fields unset.
            flat.completeWithLineDeparture(line);
        }
        return flat;
    }
}
