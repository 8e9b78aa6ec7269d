/*
 * Models one departure as Gson reads it from several JSON shapes and as Android passes it between
 * components in a Parcel. The alternate names on many fields let one class accept both lowercase
 * and camel-case keys, so different payloads fill the same object. The wait is taken from
 * departurewait when the server sends it; otherwise it is derived from the departure date-time
 * against the device clock, and getDepartureTimeInfo turns that wait into the text a screen shows.
 * completeWithLineDeparture overwrites the line fields from a Line, so callers holding only times
 * can fill in names and colours. The Parcel constructor and writeToParcel must handle the fields
 * in the same order.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.is.android.R;
import com.is.android.domain.gson.LenientIntAdapter;
import com.is.android.domain.network.location.line.Line;
import com.is.android.tools.date.DateTools;

/**
 * One passage of a line at a stop: when (departurewait: seconds from now), where it goes, whether the
 * time is real time (1), and the line and stop point it belongs to.
 */
public class NextDeparture implements Parcelable {

    /**
     * Departure time as text. getDepartureDate accepts either ISO 8601 or the pattern yyyy-MM-dd
     * HH:mm:ss, so either form may arrive here.
     */
    @SerializedName(value = "dateTimeIso8601", alternate = {"departuredatetime", "dateTime"})
    private String departuredatetime;
    @SerializedName(value = "arrivalDateTimeIso8601", alternate = {"arrivaldatetime"})
    private String arrivaldatetime;
    /**
     * Boxed so that a missing key stays null. Null tells getDeparturewait to compute the wait from
     * departuredatetime instead of reporting a wait of 0.
     */
    @SerializedName(value = "departurewait", alternate = {"waitingTimeSeconds"})
    private Integer departurewait;
    /**
     * Only the value 1 counts as real time in isRealtime. The adapter reads this key, so the JSON
     * forms it tolerates are decided there.
     */
    @SerializedName("realtime")
    @JsonAdapter(LenientIntAdapter.class)
    private int realtime;
    @SerializedName(value = "destinationdisplay", alternate = {"destination", "destinationDisplay"})
    private String destinationdisplay;
    @SerializedName("direction")
    private String direction;
    @SerializedName(value = "vehiclejourneyid", alternate = {"vehicleJourneyId"})
    private String vehiclejourneyid;
    @SerializedName(value = "vehiclejourneyname", alternate = {"vehicleJourneyName"})
    private String vehiclejourneyname;
    @SerializedName(value = "lineid", alternate = {"lineId"})
    private String lineid;
    @SerializedName("linelname")
    private String linelname;
    @SerializedName("linesname")
    private String linesname;
    @SerializedName("linettsname")
    private String linettsname;
    @SerializedName("linemode")
    private String linemode;
    @SerializedName("color")
    private String color;
    @SerializedName("textcolor")
    private String textcolor;
    @SerializedName(value = "stopareaid", alternate = {"stopAreaId"})
    private String stopareaid;
    @SerializedName(value = "stoppointid", alternate = {"stopPointId"})
    private String stoppointid;
    @SerializedName("stoppointname")
    private String stoppointname;
    /**
     * A primitive, so a missing key reads as 0.0, the same value a real coordinate of zero has;
     * the parcel carries it unchanged.
     */
    @SerializedName("stoppointlat")
    private double stoppointlat;
    @SerializedName("stoppointlon")
    private double stoppointlon;
    @SerializedName("boardingPoint")
    private String boardingPoint;
    @SerializedName(value = "businessdate", alternate = {"businessDate"})
    private String businessdate;
    @SerializedName(value = "operatorId", alternate = {"operatorid"})
    private String operatorId;

    public NextDeparture() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later field is read from the wrong bytes.
     */
    protected NextDeparture(Parcel in) {
        departuredatetime = in.readString();
        arrivaldatetime = in.readString();
        // readValue restores a null wait as null, which keeps the "not sent" case apart from a
        // wait of 0.
        departurewait = (Integer) in.readValue(Integer.class.getClassLoader());
        realtime = in.readInt();
        destinationdisplay = in.readString();
        direction = in.readString();
        vehiclejourneyid = in.readString();
        vehiclejourneyname = in.readString();
        lineid = in.readString();
        linelname = in.readString();
        linesname = in.readString();
        linettsname = in.readString();
        linemode = in.readString();
        color = in.readString();
        textcolor = in.readString();
        stopareaid = in.readString();
        stoppointid = in.readString();
        stoppointname = in.readString();
        stoppointlat = in.readDouble();
        stoppointlon = in.readDouble();
        boardingPoint = in.readString();
        businessdate = in.readString();
        operatorId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departuredatetime);
        dest.writeString(arrivaldatetime);
        // Uses writeValue rather than writeInt so that a null Integer survives the round trip.
        dest.writeValue(departurewait);
        dest.writeInt(realtime);
        dest.writeString(destinationdisplay);
        dest.writeString(direction);
        dest.writeString(vehiclejourneyid);
        dest.writeString(vehiclejourneyname);
        dest.writeString(lineid);
        dest.writeString(linelname);
        dest.writeString(linesname);
        dest.writeString(linettsname);
        dest.writeString(linemode);
        dest.writeString(color);
        dest.writeString(textcolor);
        dest.writeString(stopareaid);
        dest.writeString(stoppointid);
        dest.writeString(stoppointname);
        dest.writeDouble(stoppointlat);
        dest.writeDouble(stoppointlon);
        dest.writeString(boardingPoint);
        dest.writeString(businessdate);
        dest.writeString(operatorId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a parcel, including the NextDeparture elements
     * that the list-holding classes restore with readList.
     */
    public static final Parcelable.Creator<NextDeparture> CREATOR = new Parcelable.Creator<NextDeparture>() {
        @Override
        public NextDeparture createFromParcel(Parcel in) {
            return new NextDeparture(in);
        }

        @Override
        public NextDeparture[] newArray(int size) {
            return new NextDeparture[size];
        }
    };

    public String getDeparturedatetime() {
        return departuredatetime;
    }

    public void setDeparturedatetime(String departuredatetime) {
        this.departuredatetime = departuredatetime;
    }

    public String getArrivaldatetime() {
        return arrivaldatetime;
    }

    public void setArrivaldatetime(String arrivaldatetime) {
        this.arrivaldatetime = arrivaldatetime;
    }

    public void setDeparturewait(Integer departurewait) {
        this.departurewait = departurewait;
    }

    public int getRealtime() {
        return realtime;
    }

    public String getDestinationdisplay() {
        return destinationdisplay;
    }

    public void setDestinationdisplay(String destinationdisplay) {
        this.destinationdisplay = destinationdisplay;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    public void setVehiclejourneyid(String vehiclejourneyid) {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    public String getVehiclejourneyname() {
        return vehiclejourneyname;
    }

    public void setVehiclejourneyname(String vehiclejourneyname) {
        this.vehiclejourneyname = vehiclejourneyname;
    }

    public String getLineid() {
        return lineid;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public String getLinelname() {
        return linelname;
    }

    public void setLinelname(String linelname) {
        this.linelname = linelname;
    }

    public String getLinesname() {
        return linesname;
    }

    public void setLinesname(String linesname) {
        this.linesname = linesname;
    }

    public String getLinettsname() {
        return linettsname;
    }

    public void setLinettsname(String linettsname) {
        this.linettsname = linettsname;
    }

    public String getLinemode() {
        return linemode;
    }

    public void setLinemode(String linemode) {
        this.linemode = linemode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public void setStopareaid(String stopareaid) {
        this.stopareaid = stopareaid;
    }

    public String getStoppointid() {
        return stoppointid;
    }

    public void setStoppointid(String stoppointid) {
        this.stoppointid = stoppointid;
    }

    public String getStoppointname() {
        return stoppointname;
    }

    public void setStoppointname(String stoppointname) {
        this.stoppointname = stoppointname;
    }

    public double getStoppointlat() {
        return stoppointlat;
    }

    public void setStoppointlat(double stoppointlat) {
        this.stoppointlat = stoppointlat;
    }

    public double getStoppointlon() {
        return stoppointlon;
    }

    public void setStoppointlon(double stoppointlon) {
        this.stoppointlon = stoppointlon;
    }

    /**
     * Seconds until the passage: as sent, else counted from its time; 0 once passed.
     */
    public int getDeparturewait() {
        // A sent value wins even when a date is also present; no comparison with the clock is made
        // in that case.
        if (departurewait != null) return departurewait;
        java.util.Date date = getDepartureDate();
        // With no parsable date the result is 0, the same as for a departure that has already
        // gone.
        if (date == null) return 0;
        // Converts milliseconds to seconds by integer division and clamps at 0. A departure 90 500
        // ms ahead gives 90; one 30 s in the past gives -30, which becomes 0.
        return (int) Math.max(0, (date.getTime() - System.currentTimeMillis()) / 1000);
    }

    /**
     * Parses departuredatetime, trying ISO 8601 first and then yyyy-MM-dd HH:mm:ss. Returns null
     * when the field is null; otherwise returns the second parser's result whenever the first
     * gives null.
     */
    public java.util.Date getDepartureDate() {
        if (departuredatetime == null) return null;
        java.util.Date date = DateTools.parseISO8601Date(departuredatetime);
        if (date == null) {
            // The fallback pattern is supplied through a lambda rather than passed as a plain
            // string.
            date = DateTools.getDate(departuredatetime, () -> "yyyy-MM-dd HH:mm:ss");
        }
        return date;
    }

    /**
     * Pass 1 for a real-time departure, since isRealtime checks for exactly that value.
     */
    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    /**
     * Any value other than 1, including the 0 left by a missing key, means scheduled time.
     */
    public boolean isRealtime() {
        return realtime == 1;
    }

    /**
     * "5 min" when it leaves within the hour and the last minutes are to be shown (or it is real
     * time), "now" under a minute, else its time of day ("14:32").
     */
    public CharSequence getDepartureTimeInfo(boolean displayLastMinutes, Context context) {
        int wait = getDeparturewait();
        // A scheduled departure shows a relative wait only when the caller asks for it. A
        // real-time departure always shows one, as long as it leaves within the hour.
        if (displayLastMinutes || isRealtime()) {
            // A wait under 60 s, for example 45, shows the "now" string.
            if (wait < 60) {
                return context.getString(R.string.next_departure_now);
            }
            // Waits from 60 to 3599 s are shown in whole minutes, rounded down: a wait of 150
            // gives 150 / 60 = 2.
            if (wait < 3600) {
                return context.getString(R.string.next_departure_minutes, wait / 60);
            }
        }
        // Reached for waits of an hour or more, or when neither flag applies. An unparsable date
        // gives an empty string rather than null.
        java.util.Date date = getDepartureDate();
        return date == null ? "" : DateTools.getHours(date);
    }

    /**
     * Fills the line's names, mode and colours from the line the passage belongs to.
     */
    public void completeWithLineDeparture(Line line) {
        // A null line leaves every field as it was.
        if (line == null) return;
        // Each assignment below overwrites what the JSON or parcel set, even with null when the
        // line has no value for it.
        lineid = line.getId();
        linelname = line.getLname();
        linesname = line.getSname();
        // Falls back to the short name, so a spoken label exists whenever the line has at least a
        // short name.
        linettsname = line.getTtsName() != null ? line.getTtsName() : line.getSname();
        linemode = line.getMode();
        color = line.getColoururl();
        textcolor = line.getTextcoloururl();
    }

    /** Where the passage is boarded (a platform or a quay), when the board gives one. */
    public String getBoardingPoint() {
        return boardingPoint;
    }

    /** The service day the vehicle journey belongs to, as the journey timetable asks it. */
    public String getBusinessdate() {
        return businessdate;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
