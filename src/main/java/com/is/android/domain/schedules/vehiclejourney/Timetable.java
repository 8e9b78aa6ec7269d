/*
 * A stop of a vehicle journey, filled by Gson and carried through a Parcel. Several getters fall
 * back when a flat field is absent. The stop point id, name and stop area id come from the nested
 * StopPoint, and the wait is computed from the ISO 8601 departure time against the device clock.
 * The vehicleJourney back reference is neither serialised nor parcelled;
 * VehicleJourney.getTimetables sets it, and it also fills sequence and linemode when they are
 * missing.
 */
package com.is.android.domain.schedules.vehiclejourney;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.gson.LenientIntAdapter;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.tools.date.DateTools;

/**
 * A stop of a vehicle journey: the stop point, when the vehicle leaves it (departurewait: seconds from
 * now), whether the time is real time (1) and whether the vehicle has passed.
 */
public class Timetable implements Parcelable {

    @SerializedName("stopPoint")
    private StopPoint stopPoint;
    @SerializedName("stoppointid")
    private String stoppointid;
    @SerializedName("stoppointname")
    private String stoppointname;
    @SerializedName("stopareaid")
    private String stopareaid;
    /**
     * Either key fills this field, so both response shapes give the departure time.
     */
    @SerializedName(value = "dateTimeIso8601", alternate = {"departuredatetime"})
    private String departuredatetime;
    /**
     * The Integer type separates "not sent" (null) from a wait of 0; only null makes
     * getDeparturewait compute the value.
     */
    @SerializedName("departurewait")
    private Integer departurewait;
    @SerializedName("realtime")
    @JsonAdapter(LenientIntAdapter.class)
    private Integer realtime;
    /**
     * A value of 0 means the response gave no sequence; VehicleJourney.getTimetables then replaces
     * it with the stop's 1-based position.
     */
    @SerializedName("sequence")
    private int sequence;
    @SerializedName("linemode")
    private String linemode;
    @SerializedName("passed")
    private boolean passed;

    public Timetable() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them; any change must be made on both
     * sides.
     */
    protected Timetable(Parcel in) {
        // readValue pairs with writeValue, so a null StopPoint, departurewait or realtime comes
        // back as null.
        stopPoint = (StopPoint) in.readValue(StopPoint.class.getClassLoader());
        stoppointid = in.readString();
        stoppointname = in.readString();
        stopareaid = in.readString();
        departuredatetime = in.readString();
        departurewait = (Integer) in.readValue(Integer.class.getClassLoader());
        realtime = (Integer) in.readValue(Integer.class.getClassLoader());
        sequence = in.readInt();
        linemode = in.readString();
        // passed is stored as one byte, 1 for true and 0 for false.
        passed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(stopPoint);
        dest.writeString(stoppointid);
        dest.writeString(stoppointname);
        dest.writeString(stopareaid);
        dest.writeString(departuredatetime);
        dest.writeValue(departurewait);
        dest.writeValue(realtime);
        dest.writeInt(sequence);
        dest.writeString(linemode);
        dest.writeByte((byte) (passed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Timetable> CREATOR = new Parcelable.Creator<Timetable>() {
        @Override
        public Timetable createFromParcel(Parcel in) {
            return new Timetable(in);
        }

        @Override
        public Timetable[] newArray(int size) {
            return new Timetable[size];
        }
    };

    public String getDeparturedatetime() {
        return departuredatetime;
    }

    public void setDeparturedatetime(String departuredatetime) {
        this.departuredatetime = departuredatetime;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getLinemode() {
        return linemode;
    }

    public void setLinemode(String linemode) {
        this.linemode = linemode;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    /**
     * Transient, so Gson skips it, and writeToParcel leaves it out; it is null until
     * VehicleJourney.getTimetables runs.
     */
    private transient VehicleJourney vehicleJourney;

    public StopPoint getStopPoint() {
        return stopPoint;
    }

    public String getStoppointid() {
        // The flat field wins and the nested StopPoint is the fallback; with neither present the
        // result is null.
        return stoppointid != null ? stoppointid : stopPoint != null ? stopPoint.getId() : null;
    }

    public String getStoppointname() {
        return stoppointname != null ? stoppointname : stopPoint != null ? stopPoint.getName() : null;
    }

    public String getStopareaid() {
        return stopareaid != null ? stopareaid : stopPoint != null ? stopPoint.getStopareaid() : null;
    }

    public LatLng getPosition() {
        return stopPoint != null ? stopPoint.getPosition() : null;
    }

    public java.util.Date getDepartureDate() {
        // Returns null when no time was sent; otherwise the string is parsed by DateTools.
        return departuredatetime == null ? null : DateTools.parseISO8601Date(departuredatetime);
    }

    /**
     * Seconds until the vehicle leaves: as sent, else counted from its time; 0 once gone.
     */
    public int getDeparturewait() {
        // A sent value is returned as is, with no clamping.
        if (departurewait != null) return departurewait;
        java.util.Date date = getDepartureDate();
        // A departure 90 s ahead gives 90000 ms / 1000 = 90; a past time gives a negative value
        // that is clamped to 0, and no time at all gives 0.
        return date == null ? 0 : (int) Math.max(0, (date.getTime() - System.currentTimeMillis()) / 1000);
    }

    public boolean isDepartureNow() {
        // True only for a stop not yet passed whose wait is under a minute, e.g. 59 s.
        return !passed && getDeparturewait() < 60;
    }

    /**
     * The departure's time of day, e.g. "08:30".
     */
    public String getDepartureHour() {
        return DateTools.getHours(getDepartureDate());
    }

    public int getRealtime() {
        // A null realtime, meaning it was never sent, reads as 0.
        return realtime == null ? 0 : realtime;
    }

    public VehicleJourney getVehicleJourney() {
        return vehicleJourney;
    }

    /**
     * This setter is package-private, so only code in this package, such as VehicleJourney, links
     * a stop to its journey.
     */
    void setVehicleJourney(VehicleJourney vehicleJourney) {
        this.vehicleJourney = vehicleJourney;
    }
}
