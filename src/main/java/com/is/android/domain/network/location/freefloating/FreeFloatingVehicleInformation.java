/*
 * Describes one free-floating vehicle as a Stop: its mode, operator, status, distance, range or
 * battery, plate and lock, reservation and disabled flags. It also holds a walking path to the
 * vehicle and a nested list of alternative vehicles. It implements the timeline stand, map cluster
 * item, info-window and date-format interfaces, mostly with fixed values or strings from app
 * resources. getAutonomy picks range text first and battery text second. Parceling writes the Stop
 * part first, then this class's fields, with booleans sent as ints and the alternatives list
 * preceded by a presence byte.
 */
package com.is.android.domain.network.location.freefloating;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.cluster.ClusterItemInterface;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.trip.results.WalkPath;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.FormatTools;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.views.aroundmev3.map.infowindow.MapInfoWindowInterface;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-floating vehicle
 */
public class FreeFloatingVehicleInformation extends Stop implements TimelineStandInterface, ClusterItemInterface, MapInfoWindowInterface, DateFormatInterface {

    private String mode;
    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    private String operatorId;

    private String status;
    private String lastupdate;
    private int distance;
    /**
     * Divided by 1000 in getAutonomy and labelled km; zero means no range, and the battery level
     * is used instead.
     */
    private int autonomy;
    private int batteryLevel;
    private String plateNumber;
    private boolean isLocked;
    private boolean isReserved;
    private boolean isDisabled;
    private WalkPath walkPath;
    /**
     * Other vehicles offered instead of this one. The list starts empty but can become null
     * through the setter or a parcel; getStandAlternatives turns null into an empty list.
     */
    private List<FreeFloatingVehicleInformation> alternatives = new ArrayList<>();

    public FreeFloatingVehicleInformation() {
    }

    protected FreeFloatingVehicleInformation(Parcel in) {
        // Stop reads its part first, matching writeToParcel, and the fields below follow that
        // method's order exactly.
        super(in);
        mode = in.readString();
        operatorId = in.readString();
        status = in.readString();
        lastupdate = in.readString();
        distance = in.readInt();
        autonomy = in.readInt();
        batteryLevel = in.readInt();
        plateNumber = in.readString();
        // Booleans travel as ints written as 1 or 0; any value other than 1 reads as false.
        isLocked = in.readInt() == 1;
        isReserved = in.readInt() == 1;
        isDisabled = in.readInt() == 1;
        // readValue pairs with writeValue, which records a type tag, so a null walk path survives
        // the round trip.
        walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        // A presence byte keeps null distinct from an empty list: 0x01 means a list follows and
        // 0x00 means alternatives was null.
        if (in.readByte() == 0x01) {
            alternatives = new ArrayList<>();
            // readList needs this class loader to rebuild the nested
            // FreeFloatingVehicleInformation elements.
            in.readList(alternatives, FreeFloatingVehicleInformation.class.getClassLoader());
        } else {
            alternatives = null;
        }
    }

    public String getAutonomy() {
        // Range wins over battery. Autonomy 12500 gives "12 km" by integer division, and 800 gives
        // "0 km" because any non-zero value takes this branch. With autonomy 0 and battery 57 the
        // result is "57 %", and when both are zero it is null.
        if (autonomy != 0) {
            return String.format("%d km", autonomy / 1000);
        }
        if (batteryLevel != 0) {
            return String.format("%d %%", batteryLevel);
        }

        return null;
    }

    public void setAutonomy(int autonomy) {
        this.autonomy = autonomy;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String getPathToStand() {
        // Returns the walk path's shape string, or null when no walk path is known.
        if (walkPath != null) {
            return walkPath.getShape();
        } else {
            return null;
        }
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }


    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorid(String operatorid) {
        this.operatorId = operatorid;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public WalkPath getWalkPath() {
        return walkPath;
    }

    public List<FreeFloatingVehicleInformation> getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(List<FreeFloatingVehicleInformation> alternatives) {
        this.alternatives = alternatives;
    }

    @Override
    public String toString() {
        return "FreeFloatingVehicleInformation{" +
                "mode='" + mode + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", status='" + status + '\'' +
                ", lastupdate='" + lastupdate + '\'' +
                ", distance=" + distance +
                ", alternatives=" + alternatives +
                '}';
    }

    @Override
    public boolean isNearStartingPoint() {
        return true;
    }

    @Override
    public CharSequence getTitle() {
        return getName();
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        // Uses the scooter mode's circle drawable, while getMarkerIcon uses the bike mode's map
        // drawable.
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.SCOOTER, context));
    }

    @Override
    public CharSequence getDistanceAsString() {
        // Formats the distance with FormatTools (second argument false) and inserts the result
        // into a localized template taken from the resources.
        final String distance = FormatTools.formatDistance(getDistance(), false);
        return ISApp.getAppContext().getResources().getString(R.string.distance_to_stand_view_details, distance);
    }

    @Override
    public CharSequence getKindAsString() {
        return ISApp.getAppContext().getResources().getString(R.string.bikes);
    }

    @Override
    public CharSequence getChangeText() {
        return ISApp.getAppContext().getResources().getString(R.string.roadmap_bikes_station_change_label);
    }

    @Override
    public int getStatusColor() {
        return ISApp.getAppContext().getResources().getColor(R.color.is_green);
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public CharSequence getChanceValue() {
        return "";
    }

    @Override
    public String getChanceDescription() {
        return "getChanceDescription";
    }

    @Override
    public CharSequence getInfoText() {
        return "getInfoText";
    }

    @Override
    public int getCount() {
        return -1;
    }

    @Override
    public String getCountDescription() {
        return "getCountDescription";
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Builds a new list typed as TimelineStandInterface, since the field's list cannot be
        // returned as that type; callers never get null, and changing the result leaves the field
        // untouched.
        List<TimelineStandInterface> alternatives = new ArrayList<>();
        if (this.alternatives == null) {
            return alternatives;
        }
        alternatives.addAll(this.alternatives);
        return alternatives;
    }


    @Override
    public String getBookingUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        // New fields must be written here and read in the parcel constructor at the same position,
        // or every value after them is misread.
        super.writeToParcel(dest, flags);
        dest.writeString(mode);
        dest.writeString(operatorId);
        dest.writeString(status);
        dest.writeString(lastupdate);
        dest.writeInt(distance);
        dest.writeInt(autonomy);
        dest.writeInt(batteryLevel);
        dest.writeString(plateNumber);
        dest.writeInt(isLocked ? 1 : 0);     //if isLocked == true, int value is 1
        dest.writeInt(isReserved ? 1 : 0);     //if isReserved == true, int value is 1
        dest.writeInt(isDisabled ? 1 : 0);     //if isDisabled == true, int value is 1
        dest.writeValue(walkPath);
        // Writes the presence byte that the parcel constructor checks before calling readList.
        if (alternatives == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(alternatives);
        }
    }

    @Override
    public String getMarkerTitle() {
        // Returns an empty string rather than null when no name is set.
        if (getName() != null) {
            return getName();
        } else {
            return "";
        }
    }

    @Override
    public BitmapDescriptor getMarkerIcon() {
        final Context context = ISApp.getAppContext();
        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.BIKE, context)));
    }

    @Override
    public String getMarkerSnippet() {
        return "";
    }


    public static final Creator<FreeFloatingVehicleInformation> CREATOR = new Creator<FreeFloatingVehicleInformation>() {
        @Override
        public FreeFloatingVehicleInformation createFromParcel(Parcel in) {
            return new FreeFloatingVehicleInformation(in);
        }

        @Override
        public FreeFloatingVehicleInformation[] newArray(int size) {
            return new FreeFloatingVehicleInformation[size];
        }
    };

    @Override
    public String getInfoWindowText() {
        return "";
    }

    @Override
    public String getInfoWindowTitle() {
        return getName();
    }

    @Override
    public String getType() {
        return "FREEFLOATINGINFORMATION";
    }

    @Override
    public String getDateFormat() {
        // Date pattern exposed through DateFormatInterface: four-digit year down to seconds, on a
        // 24-hour clock.
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return false ;
    }

    @Override
    public String getLastUpdatedDisponibilityText() {
        // isAvailabilityRealTime returns false in this class, so this yields the empty string
        // unless that method is overridden.
        if (isAvailabilityRealTime()) {
            return ISApp.getAppContext().getResources().getString(R.string.now_label);
        } else {
            return "";
        }
    }

    @Override
    public String getDatePredictionText() {
        return "";
    }

    @Override
    public String getPriceInfo() { return null;}
}
