/*
 * Holds one step as Gson reads it, and passes it between components as a Parcelable. The mode is
 * stored as text and converted to Modes on each getMode call. The shape comes either as a list or
 * as a single string, and getEncodedshapes turns the two into one array. The Parcel constructor
 * and writeToParcel share one field order. The nested vehicle and journey info go through
 * writeValue and readValue: StepVehicle works there as a Serializable, VehicleJourneyInfo as a
 * Parcelable.
 */
package com.is.android.domain.ridesharing.userjourney.step;

import android.os.Parcel;
import android.os.Parcelable;
import com.calberio.model.core.data.transport.Modes;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.stop.Stop;
import java.util.ArrayList;
import java.util.List;

/**
 * One step of a user journey (walk, ride-sharing, public transport ...): from where to where, when,
 * its shape and, for public transport, its vehicle and line.
 */
public class JourneyStep implements Parcelable {

    @SerializedName("mode")
    private String mode;
    @SerializedName("departure")
    private String departure;
    @SerializedName("arrival")
    private String arrival;
    @SerializedName("encodedshape")
    private String encodedshape;
    /**
     * Starts empty for Gson. A null list still survives parceling, because writeStringList writes
     * a null marker that createStringArrayList reads back as null.
     */
    @SerializedName("encodedshapes")
    private List<String> encodedshapes = new ArrayList<>();
    @SerializedName("from")
    private Stop from;
    @SerializedName("to")
    private Stop to;
    @SerializedName("duration")
    private int duration;
    @SerializedName("distance")
    private int distance;
    @SerializedName("vehicle")
    private StepVehicle vehicle;
    /**
     * Gson fills this from the key vehicleJourneyInfo or from the alternate key vehiclejourney.
     */
    @SerializedName(value = "vehicleJourneyInfo", alternate = {"vehiclejourney"})
    private VehicleJourneyInfo vehicleJourneyInfo;

    public JourneyStep() {
    }

    protected JourneyStep(Parcel in) {
        mode = in.readString();
        departure = in.readString();
        arrival = in.readString();
        encodedshape = in.readString();
        // Unlike the lists in UserJourney, this list needs no presence byte, since the string-list
        // methods of Parcel encode null themselves.
        encodedshapes = in.createStringArrayList();
        from = (Stop) in.readValue(Stop.class.getClassLoader());
        to = (Stop) in.readValue(Stop.class.getClassLoader());
        duration = in.readInt();
        distance = in.readInt();
        // Must match the writeValue calls in writeToParcel in both order and type; the class
        // loaders let readValue find the nested classes.
        vehicle = (StepVehicle) in.readValue(StepVehicle.class.getClassLoader());
        vehicleJourneyInfo = (VehicleJourneyInfo) in.readValue(VehicleJourneyInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeString(encodedshape);
        dest.writeStringList(encodedshapes);
        dest.writeValue(from);
        dest.writeValue(to);
        dest.writeInt(duration);
        dest.writeInt(distance);
        dest.writeValue(vehicle);
        dest.writeValue(vehicleJourneyInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JourneyStep> CREATOR = new Parcelable.Creator<JourneyStep>() {
        @Override
        public JourneyStep createFromParcel(Parcel in) {
            return new JourneyStep(in);
        }

        @Override
        public JourneyStep[] newArray(int size) {
            return new JourneyStep[size];
        }
    };

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public Stop getFrom() {
        return from;
    }

    public void setFrom(Stop from) {
        this.from = from;
    }

    public Stop getTo() {
        return to;
    }

    public void setTo(Stop to) {
        this.to = to;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public StepVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(StepVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public VehicleJourneyInfo getVehicleJourneyInfo() {
        return vehicleJourneyInfo;
    }

    public void setVehicleJourneyInfo(VehicleJourneyInfo vehicleJourneyInfo) {
        this.vehicleJourneyInfo = vehicleJourneyInfo;
    }

    public Modes getMode() {
        // Converts the stored text on every call through the Modes companion; nothing is cached.
        return Modes.Companion.fromEnum(mode);
    }

    /**
     * The encoded polylines of the step: its shapes, else its single shape.
     */
    public String[] getEncodedshapes() {
        // The list wins whenever it has at least one entry, and the single shape is used only
        // otherwise. For example, a list of a and b plus a single shape c gives a and b. An empty
        // string counts as no shape. The result is never null, and toArray returns a new array, so
        // changing it leaves the list unchanged.
        if (encodedshapes != null && !encodedshapes.isEmpty()) return encodedshapes.toArray(new String[0]);
        if (encodedshape != null && !encodedshape.isEmpty()) return new String[]{encodedshape};
        // Neither form is present, so the result is an empty array and callers can loop over it
        // without a null check.
        return new String[0];
    }

    /**
     * The public transport vehicle of a step: id is its line's id.
     */
    public static class StepVehicle implements java.io.Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }
}
