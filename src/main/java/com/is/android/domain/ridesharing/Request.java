/*
 * Holds one ride-sharing request as Gson reads it from JSON, and moves it between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The derived getters use createdbyme to pick the other party's user
 * and journey id, and compare status against fixed strings. They also look into the optional
 * payment to tell whether the ride is free, refunded or has a mode. No input is checked, so any
 * reference field may be null.
 */
package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.ISPosition;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.trip.results.WalkPath;
import com.is.android.domain.user.User;
import com.is.android.tools.date.DateTools;

/**
 * A ride-sharing request between a passenger and a driver. status is PENDING, ACCEPTED, REFUSED,
 * CANCELED, DYNAMIC (asked on the way), STARTED or COMPLETED. createdbyme tells whether the user
 * asked (then the other user is the one asked) or was asked.
 */
public class Request implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("createdbyme")
    private boolean createdbyme;
    @SerializedName("createddatetime")
    private String createddatetime;
    @SerializedName("departuredatetime")
    private String departuredatetime;
    @SerializedName("fromuser")
    private User fromuser;
    @SerializedName("touser")
    private User touser;
    @SerializedName("fromuserjourneyid")
    private String fromuserjourneyid;
    @SerializedName("touserjourneyid")
    private String touserjourneyid;
    @SerializedName("from")
    private Stop from;
    @SerializedName("to")
    private Stop to;
    @SerializedName("payment")
    private RequestPayment payment;
    @SerializedName("todetour")
    private WalkPath todetour;
    @SerializedName("otheruserposition")
    private ISPosition otheruserposition;
    /**
     * Gson fills this from either "userjourney" or "userJourney", and writes it back under
     * "userjourney".
     */
    @SerializedName(value = "userjourney", alternate = {"userJourney"})
    private UserJourney userJourney;
    /**
     * Boxed so that a missing rating stays null, which hasBeenRated reads as not rated yet. A
     * rating of 0 still counts as given.
     */
    @SerializedName("rating")
    private Integer rating;

    public Request() {
    }

    /**
     * Each field must be read in the same position and with the matching read call as
     * writeToParcel writes it. A field added to only one side shifts every later field.
     */
    protected Request(Parcel in) {
        id = in.readString();
        status = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        createdbyme = in.readByte() != 0;
        createddatetime = in.readString();
        departuredatetime = in.readString();
        // readValue reads the type tag that writeValue stored, so a user or stop written as null
        // comes back as null.
        fromuser = (User) in.readValue(User.class.getClassLoader());
        touser = (User) in.readValue(User.class.getClassLoader());
        fromuserjourneyid = in.readString();
        touserjourneyid = in.readString();
        from = (Stop) in.readValue(Stop.class.getClassLoader());
        to = (Stop) in.readValue(Stop.class.getClassLoader());
        payment = (RequestPayment) in.readValue(RequestPayment.class.getClassLoader());
        todetour = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        otheruserposition = (ISPosition) in.readValue(ISPosition.class.getClassLoader());
        userJourney = (UserJourney) in.readValue(UserJourney.class.getClassLoader());
        // The Integer also goes through readValue, so a null rating survives the round trip
        // instead of turning into 0.
        rating = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor above.
        dest.writeString(id);
        dest.writeString(status);
        dest.writeByte((byte) (createdbyme ? 1 : 0));
        dest.writeString(createddatetime);
        dest.writeString(departuredatetime);
        dest.writeValue(fromuser);
        dest.writeValue(touser);
        dest.writeString(fromuserjourneyid);
        dest.writeString(touserjourneyid);
        dest.writeValue(from);
        dest.writeValue(to);
        dest.writeValue(payment);
        dest.writeValue(todetour);
        dest.writeValue(otheruserposition);
        dest.writeValue(userJourney);
        dest.writeValue(rating);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild a Request from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCreatedbyme() {
        return createdbyme;
    }

    public void setCreatedbyme(boolean createdbyme) {
        this.createdbyme = createdbyme;
    }

    public String getCreateddatetime() {
        return createddatetime;
    }

    public void setCreateddatetime(String createddatetime) {
        this.createddatetime = createddatetime;
    }

    public String getDeparturedatetime() {
        return departuredatetime;
    }

    public void setDeparturedatetime(String departuredatetime) {
        this.departuredatetime = departuredatetime;
    }

    public User getFromuser() {
        return fromuser;
    }

    public void setFromuser(User fromuser) {
        this.fromuser = fromuser;
    }

    public User getTouser() {
        return touser;
    }

    public void setTouser(User touser) {
        this.touser = touser;
    }

    public String getFromuserjourneyid() {
        return fromuserjourneyid;
    }

    public void setFromuserjourneyid(String fromuserjourneyid) {
        this.fromuserjourneyid = fromuserjourneyid;
    }

    public String getTouserjourneyid() {
        return touserjourneyid;
    }

    public void setTouserjourneyid(String touserjourneyid) {
        this.touserjourneyid = touserjourneyid;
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

    public RequestPayment getPayment() {
        return payment;
    }

    public void setPayment(RequestPayment payment) {
        this.payment = payment;
    }

    public WalkPath getTodetour() {
        return todetour;
    }

    public void setTodetour(WalkPath todetour) {
        this.todetour = todetour;
    }

    public ISPosition getOtheruserposition() {
        return otheruserposition;
    }

    public void setOtheruserposition(ISPosition otheruserposition) {
        this.otheruserposition = otheruserposition;
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }

    public void setUserJourney(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public User getOtherUser() {
        // When the user created the request, the other party is touser; otherwise it is fromuser.
        // Example: createdbyme true, fromuser A, touser B gives B.
        return createdbyme ? touser : fromuser;
    }

    public String getOtheruserjourneyid() {
        // Makes the same choice as getOtherUser, so the user and journey id returned always belong
        // to the same party.
        return createdbyme ? touserjourneyid : fromuserjourneyid;
    }

    /**
     * The departure's time of day, e.g. "08:30".
     */
    public String getDepartureDateTimeFormatted() {
        // The string is parsed as ISO 8601, then reduced to hours and minutes by DateTools; a null
        // or unparsable value is left to DateTools.
        return DateTools.getHours(DateTools.parseISO8601Date(departuredatetime));
    }

    public boolean isPending() {
        // The constant comes first, so a null status gives false instead of throwing.
        return "PENDING".equals(status);
    }

    public boolean isAccepted() {
        return "ACCEPTED".equals(status);
    }

    /**
     * A request the user was asked and has not answered.
     */
    public boolean requestMustBeAnswered() {
        return isPending() && !createdbyme;
    }

    public boolean rideIsInProgress() {
        // Two status strings count as a running ride, STARTED and INPROGRESS; any other value,
        // null included, gives false.
        return "STARTED".equals(status) || "INPROGRESS".equals(status);
    }

    public boolean isFree() {
        // Having no payment also counts as free. Price is in hundredths, so 250 (2.50) is not
        // free, while 0 or a negative price is.
        return payment == null || payment.getPrice() <= 0;
    }

    public boolean isRefunded() {
        // With no payment object nothing was paid, so nothing reads as refunded.
        return payment != null && payment.isRefunded();
    }

    public boolean hasPaymentModes() {
        // Payment, mode and id are checked in turn, so a partly filled payment gives false instead
        // of throwing.
        return payment != null && payment.getPaymentmode() != null && payment.getPaymentmode().getId() != null;
    }

    public boolean hasBeenRated() {
        return rating != null;
    }
}
