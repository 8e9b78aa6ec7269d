/*
 * Collects the flight leg of a trip: flight number, airline, raw date-time strings, the check-in,
 * security, gate, stop area, park and airport objects, and whether the traveller already checked
 * in. Gson builds it from the JSON keys. It travels between Android components as a Parcelable
 * whose nested objects go through writeValue and readValue. AirGateStep and AirResumeStep keep a
 * reference to one.
 */
package com.is.android.domain.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.Stop;

/**
 * The airport part of a trip that starts or ends with a flight.
 */
public class AirFlightPath implements Parcelable {

    @SerializedName("flightnumber")
    private String flightnumber;
    @SerializedName("airline")
    private String airline;
    /**
     * Departure and arrival are kept as the JSON strings, unparsed.
     */
    @SerializedName("departuredatetime")
    private String departuredatetime;
    @SerializedName("arrivaldatetime")
    private String arrivaldatetime;
    /**
     * Any of these nested objects is null when the JSON omits it, and writeValue and readValue
     * carry that null through the Parcel.
     */
    @SerializedName("aircheck")
    private AirCheck aircheck;
    @SerializedName("airsecurity")
    private AirSecurity airsecurity;
    @SerializedName("airgate")
    private AirGate airgate;
    @SerializedName("airstoparea")
    private AirStopArea airstoparea;
    @SerializedName("airpark")
    private AirPark airpark;
    @SerializedName("airport")
    private Stop airport;
    @SerializedName("alreadycheckedIn")
    private boolean alreadycheckedIn;

    public AirFlightPath() {
    }

    protected AirFlightPath(Parcel in) {
        flightnumber = in.readString();
        airline = in.readString();
        departuredatetime = in.readString();
        arrivaldatetime = in.readString();
        // writeValue records each object's class along with its data, so readValue needs a class
        // loader that can find that class; the cast then restores the declared type. For
        // airstoparea the recorded class is the concrete one, so an AirStopArea comes back through
        // its own CREATOR.
        aircheck = (AirCheck) in.readValue(AirCheck.class.getClassLoader());
        airsecurity = (AirSecurity) in.readValue(AirSecurity.class.getClassLoader());
        airgate = (AirGate) in.readValue(AirGate.class.getClassLoader());
        airstoparea = (AirStopArea) in.readValue(AirStopArea.class.getClassLoader());
        airpark = (AirPark) in.readValue(AirPark.class.getClassLoader());
        airport = (Stop) in.readValue(Stop.class.getClassLoader());
        // Written as 1 or 0; any non-zero byte reads back as true.
        alreadycheckedIn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightnumber);
        dest.writeString(airline);
        dest.writeString(departuredatetime);
        dest.writeString(arrivaldatetime);
        dest.writeValue(aircheck);
        dest.writeValue(airsecurity);
        dest.writeValue(airgate);
        dest.writeValue(airstoparea);
        dest.writeValue(airpark);
        dest.writeValue(airport);
        // Must stay last to match the constructor, which reads the boolean after the six nested
        // values.
        dest.writeByte((byte) (alreadycheckedIn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AirFlightPath> CREATOR = new Parcelable.Creator<AirFlightPath>() {
        @Override
        public AirFlightPath createFromParcel(Parcel in) {
            return new AirFlightPath(in);
        }

        @Override
        public AirFlightPath[] newArray(int size) {
            return new AirFlightPath[size];
        }
    };

    public String getFlightnumber() {
        return flightnumber;
    }

    public void setFlightnumber(String flightnumber) {
        this.flightnumber = flightnumber;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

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

    public AirCheck getAircheck() {
        return aircheck;
    }

    public void setAircheck(AirCheck aircheck) {
        this.aircheck = aircheck;
    }

    public AirSecurity getAirsecurity() {
        return airsecurity;
    }

    public void setAirsecurity(AirSecurity airsecurity) {
        this.airsecurity = airsecurity;
    }

    public AirGate getAirgate() {
        return airgate;
    }

    public void setAirgate(AirGate airgate) {
        this.airgate = airgate;
    }

    public AirStopArea getAirstoparea() {
        return airstoparea;
    }

    public void setAirstoparea(AirStopArea airstoparea) {
        this.airstoparea = airstoparea;
    }

    public AirPark getAirpark() {
        return airpark;
    }

    public void setAirpark(AirPark airpark) {
        this.airpark = airpark;
    }

    public Stop getAirport() {
        return airport;
    }

    public void setAirport(Stop airport) {
        this.airport = airport;
    }

    public boolean getAlreadycheckedIn() {
        return alreadycheckedIn;
    }

    public void setAlreadycheckedIn(boolean alreadycheckedIn) {
        this.alreadycheckedIn = alreadycheckedIn;
    }
}
