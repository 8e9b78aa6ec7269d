/*
 * Extends Place with the airline, flight number, airport id, and departure and arrival dates and
 * times, all kept as the strings Gson reads. Nothing here parses the dates or times, so they keep
 * whatever format the service sends. writeToParcel writes Place's fields first through super, then
 * the seven flight strings, and the Parcel constructor reads them in the same order. Being a
 * Flight does not set Place's isFlight flag; that flag holds whatever was read or set separately.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A flight as a trip end point: the trip goes to the airport in time for its departure.
 */
public class Flight extends Place {

    @SerializedName("airline")
    private String airline;
    @SerializedName("flightnumber")
    private String flightnumber;
    @SerializedName("departuredate")
    private String departuredate;
    @SerializedName("departuretime")
    private String departuretime;
    @SerializedName("arrivaldate")
    private String arrivaldate;
    @SerializedName("arrivaltime")
    private String arrivaltime;
    @SerializedName("airportid")
    private String airportid;

    public Flight() {
    }

    protected Flight(Parcel in) {
        // Reads Place's part first; the seven strings follow in writeToParcel's order. Inserting a
        // field means changing both methods at the same place, or later strings land in the wrong
        // fields.
        super(in);
        airline = in.readString();
        flightnumber = in.readString();
        departuredate = in.readString();
        departuretime = in.readString();
        arrivaldate = in.readString();
        arrivaltime = in.readString();
        airportid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass first, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(airline);
        dest.writeString(flightnumber);
        dest.writeString(departuredate);
        dest.writeString(departuretime);
        dest.writeString(arrivaldate);
        dest.writeString(arrivaltime);
        dest.writeString(airportid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needs its own CREATOR, because Place.CREATOR would build a plain Place and leave the seven
     * flight strings unread.
     */
    public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getFlightnumber() {
        return flightnumber;
    }

    public void setFlightnumber(String flightnumber) {
        this.flightnumber = flightnumber;
    }

    public String getDeparturedate() {
        return departuredate;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public String getArrivaldate() {
        return arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        this.arrivaldate = arrivaldate;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public String getAirportid() {
        return airportid;
    }

    public void setAirportid(String airportid) {
        this.airportid = airportid;
    }
}
