/*
 * Holds one ride-sharing ad as Gson reads it, with alternate keys for fields that arrive under two
 * names. It travels between components as a Parcelable whose constructor reads every field in the
 * order writeToParcel writes it. Where a field is missing, getters fill the gap: the type defaults
 * to DRIVER, the trip type to ONEWAY, the match places to the ad's own ends, and the community id
 * to the embedded community's. Payment helpers read the modes list to tell which modes are offered
 * and to build a '|'-joined string. Date strings are parsed as ISO 8601 first, then with the
 * pattern getDateFormat gives.
 */
package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.gson.LenientIntAdapter;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.payment.PaymentMode;
import com.is.android.domain.payment.PaymentModeEnum;
import com.is.android.domain.ridesharing.Community;
import com.is.android.domain.ridesharing.userjourney.step.JourneyStep;
import com.is.android.domain.user.User;
import com.is.android.domain.user.Vehicle;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A ride-sharing ad: a driver offering seats (type DRIVER) or a passenger looking for a ride, from
 * a place to another, once (triptype ONEWAY or ROUNDTRIP) or every week (REGULAR, with its
 * calendars). Prices are in hundredths of the currency. In search results the ad also tells where
 * it meets the passenger's trip (fromMatch, toMatch, stepsMatch).
 */
public class RideSharingAd implements Parcelable, DateFormatInterface {

    /**
     * Where an ad is shown, which decides what its card offers.
     */
    public enum Context {
        CONDENSED,
        FULL_DETAILS,
        RESULTS_READ_ONLY,
        RESULTS_READ_ONLY_DETAILS;

        /** Only the detailed cards show the ad's comment. */
        public boolean showComment() {
            return this == FULL_DETAILS || this == RESULTS_READ_ONLY_DETAILS;
        }
    }

    /**
     * These are the values the getters compare usertype and triptype against, with the constant
     * first, so a null field never throws.
     */
    public static final String TYPE_DRIVER = "DRIVER";
    public static final String TRIP_ONEWAY = "ONEWAY";
    public static final String TRIP_ROUNDTRIP = "ROUNDTRIP";
    public static final String TRIP_REGULAR = "REGULAR";

    @SerializedName("id")
    private String id;
    /**
     * Filled from "usertype" or "adtype", and written back as "usertype".
     */
    @SerializedName(value = "usertype", alternate = "adtype")
    private String type;
    @SerializedName("user")
    private User user;
    @SerializedName("from")
    private Place from;
    @SerializedName("to")
    private Place to;
    @SerializedName("step")
    private Place step;
    /**
     * When these are absent, getFromMatch and getToMatch fall back to from and to.
     */
    @SerializedName("fromMatch")
    private Place fromMatch;
    @SerializedName("toMatch")
    private Place toMatch;
    /**
     * Starts empty, so an ad without matched steps gives an empty list; an explicit JSON null
     * still makes it null.
     */
    @SerializedName("stepsMatch")
    private List<JourneyStep> stepsMatch = new ArrayList<>();
    @SerializedName("triptype")
    private String triptype;
    @SerializedName("price")
    private int price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("paymentmodes")
    private List<PaymentMode> paymentmodes = new ArrayList<>();
    @SerializedName("comment")
    private String comment;
    @SerializedName("community")
    private Community community;
    @SerializedName("communityid")
    private String communityid;
    @SerializedName("vehicle")
    private Vehicle vehicle;
    @SerializedName("calendars")
    private List<CalendarRideSharingAd> calendars = new ArrayList<>();
    @SerializedName("calendar")
    private String calendar;
    @SerializedName("options")
    private String options;
    @SerializedName("matchingnotifications")
    private boolean matchingNotifications;
    @SerializedName("outwardmindeparturedate")
    private String outwardmindeparturedate;
    @SerializedName("outwardmaxdeparturedate")
    private String outwardmaxdeparturedate;
    @SerializedName("returnmindeparturedate")
    private String returnmindeparturedate;
    @SerializedName("returnmaxdeparturedate")
    private String returnmaxdeparturedate;
    /**
     * Read through LenientIntAdapter rather than Gson's default int reading; isEnabled treats only
     * 0 as enabled.
     */
    @SerializedName("disabled")
    @JsonAdapter(LenientIntAdapter.class)
    private int disabled;
    @SerializedName("avoidtolls")
    private boolean avoidTolls;
    @SerializedName("returnmatching")
    private boolean returnMatching;
    /**
     * Filled from "availableSeats" or "seats".
     */
    @SerializedName(value = "availableSeats", alternate = "seats")
    private int availableSeats;

    public RideSharingAd() {
    }

    /**
     * Reads must mirror writeToParcel exactly: user and places use readParcelable, lists use
     * createTypedArrayList with each element's CREATOR, and booleans take one byte each. A field
     * inserted in only one method shifts all later ones.
     */
    protected RideSharingAd(Parcel in) {
        id = in.readString();
        type = in.readString();
        // readParcelable pairs with writeParcelable and brings a null back as null.
        user = in.readParcelable(User.class.getClassLoader());
        from = in.readParcelable(Place.class.getClassLoader());
        to = in.readParcelable(Place.class.getClassLoader());
        step = in.readParcelable(Place.class.getClassLoader());
        fromMatch = in.readParcelable(Place.class.getClassLoader());
        toMatch = in.readParcelable(Place.class.getClassLoader());
        // Builds the list with JourneyStep's CREATOR, matching writeTypedList below.
        stepsMatch = in.createTypedArrayList(JourneyStep.CREATOR);
        triptype = in.readString();
        price = in.readInt();
        currency = in.readString();
        paymentmodes = in.createTypedArrayList(PaymentMode.CREATOR);
        comment = in.readString();
        community = in.readParcelable(Community.class.getClassLoader());
        communityid = in.readString();
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        calendars = in.createTypedArrayList(CalendarRideSharingAd.CREATOR);
        calendar = in.readString();
        options = in.readString();
        matchingNotifications = in.readByte() != 0;
        outwardmindeparturedate = in.readString();
        outwardmaxdeparturedate = in.readString();
        returnmindeparturedate = in.readString();
        returnmaxdeparturedate = in.readString();
        disabled = in.readInt();
        avoidTolls = in.readByte() != 0;
        returnMatching = in.readByte() != 0;
        availableSeats = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeParcelable(step, flags);
        dest.writeParcelable(fromMatch, flags);
        dest.writeParcelable(toMatch, flags);
        dest.writeTypedList(stepsMatch);
        dest.writeString(triptype);
        dest.writeInt(price);
        dest.writeString(currency);
        dest.writeTypedList(paymentmodes);
        dest.writeString(comment);
        dest.writeParcelable(community, flags);
        dest.writeString(communityid);
        dest.writeParcelable(vehicle, flags);
        dest.writeTypedList(calendars);
        dest.writeString(calendar);
        dest.writeString(options);
        dest.writeByte((byte) (matchingNotifications ? 1 : 0));
        dest.writeString(outwardmindeparturedate);
        dest.writeString(outwardmaxdeparturedate);
        dest.writeString(returnmindeparturedate);
        dest.writeString(returnmaxdeparturedate);
        dest.writeInt(disabled);
        dest.writeByte((byte) (avoidTolls ? 1 : 0));
        dest.writeByte((byte) (returnMatching ? 1 : 0));
        dest.writeInt(availableSeats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RideSharingAd> CREATOR = new Creator<RideSharingAd>() {
        @Override
        public RideSharingAd createFromParcel(Parcel in) {
            return new RideSharingAd(in);
        }

        @Override
        public RideSharingAd[] newArray(int size) {
            return new RideSharingAd[size];
        }
    };

    @Override
    public String getDateFormat() {
        // The fallback pattern date() hands to DateTools.getDate when a stored string is not ISO
        // 8601.
        return "yyyy-MM-dd HH:mm:ss";
    }

    public String getId() {
        return id;
    }

    /**
     * DRIVER for a driver's ad; anything else is a passenger's.
     */
    public String getType() {
        // A missing type counts as a driver's ad, so notDriverAd gives false for it.
        return type == null ? TYPE_DRIVER : type;
    }

    public boolean notDriverAd() {
        return !TYPE_DRIVER.equals(getType());
    }

    public User getUser() {
        return user;
    }

    public Place getFrom() {
        return from;
    }

    public Place getTo() {
        return to;
    }

    public Place getStep() {
        return step;
    }

    public Place getFromMatch() {
        // Outside search results, the ad's own start stands in for the match point.
        return fromMatch != null ? fromMatch : from;
    }

    public Place getToMatch() {
        return toMatch != null ? toMatch : to;
    }

    public List<JourneyStep> getStepsMatch() {
        return stepsMatch;
    }

    public String getTriptype() {
        // A missing trip type is read as ONEWAY, so isOnewayRoundtrip gives true for it.
        return triptype == null ? TRIP_ONEWAY : triptype;
    }

    /**
     * True for a one-off ad, one way or return; false for a regular one.
     */
    public boolean isOnewayRoundtrip() {
        return !TRIP_REGULAR.equals(getTriptype());
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isFree() {
        // Price is in hundredths, so 0 or below is free, while 1 (0.01) is not.
        return price <= 0;
    }

    public String getCurrency() {
        return currency;
    }

    public List<PaymentMode> getPaymentmodes() {
        // A null list gives a fresh empty list on each call; adding to that list changes nothing
        // on the ad.
        return paymentmodes == null ? new ArrayList<>() : paymentmodes;
    }

    public boolean hasPaymentModes() {
        return paymentmodes != null && !paymentmodes.isEmpty();
    }

    public void setPaymentmodesFromEnum(List<PaymentModeEnum> modes) {
        // The list is replaced before the null check, so null input leaves the ad with no modes
        // rather than the old ones.
        paymentmodes = new ArrayList<>();
        if (modes == null) return;
        for (PaymentModeEnum mode : modes) {
            // A PaymentMode is built from each enum's name, one per entry, duplicates included.
            paymentmodes.add(new PaymentMode(mode.name()));
        }
    }

    /**
     * The modes as the ads service takes them, e.g. "CASH|ONLINE_MANGOPAY".
     */
    public String getPaymentmodesAsString() {
        StringBuilder sb = new StringBuilder();
        for (PaymentMode mode : getPaymentmodes()) {
            // The separator goes before every mode but the first, so an empty list gives "" and a
            // single mode gives just its id.
            if (sb.length() > 0) sb.append('|');
            sb.append(mode.getId());
        }
        return sb.toString();
    }

    private boolean onlyPaymentMode(PaymentModeEnum only) {
        // Having no modes is not "only" any mode, so both cashOnly and pmeOnly give false.
        if (!hasPaymentModes()) return false;
        for (PaymentMode mode : paymentmodes) {
            // Any mode whose id differs, a null id included, ends the check. For example, CASH,
            // CASH gives true for cashOnly, while CASH plus any other mode gives false.
            if (!only.name().equals(mode.getId())) return false;
        }
        return true;
    }

    public boolean cashOnly() {
        return onlyPaymentMode(PaymentModeEnum.CASH);
    }

    public boolean pmeOnly() {
        return onlyPaymentMode(PaymentModeEnum.ONLINE_MANGOPAY);
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean hasComment() {
        // TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(comment);
    }

    public Community getCommunity() {
        return community;
    }

    public boolean hasCommunity() {
        // A community without a name counts as none.
        return community != null && !TextUtils.isEmpty(community.getName());
    }

    public String getCommunityid() {
        // The explicit id wins, then the embedded community's id; null when neither is set.
        return communityid != null ? communityid : community != null ? community.getId() : null;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public List<CalendarRideSharingAd> getCalendars() {
        return calendars;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public boolean getMatchingNotifications() {
        return matchingNotifications;
    }

    public void setMatchingNotifications(boolean matchingNotifications) {
        this.matchingNotifications = matchingNotifications;
    }

    public String getOutwardmindeparturedate() {
        return outwardmindeparturedate;
    }

    public void setOutwardmindeparturedate(String outwardmindeparturedate) {
        this.outwardmindeparturedate = outwardmindeparturedate;
    }

    public String getOutwardmaxdeparturedate() {
        return outwardmaxdeparturedate;
    }

    public void setOutwardmaxdeparturedate(String outwardmaxdeparturedate) {
        this.outwardmaxdeparturedate = outwardmaxdeparturedate;
    }

    public String getReturnmindeparturedate() {
        return returnmindeparturedate;
    }

    public String getReturnmaxdeparturedate() {
        return returnmaxdeparturedate;
    }

    public void setReturnmindeparturedate(String returnmindeparturedate) {
        this.returnmindeparturedate = returnmindeparturedate;
    }

    public void setReturnmaxdeparturedate(String returnmaxdeparturedate) {
        this.returnmaxdeparturedate = returnmaxdeparturedate;
    }

    public void setAvoidtolls(boolean avoidTolls) {
        this.avoidTolls = avoidTolls;
    }

    private Date date(String value) {
        // Null and "" give null before any parsing.
        if (TextUtils.isEmpty(value)) return null;
        Date date = DateTools.parseISO8601Date(value);
        // ISO 8601 is tried first; only when DateTools returns null is the value read again with
        // the pattern from getDateFormat.
        return date != null ? date : DateTools.getDate(value, this);
    }

    public Date getOutwardMinDepartureDate() {
        return date(outwardmindeparturedate);
    }

    public Date getReturnMinDepartureDate() {
        return date(returnmindeparturedate);
    }

    public Date getDepartureDateFormatted() {
        // Returns the same value as getOutwardMinDepartureDate.
        return getOutwardMinDepartureDate();
    }

    /**
     * The outward departure as shown on the ad's card, e.g. "Mon. 12 March 08:30"; "" when unknown.
     */
    public String getDepartureFormatted() {
        Date date = getOutwardMinDepartureDate();
        return date == null ? "" : DateTools.getDateAsString(date, "EEE dd MMM HH:mm");
    }

    public String getArrivalFormatted() {
        // Formats returnmindeparturedate, the earliest return departure, with the card's pattern;
        // gives "" when it is missing or can't be parsed.
        Date date = getReturnMinDepartureDate();
        return date == null ? "" : DateTools.getDateAsString(date, "EEE dd MMM HH:mm");
    }

    public boolean isEnabled() {
        // Any non-zero value, not only 1, marks the ad as disabled.
        return disabled == 0;
    }

    public boolean isAvoidingTolls() {
        return avoidTolls;
    }

    public boolean isReturnMatching() {
        return returnMatching;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    /**
     * The name the ad's author goes by.
     */
    public String getTextNameUser() {
        // Gives "" rather than null when the ad carries no user.
        return user == null ? "" : user.getAlias();
    }
}
