/*
 * Models a parking site read from JSON under Gson and Jackson keys and passed between Android
 * components as a Parcelable. It is shown in three UI roles: a timeline stand, a map cluster item
 * and a map info window. Most display methods follow from isRealtime(), which is true when
 * availability is 1 and a capacity is known, and from how availableparks compares with capacity. A
 * response can nest the real data under a child park, and fromChild() copies it up onto this
 * object. writeToParcel and the Parcel constructor must keep the same field order, and subclasses
 * append their own data after it.
 */
package com.is.android.domain.network.location.parks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.cluster.ClusterItemInterface;
import com.is.android.domain.message.GenericInfo;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.trip.results.BookingUrl;
import com.is.android.domain.trip.results.CarPath;
import com.is.android.domain.trip.results.WalkPath;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.FormatTools;
import com.is.android.tools.Tools;
import com.is.android.views.aroundmev3.map.infowindow.MapInfoWindowInterface;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

import java.util.ArrayList;
import java.util.List;

public class Park<T extends Park> extends Place implements TimelineStandInterface, ClusterItemInterface, MapInfoWindowInterface {

    /**
     * Sentinel for an unknown capacity. isRealtime, the marker icon, the marker snippet and the
     * info window text all treat it as having no count to show.
     */
    public static int NO_CAPACITY = -1;

    /**
     * Shared by every instance and overwritten on each buildSelfIcons call. The typed array is
     * recycled before that call returns, so it must not be read afterwards.
     */
    private static transient TypedArray icons;
    private static transient String[] indexArray;

    /**
     * Nested park whose fields fromChild copies onto this object. It is not written to the parcel,
     * so it is null after unparceling.
     */
    @SerializedName("park")
    @JsonProperty("park")
    private Park park;
    /**
     * Other parks offered in place of this one. getStandAlternatives exposes them to the timeline,
     * and they are parceled as the last Park field.
     */
    @SerializedName("alternatives")
    private List<Park> alternatives = new ArrayList<>();

    /**
     * Gson accepts either the priceInfo or the priceinfo JSON key for this value.
     */
    @Expose
    @SerializedName(value = "priceInfo", alternate = "priceinfo")
    private String priceinfo;


    @SerializedName("distance")
    private int distance;


    /**
     * Echange central/gare/parc
     */
    public Park getPark() {
        return park;
    }

    /**
     * Copies identity, position, capacity, availability and price fields from getPark() onto this
     * object, overwriting the current values. Subclasses may override getPark(). Paths, phone,
     * booking links and other fields keep their values. The method does nothing when there is no
     * nested park.
     */
    public void fromChild() {
        if (getPark() == null) return;

        this.id = getPark().id;
        this.name = getPark().name;
        this.lat = getPark().lat;
        this.lon = getPark().lon;
        this.city = getPark().city;

        this.capacity = getPark().capacity;
        this.lastupdate = getPark().lastupdate;
        this.availableparks = getPark().availableparks;
        this.availability = getPark().availability;
        this.priceinfo = getPark().priceinfo;
    }

    @Expose
    @SerializedName("nameminus")
    private String nameminus;

    @SerializedName("access")
    private String access;


    public String getAccessType() {
        return access;
    }

    public void setAccessType(String access) {
        this.access = access;
    }

    /**
     * True only when the access type is exactly "TO", compared case-sensitively. It drives
     * isNearStartingPoint and chooses which distance label getDistanceAsString uses.
     */
    public boolean isParkStart() {
        return "TO".equals(access);
    }

    @Override
    public boolean isNearStartingPoint() {
        return isParkStart();
    }

    @Override
    public String getPathToStand() {
        // Prefers the walking path shape, falls back to the car path shape, and returns null when
        // neither path is set.
        return (walkPath != null) ? walkPath.getShape() : (carPath != null) ? carPath.getShape() : null;
    }

    @Override
    public String getPriceInfo() {
        return this.priceinfo;
    }

    public int getDistance() {
        return distance;
    }

    public List<Park> getAlternatives() {
        return alternatives;
    }

    /**
     * Finds this park's id in one resource string array and takes the icon at the same index from
     * a parallel typed array, so both arrays must list entries in the same order. Example: if the
     * id matches entry 2 of the id array, icon entry 2 is returned. The typed array is recycled on
     * both the match and no-match paths, and null means no entry matched.
     */
    public Drawable buildSelfIcons(Context context) {

        indexArray = context.getResources().getStringArray(R.array.id_parking_aeroport);
        icons = context.getResources().obtainTypedArray(R.array.parking_airport_icons);
        for (int i = 0; i < indexArray.length; i++) {
            if (this.getId().equals(indexArray[i])) {
                int resId = icons.getResourceId(i, -1);
                icons.recycle();
                return context.getResources().getDrawable(resId);
            }
        }

        icons.recycle();
        return null;
    }

    public String getTimemode() {
        return timemode;
    }

    public void setTimemode(String timemode) {
        this.timemode = timemode;
    }

    @Expose
    @SerializedName("timetocheck")
    private int timetocheck;

    @Expose
    @SerializedName("generalinfo")
    private String generalinfo;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("picture")
    private String picture;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("availability")
    protected int availability;

    @Expose
    @SerializedName("availableparks")
    protected int availableparks;



    @SerializedName("walkPath")
    private WalkPath walkPath;

    @SerializedName("carPath")
    private CarPath carPath;

    @SerializedName("bookingUrl")
    private BookingUrl bookingUrl;

    @SerializedName("bookingLink")
    private BookingUrl bookingLink;

    @Expose
    @SerializedName("info")
    private GenericInfo info;

    @Expose
    @SerializedName("timetosecurity")
    private int timetosecurity;

    @Expose
    @SerializedName("timemode")
    private String timemode;

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }

    public String getGeneralinfo() {
        return generalinfo;
    }

    public void setGeneralinfo(String generalinfo) {
        this.generalinfo = generalinfo;
    }

    public String getPriceinfo() {
        return this.priceinfo;
    }

    public void setPriceinfo(String priceinfo) {
        this.priceinfo = priceinfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getAvailableparks() {
        return availableparks;
    }

    public void setAvailableparks(int availableparks) {
        this.availableparks = availableparks;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    @Expose
    @SerializedName("lastupdate") private String lastupdate;
    public GenericInfo getInfo() {
        return info;
    }

    public void setInfo(GenericInfo info) {
        this.info = info;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public String getNameminus() {
        return nameminus;
    }

    public void setNameminus(String nameminus) {
        this.nameminus = nameminus;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public String getBookingUrl() {
        // Prefers bookingUrl, then bookingLink. When both are absent it returns an empty string
        // rather than null.
        if (bookingUrl == null) {
            if (bookingLink == null) return "";
            return bookingLink.getUrl();
        }
        return bookingUrl.getUrl();
    }

    public void setBookingUrl(BookingUrl bookingUrl) {
        this.bookingUrl = bookingUrl;
    }

    @Expose
    @SerializedName("capacity")
    protected int capacity;



    /**
     * Live data counts only when availability is exactly 1 and capacity is not NO_CAPACITY. Any
     * other combination makes callers show the static capacity instead.
     */
    public boolean isRealtime() {
        return getAvailability() == 1 && capacity != NO_CAPACITY;
    }

    /**
     * Example: availability 1, capacity 200 and availableparks 35 give 35. Availability 0 with the
     * same numbers gives 200.
     */
    public int getAvailableNumber() {
        if (isRealtime()) {
            return availableparks;
        } else return capacity;
    }

    /**
     * Not written to the parcel, so it is null after unparceling.
     */
    private List<ActionResponse> actions;
    /**
     * Gson reads this from the operatorid key, and Jackson reads it from operatorId.
     */
    @Expose
    @SerializedName("operatorid")
    @JsonProperty("operatorId")
    private String operatorId;

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }


    public String getOperatorId() {
        return this.operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Rebuilds a Park through the Parcel constructor. Subclasses declare their own creator so that
     * they come back as their own type.
     */
    public static final Parcelable.Creator<Park> CREATOR = new Parcelable.Creator<Park>() {
        @Override
        public Park createFromParcel(Parcel in) {
            return new Park(in);
        }

        @Override
        public Park[] newArray(int size) {
            return new Park[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Place data goes first, then these fields. The Parcel constructor reads them back in
        // exactly this order, so a field added here must be added at the same position there.
        super.writeToParcel(parcel, i);
        parcel.writeString(id);
        parcel.writeString(access);
        parcel.writeString(operatorId);
        parcel.writeString(nameminus);
        parcel.writeString(getAddress());
        parcel.writeInt(capacity);

        parcel.writeString(generalinfo);
        parcel.writeString(priceinfo);
        parcel.writeString(phone);

        parcel.writeString(picture);
        parcel.writeString(url);
        parcel.writeInt(availability);
        parcel.writeInt(availableparks);
        parcel.writeString(lastupdate);
        parcel.writeValue(walkPath);
        parcel.writeValue(carPath);
        parcel.writeValue(bookingUrl);
        parcel.writeValue(bookingLink);
        parcel.writeParcelable(info, 0);

        parcel.writeInt(timetocheck);
        parcel.writeInt(timetosecurity);
        parcel.writeInt(distance);
        parcel.writeString(timemode);
        // Alternatives are written last, and ParkAndRide appends its stop areas after this point.
        parcel.writeList(alternatives);
    }

    /**
     * Mirrors writeToParcel field by field. A mismatch in order or type shifts every value read
     * after it.
     */
    protected Park(Parcel in) {
        super(in);
        this.id = in.readString();
        this.access = in.readString();
        this.operatorId = in.readString();
        this.nameminus = in.readString();
        this.setAddress(in.readString());
        this.capacity = in.readInt();
        this.generalinfo = in.readString();
        priceinfo = in.readString();
        phone = in.readString();
        picture = in.readString();

        url = in.readString();
        availability = in.readInt();
        availableparks = in.readInt();
        lastupdate = in.readString();
        walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        carPath = (CarPath) in.readValue(CarPath.class.getClassLoader());
        bookingUrl = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());
        bookingLink = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());
        info = in.readParcelable(GenericInfo.class.getClassLoader());

        timetocheck = in.readInt();
        timetosecurity = in.readInt();
        distance = in.readInt();
        timemode = in.readString();
        // A fresh list is needed because readList appends into the list it is given.
        alternatives = new ArrayList();
        in.readList(alternatives, Park.class.getClassLoader());
    }

    public Park() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CharSequence getTitle() {
        return getName();
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        Drawable drawable = ModesKt.getDrawableCircle(Modes.PARK, context);
        return ConvertersKt.toBitmap(drawable);
    }

    @Override
    public CharSequence getDistanceAsString() {
        String stringDistance = FormatTools.formatDistance(getDistance(), false);
        if (isParkStart())
            return ISApp.getAppContext().getResources().getString(R.string.distance_to_stand_view_details, stringDistance);
        else
            return ISApp.getAppContext().getResources().getString(R.string.distance_from_stand_view_details, stringDistance);
    }

    @Override
    public CharSequence getKindAsString() {
        return ISApp.getAppContext().getResources().getString(R.string.places);
    }

    @Override
    public String getChanceDescription() {
        return null;
    }

    @Override
    public CharSequence getChanceValue() {
        return null;
    }

    @Override
    public CharSequence getChangeText() {
        return ISApp.getAppContext().getResources().getString(R.string.roadmap_parks_parking_change_label);
    }

    @Override
    public int getCount() {
        return getAvailableNumber();
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    /**
     * Picks the availability wording for live data and the capacity wording otherwise. The plural
     * form is chosen from getCount().
     */
    @Override
    public String getCountDescription() {
        if (isRealtime()) {
            return ISApp.getAppContext().getResources().getQuantityString(R.plurals.roadmap_parks_availability_stand, getCount());
        } else {
            return ISApp.getAppContext().getResources().getQuantityString(R.plurals.roadmap_parks_capacity_stand, getCount());
        }
    }

    @Override
    public String getDatePredictionText() {
        return null;
    }

    /**
     * For live data, Tools.getContainerColorPark maps the free-space count to a color resource id,
     * which is then resolved to a color. A -1 from it is returned unchanged. Without live data the
     * color is black.
     */
    @Override
    public int getStatusColor() {
        if (isRealtime()) {
            int idColor = Tools.getContainerColorPark(getCount());
            if (idColor != -1)
                return ISApp.getAppContext().getResources().getColor(idColor);
            else
                return idColor;
        } else {
            return Color.BLACK;
        }
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Copies the alternatives into a new list typed by the interface. Null alternatives give
        // null, and an empty list gives an empty list.
        if (alternatives == null)
            return null;

        List<TimelineStandInterface> stands = new ArrayList<>();
        stands.addAll(alternatives);
        return stands;
    }

    @Override
    public CharSequence getInfoText() {
        return null;
    }

    @Override
    public String getType() {
        return "PARK";
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return isRealtime();
    }

    @Override
    public String getLastUpdatedDisponibilityText() {
        // Live data gets the current-time label. Otherwise the method returns an empty string, not
        // null.
        if (isRealtime()) {
            return ISApp.getAppContext().getResources().getString(R.string.now_label);
        } else {
            return "";
        }
    }

    /**
     * Builds the text from the raw fields without checking availability. Unknown capacity gives an
     * empty string, zero free spaces shows only the capacity, and anything else shows both.
     * Example: availableparks 12 and capacity 300 give the parks label, " : 12 | ", then the
     * capacity label and " : 300".
     */
    @Override
    public String getMarkerSnippet() {
        Context context = ISApp.getAppContext();
        if (this.capacity == NO_CAPACITY)
            return "";
        if (availableparks == 0) {
            return context.getResources().getString(R.string.capacity) + " : " + this.capacity;
        } else {
            return context.getResources().getString(R.string.parks)
                    + " : " + this.availableparks + " | " +
                    context.getResources().getString(R.string.capacity) + " : " + this.capacity;
        }
    }

    @Override
    public String getMarkerTitle() {
        return getName();
    }

    @Override
    public BitmapDescriptor getMarkerIcon() {
        return BitmapDescriptorFactory.fromBitmap(getParkIconColor());
    }

    /**
     * Tints the PARK marker by free spaces. Unknown capacity or availability 0 keeps the PARK mode
     * color. Otherwise 10 or more is green, 1 to 9 is orange and 0 is red, so 4 gives orange. A
     * negative count matches none of these branches and falls through to the mode color.
     */
    public Bitmap getParkIconColor() {
        int drawable = ModesKt.getDrawable(Modes.PARK);
        int color = CompatsKt.getCompatColor(ISApp.getAppContext(), ModesKt.getColorRes(Modes.PARK, R.color.black));
        if (capacity == NO_CAPACITY) {
            return getBitmap(drawable, color);
        } else {
            if (availability == 0) {
                return getBitmap(drawable, color);
            } else {
                if (this.availableparks >= 10) {
                    return getBitmap(drawable, CompatsKt.getCompatColor(ISApp.getAppContext(), R.color.real_time_green));
                } else if (this.availableparks < 10 && this.availableparks > 0) {
                    return getBitmap(drawable, CompatsKt.getCompatColor(ISApp.getAppContext(), R.color.real_time_orange));
                } else if (this.availableparks == 0) {
                    return getBitmap(drawable, CompatsKt.getCompatColor(ISApp.getAppContext(), R.color.real_time_red));
                }
            }
        }
        return getBitmap(drawable, color);
    }

    /**
     * Builds a drawable from the resource id and color through ModesKt.getDrawableMap, then
     * converts it to a bitmap for the marker.
     */
    private Bitmap getBitmap(@DrawableRes int drawable, @ColorInt int color) {
        Drawable powerMap = ModesKt.getDrawableMap(ISApp.getAppContext(), drawable, color);
        return ConvertersKt.toBitmap(powerMap);
    }


    @Override
    public String getInfoWindowTitle() {
        return getName();
    }

    /**
     * Applies the same rules and produces the same text as getMarkerSnippet, here for the info
     * window body.
     */
    @Override
    public String getInfoWindowText() {
        Context context = ISApp.getAppContext();
        if (this.capacity == NO_CAPACITY)
            return "";
        if (availableparks == 0) {
            return context.getResources().getString(R.string.capacity) + " : " + this.capacity;
        } else {
            return context.getResources().getString(R.string.parks)
                    + " : " + this.availableparks + " | "
                    + context.getResources().getString(R.string.capacity) + " : " + this.capacity;
        }
    }

}
