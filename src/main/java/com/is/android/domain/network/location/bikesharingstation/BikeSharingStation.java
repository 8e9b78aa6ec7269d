/*
 * Holds a bike-sharing station that Gson reads from JSON and that passes between Android
 * components as a Parcelable, and feeds the roadmap timeline through TimelineStandInterface. Most
 * display methods first call isBikeSharingStationStart, which tests access against "TO". At the
 * start station the counts, colours, texts and chances concern bikes, and at the other station
 * they concern free stands. getCount picks the number, and getStatusColor and
 * isAvailabilityRealTime judge it together with the OFFLINE status. The text methods read
 * resources through the application context that ISApp holds.
 */
package com.is.android.domain.network.location.bikesharingstation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.google.gson.annotations.SerializedName;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.trip.results.WalkPath;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.FormatTools;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A bike-sharing station: its bikes and free stands (-1 when unknown), the chance of finding a
 * bike or a stand when the trip gets there, and the other stations the trip could use instead.
 * access "TO" marks the station the ride starts from.
 */
public class BikeSharingStation extends Place implements TimelineStandInterface {

    /**
     * A station with this status has its count treated as unavailable, whatever the number: it
     * shows in grey and gets no real-time label.
     */
    public static final String STATUS_OFFLINE = "OFFLINE";

    @SerializedName(value = "operatorid", alternate = "operatorId")
    private String operatorid;
    /**
     * bikes, stands and bikestands start at -1, so a count missing from the JSON reads as unknown,
     * and getStatusColor shows it in grey.
     */
    @SerializedName("bikes")
    private int bikes = -1;
    @SerializedName("stands")
    private int stands = -1;
    @SerializedName("bikestands")
    private int bikestands = -1;
    /**
     * The electric and mechanical counts are boxed, so a count that is never sent stays null,
     * unlike the int counts.
     */
    @SerializedName(value = "electricalBikes", alternate = "eBikes")
    private Integer electricalBikes;
    @SerializedName("mechanicalBikes")
    private Integer mechanicalBikes;
    @SerializedName("status")
    private String status;
    @SerializedName("lastupdate")
    private String lastupdate;
    @SerializedName("distance")
    private int distance;
    @SerializedName("access")
    private String access;
    /**
     * Sent as a number, and isBanking treats only 1 as true.
     */
    @SerializedName("banking")
    private int banking;
    @SerializedName("chance")
    private BikeSharingStationPrediction chance;
    @SerializedName("walkPath")
    private WalkPath walkPath;
    /**
     * Parcelled with writeTypedList and read back with this class's CREATOR, so each alternative
     * travels as a full station, including its own alternatives.
     */
    @SerializedName("alternatives")
    private List<BikeSharingStation> alternatives = new ArrayList<>();

    /**
     * Set by the guiding screens (1 once the user reached the station); never sent.
     */
    private transient int guidingRoadMapStatus;

    public BikeSharingStation() {
    }

    protected BikeSharingStation(Parcel in) {
        super(in);
        operatorid = in.readString();
        bikes = in.readInt();
        stands = in.readInt();
        bikestands = in.readInt();
        // writeValue and readValue keep a null apart from a number, which the plain int reads
        // could not do.
        electricalBikes = (Integer) in.readValue(Integer.class.getClassLoader());
        mechanicalBikes = (Integer) in.readValue(Integer.class.getClassLoader());
        status = in.readString();
        lastupdate = in.readString();
        distance = in.readInt();
        access = in.readString();
        banking = in.readInt();
        chance = in.readParcelable(BikeSharingStationPrediction.class.getClassLoader());
        walkPath = in.readParcelable(WalkPath.class.getClassLoader());
        // This must stay the last read, matching the last write in writeToParcel.
        alternatives = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operatorid);
        dest.writeInt(bikes);
        dest.writeInt(stands);
        dest.writeInt(bikestands);
        dest.writeValue(electricalBikes);
        dest.writeValue(mechanicalBikes);
        dest.writeString(status);
        dest.writeString(lastupdate);
        dest.writeInt(distance);
        dest.writeString(access);
        dest.writeInt(banking);
        dest.writeParcelable(chance, flags);
        dest.writeParcelable(walkPath, flags);
        dest.writeTypedList(alternatives);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BikeSharingStation> CREATOR = new Parcelable.Creator<BikeSharingStation>() {
        @Override
        public BikeSharingStation createFromParcel(Parcel in) {
            return new BikeSharingStation(in);
        }

        @Override
        public BikeSharingStation[] newArray(int size) {
            return new BikeSharingStation[size];
        }
    };

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public int getBikes() {
        return bikes;
    }

    public int getStands() {
        return stands;
    }

    public int getBikestands() {
        return bikestands;
    }

    public Integer getElectricalBikes() {
        return electricalBikes;
    }

    public Integer getMechanicalBikes() {
        return mechanicalBikes;
    }

    public String getStatus() {
        return status;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public int getDistance() {
        return distance;
    }

    public String getAccessType() {
        return access;
    }

    public boolean isBanking() {
        return banking == 1;
    }

    public BikeSharingStationPrediction getChance() {
        return chance;
    }

    public WalkPath getWalkPath() {
        return walkPath;
    }

    public List<BikeSharingStation> getAlternatives() {
        return alternatives;
    }

    public int getGuidingRoadMapStatus() {
        return guidingRoadMapStatus;
    }

    public void setGuidingRoadMapStatus(int guidingRoadMapStatus) {
        this.guidingRoadMapStatus = guidingRoadMapStatus;
    }

    /**
     * The station the ride starts from ("TO": the user walks to it); else the one it ends at.
     */
    public boolean isBikeSharingStationStart() {
        // The constant comes first, so a null access gives false and the station counts as the end
        // one.
        return "TO".equals(access);
    }

    @Override
    public boolean isNearStartingPoint() {
        return isBikeSharingStationStart();
    }

    @Override
    public String getPathToStand() {
        // Null when the service sent no walk path.
        return walkPath != null ? walkPath.getShape() : null;
    }

    @Override
    public CharSequence getTitle() {
        return getName();
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.BIKESHARINGSTATION, context));
    }

    @Override
    public CharSequence getDistanceAsString() {
        // Formats the distance once, then wraps it in the "to stand" text at the start station and
        // in the "from stand" text at the other one.
        String text = FormatTools.formatDistance(distance, false);
        if (isBikeSharingStationStart()) {
            return ISApp.getAppContext().getResources().getString(R.string.distance_to_stand_view_details, text);
        }
        return ISApp.getAppContext().getResources().getString(R.string.distance_from_stand_view_details, text);
    }

    @Override
    public CharSequence getKindAsString() {
        return ISApp.getAppContext().getResources().getString(isBikeSharingStationStart() ? R.string.bikes : R.string.stands);
    }

    @Override
    public CharSequence getChangeText() {
        return ISApp.getAppContext().getResources().getString(R.string.roadmap_bikes_station_change_label);
    }

    /**
     * Green with 3 or more, orange with 1 or 2, red with none, grey when the count is unknown.
     */
    @Override
    public int getStatusColor() {
        int count = getCount();
        int color;
        // OFFLINE wins over any count: an offline station with 5 bikes still shows grey.
        if (count < 0 || STATUS_OFFLINE.equals(status)) {
            color = R.color.real_time_grey;
        } else if (count == 0) {
            color = R.color.real_time_red;
        } else if (count < 3) {
            color = R.color.real_time_orange;
        } else {
            color = R.color.real_time_green;
        }
        // Turns the colour resource into a colour int through the application context's resources.
        return ISApp.getAppContext().getResources().getColor(color);
    }

    /**
     * The bikes to take at the start station, the free stands at the end one.
     */
    @Override
    public int getCount() {
        return isBikeSharingStationStart() ? bikes : stands;
    }

    @Override
    public String getCountDescription() {
        int plural = isBikeSharingStationStart() ? R.plurals.bikes_count : R.plurals.stands_count;
        // An unknown count of -1 is clamped to 0 both for picking the plural form and for the
        // number shown, so it reads as zero.
        return ISApp.getAppContext().getResources().getQuantityString(plural, Math.max(getCount(), 0), Math.max(getCount(), 0));
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return chance != null;
    }

    /**
     * The chance in percent, e.g. "42 %".
     */
    @Override
    public CharSequence getChanceValue() {
        // Gives empty text, not null, when no prediction came; isChanceInfoAvailable lets callers
        // check beforehand.
        if (chance == null) return "";
        double value = isBikeSharingStationStart() ? chance.getBikes() : chance.getStands();
        // The chance is a fraction: 0.416 becomes Math.round(41.6) = 42 and shows as "42 %", with
        // the digits formatted for the default locale.
        return String.format(Locale.getDefault(), "%d %%", Math.round(value * 100));
    }

    @Override
    public String getChanceDescription() {
        return ISApp.getAppContext().getResources().getString(isBikeSharingStationStart()
                ? R.string.bike_sharing_station_chance_bike : R.string.bike_sharing_station_chance_stand);
    }

    @Override
    public CharSequence getInfoText() {
        return null;
    }

    @Override
    public boolean isAvailabilityRealTime() {
        // True only when the station is not OFFLINE and its side's count is 0 or more, which is
        // exactly the case that getStatusColor does not grey out.
        return !STATUS_OFFLINE.equals(status) && getCount() >= 0;
    }

    @Override
    public String getLastUpdatedDisponibilityText() {
        // Gives the "now" label only for a real-time count, otherwise an empty string.
        return isAvailabilityRealTime() ? ISApp.getAppContext().getResources().getString(R.string.now_label) : "";
    }

    @Override
    public String getDatePredictionText() {
        return chance != null ? chance.getDate() : null;
    }

    @Override
    public String getPriceInfo() {
        return null;
    }

    @Override
    public String getBookingUrl() {
        return null;
    }

    @Override
    public String getType() {
        return "BIKESHARINGSTATION";
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Copies into a new list typed as the interface, because List<BikeSharingStation> cannot
        // be returned as List<TimelineStandInterface>. A null alternatives list gives an empty
        // one.
        List<TimelineStandInterface> stands = new ArrayList<>();
        if (alternatives != null) stands.addAll(alternatives);
        return stands;
    }
}
