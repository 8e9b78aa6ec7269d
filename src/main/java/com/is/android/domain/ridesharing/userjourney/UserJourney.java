/*
 * Models a user's booked trip as Gson reads it from the service, and passes it between Android
 * components as a Parcelable. Departure, arrival and status stay raw strings and are turned into
 * values on demand. getStatus maps the status text to one of four int constants, and getMonthText
 * and getDepartureHeader parse the departure with the pattern that getDateFormat supplies through
 * DateFormatInterface. getJourneyPositions gathers the points of the trip and of its steps in
 * travel order. The Parcel constructor and writeToParcel share one field order, with a presence
 * byte before each of the two lists.
 */
package com.is.android.domain.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.userjourney.step.JourneyStep;
import com.is.android.domain.trip.results.BookingUrl;
import com.is.android.domain.user.User;
import com.is.android.domain.user.Vehicle;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.tools.date.DateTools;
import java.util.ArrayList;
import java.util.List;

/**
 * A trip of the user, booked on ride-sharing or on demand: when (ISO 8601), from where to where, its
 * steps and requests. status 3 is a canceled trip; ridesharingtype DRIVER or PASSENGER.
 */
public class UserJourney implements Parcelable, DateFormatInterface {

    @SerializedName("id")
    private String id;
    /**
     * Raw status text from the answer; this class reads it only through getStatus and has no
     * getter for the string itself.
     */
    @SerializedName("statusstring")
    private String statusstring;
    @SerializedName("departure")
    private String departure;
    @SerializedName("arrival")
    private String arrival;
    @SerializedName("from")
    private Stop from;
    @SerializedName("to")
    private Stop to;
    /**
     * Both lists start empty for Gson. They can still be null after setSteps or setRequests with
     * null, and that null is kept through parceling.
     */
    @SerializedName("steps")
    private List<JourneyStep> steps = new ArrayList<>();
    @SerializedName("requests")
    private List<Request> requests = new ArrayList<>();
    @SerializedName("ridesharingtype")
    private String ridesharingtype;
    @SerializedName("ridesharingad")
    private RideSharingAd ridesharingad;
    @SerializedName("user")
    private User user;
    @SerializedName("vehicle")
    private Vehicle vehicle;
    @SerializedName("link")
    private BookingUrl link;
    @SerializedName("nbJourneys")
    private int nbJourneys;
    @SerializedName("ridesharingmode")
    private String ridesharingmode;
    @SerializedName("contactPhone")
    private String contactPhone;

    public UserJourney() {
    }

    protected UserJourney(Parcel in) {
        id = in.readString();
        statusstring = in.readString();
        departure = in.readString();
        arrival = in.readString();
        // Stop is written with writeValue, which tags the value's type, so readValue needs a class
        // loader able to find Stop.
        from = (Stop) in.readValue(Stop.class.getClassLoader());
        to = (Stop) in.readValue(Stop.class.getClassLoader());
        // The byte from writeToParcel says whether a list follows. A 1 creates a new list for
        // readList to fill; any other value restores null instead of an empty list.
        if (in.readByte() == 1) {
            steps = new ArrayList<>();
            in.readList(steps, JourneyStep.class.getClassLoader());
        } else {
            steps = null;
        }
        if (in.readByte() == 1) {
            requests = new ArrayList<>();
            in.readList(requests, Request.class.getClassLoader());
        } else {
            requests = null;
        }
        ridesharingtype = in.readString();
        ridesharingad = (RideSharingAd) in.readValue(RideSharingAd.class.getClassLoader());
        user = (User) in.readValue(User.class.getClassLoader());
        vehicle = (Vehicle) in.readValue(Vehicle.class.getClassLoader());
        link = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());
        nbJourneys = in.readInt();
        ridesharingmode = in.readString();
        contactPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(statusstring);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeValue(from);
        dest.writeValue(to);
        // readList fills a list that must already exist, so the reader must learn from this byte
        // whether to create one or keep null.
        dest.writeByte((byte) (steps == null ? 0 : 1));
        if (steps != null) dest.writeList(steps);
        dest.writeByte((byte) (requests == null ? 0 : 1));
        if (requests != null) dest.writeList(requests);
        dest.writeString(ridesharingtype);
        dest.writeValue(ridesharingad);
        dest.writeValue(user);
        dest.writeValue(vehicle);
        dest.writeValue(link);
        dest.writeInt(nbJourneys);
        dest.writeString(ridesharingmode);
        dest.writeString(contactPhone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserJourney> CREATOR = new Parcelable.Creator<UserJourney>() {
        @Override
        public UserJourney createFromParcel(Parcel in) {
            return new UserJourney(in);
        }

        @Override
        public UserJourney[] newArray(int size) {
            return new UserJourney[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public List<JourneyStep> getSteps() {
        return steps;
    }

    public void setSteps(List<JourneyStep> steps) {
        this.steps = steps;
    }

    public List<Request> getRequests() {
        return requests;
    }

    public void setRequests(List<Request> requests) {
        this.requests = requests;
    }

    public String getRidesharingtype() {
        return ridesharingtype;
    }

    public void setRidesharingtype(String ridesharingtype) {
        this.ridesharingtype = ridesharingtype;
    }

    public RideSharingAd getRidesharingad() {
        return ridesharingad;
    }

    public void setRidesharingad(RideSharingAd ridesharingad) {
        this.ridesharingad = ridesharingad;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public BookingUrl getLink() {
        return link;
    }

    public void setLink(BookingUrl link) {
        this.link = link;
    }

    public int getNbJourneys() {
        return nbJourneys;
    }

    public void setNbJourneys(int nbJourneys) {
        this.nbJourneys = nbJourneys;
    }

    public String getRidesharingmode() {
        return ridesharingmode;
    }

    public void setRidesharingmode(String ridesharingmode) {
        this.ridesharingmode = ridesharingmode;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * The four values getStatus can return.
     */
    public static final int STATUS_PLANNED = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_CANCELED = 3;

    @Override
    public String getDateFormat() {
        // Pattern used to parse departure: the date, a literal T, the time to the second, then Z,
        // which in SimpleDateFormat pattern letters is an RFC 822 offset such as +0100.
        return "yyyy-MM-dd'T'HH:mm:ssZ";
    }

    /**
     * 0 planned, 1 in progress, 2 completed, 3 canceled.
     */
    public int getStatus() {
        // A null status counts as planned. This test must come before the switch, because
        // switching on a null String throws NullPointerException.
        if (statusstring == null) return STATUS_PLANNED;
        // Matching is exact and case-sensitive: "STARTED" gives 1, while "canceled" in lower case
        // falls to default and gives 0. Any unknown text also counts as planned.
        switch (statusstring) {
            case "INPROGRESS":
            case "STARTED":
                return STATUS_IN_PROGRESS;
            case "COMPLETED":
                return STATUS_COMPLETED;
            case "CANCELED":
            case "CANCELLED":
                return STATUS_CANCELED;
            default:
                return STATUS_PLANNED;
        }
    }

    /**
     * The month of the departure ("March 2024"), heading the list of trips.
     */
    public String getMonthText() {
        // Passes this so that DateTools parses departure with the pattern from getDateFormat.
        return DateTools.getMonthAndYear(departure, this);
    }

    /**
     * The day of the departure, heading the trips of that day.
     */
    public String getDepartureHeader() {
        // Parses departure with the same pattern, then formats it as the full weekday name, the
        // day of the month without a leading zero and the full month name.
        return DateTools.getDateAsString(DateTools.getDate(departure, this), "EEEE d MMMM");
    }

    /**
     * The ends of the trip and of its steps, to frame them on a map.
     */
    public List<LatLng> getJourneyPositions() {
        List<LatLng> positions = new ArrayList<>();
        // Points go in travel order: the trip's start, then each step's from and to, then the
        // trip's end. Any stop or position that is null is skipped. For example, a trip with two
        // steps gives up to six points, and a stop shared by consecutive steps appears twice.
        if (from != null && from.getPosition() != null) positions.add(from.getPosition());
        // steps can be null, after unparceling or after setSteps(null), so it is checked before
        // the loop.
        if (steps != null) {
            for (JourneyStep step : steps) {
                if (step.getFrom() != null && step.getFrom().getPosition() != null) positions.add(step.getFrom().getPosition());
                if (step.getTo() != null && step.getTo().getPosition() != null) positions.add(step.getTo().getPosition());
            }
        }
        if (to != null && to.getPosition() != null) positions.add(to.getPosition());
        return positions;
    }

    /**
     * True for a ride-sharing line (several trips offered on a line), whose count nbJourneys gives.
     */
    public boolean islineRideSharingMode() {
        // Putting the constant first makes a null ridesharingmode return false instead of
        // throwing. Only the exact text "LINE" matches.
        return "LINE".equals(ridesharingmode);
    }
}
