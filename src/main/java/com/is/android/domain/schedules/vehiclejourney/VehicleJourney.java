/*
 * A vehicle trip on a line, filled by Gson (several fields accept an alternate key) and carried
 * through a Parcel. The getters for colour, text colour and mobility facility fall back to the
 * Line's values when the journey's own are null. getTimetables is the way to read the stops: each
 * time it is called it links every Timetable back to this journey and fills a missing sequence and
 * line mode. The raw list does not hold these values after deserialising or unparcelling.
 */
package com.is.android.domain.schedules.vehiclejourney;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.line.LineMobilityfacility;
import java.util.ArrayList;
import java.util.List;

/**
 * A trip of a vehicle on a line: its line and colours, the terminus it shows, its shape and its stops.
 */
public class VehicleJourney implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName(value = "name", alternate = {"vehiclejourneyname"})
    private String name;
    @SerializedName("line")
    private Line line;
    @SerializedName("color")
    private String color;
    @SerializedName(value = "textColor", alternate = {"textcolor"})
    private String textColor;
    @SerializedName(value = "destinationdisplay", alternate = {"destinationDisplay"})
    private String destinationdisplay;
    @SerializedName("direction")
    private String direction;
    @SerializedName("shape")
    private String shape;
    @SerializedName(value = "lineMobilityfacility", alternate = {"mobilityFacilities"})
    private LineMobilityfacility lineMobilityfacility;
    /**
     * Either key fills the stop list; the list starts empty, but unparcelling or a JSON null can
     * leave it null.
     */
    @SerializedName(value = "stopTimes", alternate = {"timetables"})
    private List<Timetable> timetables = new ArrayList<>();

    public VehicleJourney() {
    }

    /**
     * The constructor reads in the order writeToParcel writes; both must change together.
     */
    protected VehicleJourney(Parcel in) {
        id = in.readString();
        name = in.readString();
        // readValue and writeValue let a null Line or LineMobilityfacility come back as null.
        line = (Line) in.readValue(Line.class.getClassLoader());
        color = in.readString();
        textColor = in.readString();
        destinationdisplay = in.readString();
        direction = in.readString();
        shape = in.readString();
        lineMobilityfacility = (LineMobilityfacility) in.readValue(LineMobilityfacility.class.getClassLoader());
        // The presence byte tells a list that was written apart from a null list.
        if (in.readByte() == 1) {
            timetables = new ArrayList<>();
            in.readList(timetables, Timetable.class.getClassLoader());
        } else {
            timetables = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(line);
        dest.writeString(color);
        dest.writeString(textColor);
        dest.writeString(destinationdisplay);
        dest.writeString(direction);
        dest.writeString(shape);
        dest.writeValue(lineMobilityfacility);
        // The byte goes before the list so the constructor can decide whether to call readList.
        dest.writeByte((byte) (timetables == null ? 0 : 1));
        if (timetables != null) dest.writeList(timetables);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VehicleJourney> CREATOR = new Parcelable.Creator<VehicleJourney>() {
        @Override
        public VehicleJourney createFromParcel(Parcel in) {
            return new VehicleJourney(in);
        }

        @Override
        public VehicleJourney[] newArray(int size) {
            return new VehicleJourney[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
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

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setLineMobilityfacility(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }

    /**
     * The stops in order, each knowing its vehicle journey and its place in it.
     */
    public List<Timetable> getTimetables() {
        // A null list yields a new empty list that is not stored, so adding to it does not change
        // this journey.
        if (timetables == null) return new ArrayList<>();
        for (int i = 0; i < timetables.size(); i++) {
            Timetable timetable = timetables.get(i);
            // The back reference has to be set again here because Timetable keeps it transient, so
            // it is lost after Gson or a Parcel.
            timetable.setVehicleJourney(this);
            // Only a 0 sequence is replaced; the stop at index 2 gets 3, while any sequence sent
            // by the server is kept.
            if (timetable.getSequence() == 0) timetable.setSequence(i + 1);
            // The line's mode is copied only when the stop has none and a line is present.
            if (timetable.getLinemode() == null && line != null) timetable.setLinemode(line.getMode());
        }
        // The stored list itself is returned, so changes made by a caller change this journey.
        return timetables;
    }

    public String getColor() {
        // The journey's own colour is used first, then the line's coloururl, then null.
        return color != null ? color : line != null ? line.getColoururl() : null;
    }

    public String getTextColor() {
        return textColor != null ? textColor : line != null ? line.getTextcoloururl() : null;
    }

    public LineMobilityfacility getLineMobilityfacility() {
        // The same fallback applies: the journey's facility, then the line's, then null.
        return lineMobilityfacility != null ? lineMobilityfacility : line != null ? line.getMobilityfacility() : null;
    }
}
