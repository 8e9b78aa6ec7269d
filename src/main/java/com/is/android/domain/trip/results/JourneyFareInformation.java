/*
 * Models one fare of a journey as parsed by Gson: the boarding and alighting stops, a nested
 * Ticket with name and cost, and an availability flag. Both classes are Parcelable, and each
 * writes its fields in the order its Parcel constructor reads them. The outer class nests the
 * stops and the ticket as parcelables, so Stop and Ticket must stay Parcelable too.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.Stop;

/**
 * A ticket a journey needs: the ticket (its name and price, hundredths of the currency), the stops
 * between which it is valid, and whether it can't be had.
 */
public class JourneyFareInformation implements Parcelable {

    @SerializedName("start")
    private Stop start;
    @SerializedName("end")
    private Stop end;
    @SerializedName("ticket")
    private Ticket ticket;
    /**
     * False when the JSON has no "unavailable" key, as Gson leaves the primitive at its default.
     */
    @SerializedName("unavailable")
    private boolean unavailable;

    public JourneyFareInformation() {
    }

    protected JourneyFareInformation(Parcel in) {
        // Each nested object is read with its own class loader so the Parcel can rebuild Stop and
        // Ticket; a null one written by writeParcelable comes back null.
        start = in.readParcelable(Stop.class.getClassLoader());
        end = in.readParcelable(Stop.class.getClassLoader());
        ticket = in.readParcelable(Ticket.class.getClassLoader());
        // The flag travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        unavailable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeParcelable(ticket, flags);
        dest.writeByte((byte) (unavailable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JourneyFareInformation> CREATOR = new Parcelable.Creator<JourneyFareInformation>() {
        @Override
        public JourneyFareInformation createFromParcel(Parcel in) {
            return new JourneyFareInformation(in);
        }

        @Override
        public JourneyFareInformation[] newArray(int size) {
            return new JourneyFareInformation[size];
        }
    };

    public Stop getStart() {
        return start;
    }

    public Stop getEnd() {
        return end;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    /** The ticket of a fare: its name and its cost in hundredths of the currency. */
    public static class Ticket implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("cost")
        private int cost;

        public Ticket() {
        }

        /**
         * Name then cost, mirroring Ticket.writeToParcel; the cost stays an integer, so 250 is
         * carried as 250 and not as 2.50.
         */
        protected Ticket(Parcel in) {
            name = in.readString();
            cost = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(cost);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
            @Override
            public Ticket createFromParcel(Parcel in) {
                return new Ticket(in);
            }

            @Override
            public Ticket[] newArray(int size) {
                return new Ticket[size];
            }
        };

        public String getName() {
            return name;
        }

        public int getCost() {
            return cost;
        }
    }
}
