/*
 * Wraps one nearby map item for an around-me view: a distance plus eleven payload fields, of which
 * the first non-null one in a fixed priority decides the proximity type. getProximityType derives
 * that type lazily and caches it. getPosition, getProximityTypeName, getMarkerIconResId and
 * getMarkerIconSize all switch on it to pick coordinates, a label, a drawable and a pixel size for
 * the marker. A clustered entry can be split into one proximity per line stop point. Instances
 * travel between components as Parcelables, and the read and write order must match field by
 * field.
 */
package com.is.android.domain.aroundme;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.location.BikePark;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.PointOfSale;
import com.is.android.domain.network.location.SecureBikePark;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.helper.OperatorDrawableHelper;
import com.is.android.tools.Tools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Proximity implements Parcelable {

    /**
     * Source-retention IntDef, so lint only accepts the eleven constants where a proximity type is
     * expected; 0 is not among them, and the code uses it to mean the type has not been derived
     * yet.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {PROXIMITY_TYPE_BIKE_PARK, PROXIMITY_TYPE_BIKE_SHARING_STATION, PROXIMITY_TYPE_PARK_AND_RIDE, PROXIMITY_TYPE_POS, PROXIMITY_TYPE_STOP, PROXIMITY_TYPE_PARK, PROXIMITY_TYPE_CAR, PROXIMITY_TYPE_LINE_STOP_POINT, PROXIMITY_TYPE_SECURE_BIKE_PARK, PROXIMITY_TYPE_STOP_POINT_SCHEDULE, PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT})
    public @interface ProximityType {
    }

    /**
     * Values start at 1, which leaves the default 0 of proximityType free to mean "not computed
     * yet".
     */
    public static final int PROXIMITY_TYPE_STOP = 1;
    public static final int PROXIMITY_TYPE_BIKE_SHARING_STATION = 2;
    public static final int PROXIMITY_TYPE_POS = 3;
    public static final int PROXIMITY_TYPE_PARK_AND_RIDE = 4;
    public static final int PROXIMITY_TYPE_PARK = 5;
    public static final int PROXIMITY_TYPE_CAR = 6;
    public static final int PROXIMITY_TYPE_LINE_STOP_POINT = 7;
    public static final int PROXIMITY_TYPE_SECURE_BIKE_PARK = 8;
    public static final int PROXIMITY_TYPE_STOP_POINT_SCHEDULE = 9;
    public static final int PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT = 10;
    public static final String INTENT_PROXIMITY_KEY = "intent_proximity_key";
    public static final String MAP_AROUND = "_map_around";
    /**
     * Numerically last, but bike parks rank third in setProximityType's priority order.
     */
    public static final int PROXIMITY_TYPE_BIKE_PARK = 11;

    /**
     * Copied unchanged into every proximity produced by getUnclusteredProximities.
     */
    private int distance;

    private ProximityStopArea stopArea;

    private LineStopPoint lineStopPoint;

    private BikeSharingStation bikeSharingStation;

    private PointOfSale pointOfSale;

    private ParkAndRide parkAndRide;

    private Park park;

    private BikePark bikePark;

    private CarSharingStation carSharingStation;

    private SecureBikePark secureBikePark;

    private StopPointSchedule stopPointSchedule;

    private ClusteredLineStopPoint clusteredLineStopPoint;

    /**
     * Cached result of setProximityType; 0 until it is first computed or restored from a parcel.
     */
    private @ProximityType int proximityType;

    public Proximity() {
        // empty constructor
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ProximityStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ProximityStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public LineStopPoint getLineStopPoint() {
        return lineStopPoint;
    }

    public void setLineStopPoint(LineStopPoint lineStopPoint) {
        this.lineStopPoint = lineStopPoint;
    }

    public BikeSharingStation getBikeSharingStation() {
        return bikeSharingStation;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public ParkAndRide getParkAndRide() {
        return parkAndRide;
    }

    public Park getPark() {
        return park;
    }

    public BikePark getBikePark() {
        return bikePark;
    }

    public CarSharingStation getCarSharingStation() {
        return carSharingStation;
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    public StopPointSchedule getStopPointSchedule() {
        return stopPointSchedule;
    }

    public ClusteredLineStopPoint getClusteredLineStopPoint() {
        return clusteredLineStopPoint;
    }

    /**
     * Returns the first non-null entry of asPlaces, or null when no place-backed field is set;
     * stop point schedules and clustered line stop points are not in that array, so a proximity
     * holding only one of them yields null.
     */
    public Place getPlace() {
        for (Place place : asPlaces()) {
            if (place != null) {
                return place;
            }
        }
        return null;
    }

    /**
     * The order here differs from setProximityType: point of sale, park and ride and park come
     * before bike park. Example: with both bikePark and pointOfSale set, the type is BIKE_PARK but
     * getPlace returns the point of sale. A line stop point contributes only its stop point's stop
     * area, which is null when either link is missing.
     */
    private Place[] asPlaces() {
        return new Place[]{
                stopArea,
                bikeSharingStation,
                pointOfSale,
                parkAndRide,
                park,
                bikePark,
                carSharingStation,
                lineStopPoint != null && lineStopPoint.getStopPoint() != null ? lineStopPoint.getStopPoint().getStopArea() : null,
                secureBikePark
        };
    }

    /**
     * Derives the type on first use and caches it. If no payload field is set, the value stays 0,
     * so every call retries and the callers' switches fall to their default branches.
     */
    public @ProximityType int getProximityType() {
        if (proximityType == 0) {
            setProximityType();
        }
        return proximityType;
    }

    /**
     * The first non-null field in this chain decides the type; when none is set, proximityType is
     * left untouched.
     */
    private void setProximityType() {
        if (stopArea != null) {
            proximityType = PROXIMITY_TYPE_STOP;
        } else if (bikeSharingStation != null) {
            proximityType = PROXIMITY_TYPE_BIKE_SHARING_STATION;
        } else if (bikePark != null) {
            proximityType = PROXIMITY_TYPE_BIKE_PARK;
        } else if (pointOfSale != null) {
            proximityType = PROXIMITY_TYPE_POS;
        } else if (parkAndRide != null) {
            proximityType = PROXIMITY_TYPE_PARK_AND_RIDE;
        } else if (park != null) {
            proximityType = PROXIMITY_TYPE_PARK;
        } else if (carSharingStation != null) {
            proximityType = PROXIMITY_TYPE_CAR;
        } else if (lineStopPoint != null) {
            proximityType = PROXIMITY_TYPE_LINE_STOP_POINT;
        } else if (secureBikePark != null) {
            proximityType = PROXIMITY_TYPE_SECURE_BIKE_PARK;
        } else if (stopPointSchedule != null) {
            proximityType = PROXIMITY_TYPE_STOP_POINT_SCHEDULE;
        } else if (clusteredLineStopPoint != null) {
            proximityType = PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT;
        }
    }

    /**
     * Schedules and clusters are read directly because asPlaces leaves them out. Every other type
     * goes through getPlace, so the position can come from a different field than the one that set
     * the type.
     */
    public LatLng getPosition() {
        switch (getProximityType()) {
            case Proximity.PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT:
                return clusteredLineStopPoint.getPosition();
            case Proximity.PROXIMITY_TYPE_STOP_POINT_SCHEDULE:
                return stopPointSchedule != null ? stopPointSchedule.getPosition() : null;
            default:
                Place place = getPlace();
                return place != null ? place.getPosition() : null;

        }
    }

    /**
     * Returns a localized label read through the application context; stop point schedules,
     * clusters and an underived type 0 all get an empty string.
     */
    public String getProximityTypeName() {
        switch (getProximityType()) {
            case Proximity.PROXIMITY_TYPE_BIKE_PARK:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_bike_park);
            case Proximity.PROXIMITY_TYPE_STOP:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_stop);
            case Proximity.PROXIMITY_TYPE_POS:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_pos);
            case Proximity.PROXIMITY_TYPE_PARK_AND_RIDE:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_parkandride);
            case Proximity.PROXIMITY_TYPE_PARK:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_park);
            case Proximity.PROXIMITY_TYPE_CAR:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_car);
            case Proximity.PROXIMITY_TYPE_BIKE_SHARING_STATION:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_bike);
            case Proximity.PROXIMITY_TYPE_LINE_STOP_POINT:
                return ISApp.getAppContext().getString(R.string.aroundme_proximity_type_line_stop_points);
            case Proximity.PROXIMITY_TYPE_SECURE_BIKE_PARK:
                // The secure bike park uses the secure bike park string resource as its label.
                return ISApp.getAppContext().getString(R.string.secure_bike_park);
            default:
                return "";
        }
    }

    /**
     * Starts from -1, which is also returned for type 0 and for a single-mode cluster with no line
     * stop points, so -1 means no icon was chosen.
     */
    public Integer getMarkerIconResId() {
        Integer res = -1;
        switch (getProximityType()) {
            case PROXIMITY_TYPE_BIKE_PARK:
                res = Tools.getResourcesFromModeName(ISApp.getAppContext(), "ic_bikepark_map_around");
                break;
            case PROXIMITY_TYPE_STOP:
                // Takes the first matching mode in the order train, tramway, metro, and falls back
                // to bus; e.g. a stop area served by both metro and tramway gets the tramway icon.
                StopArea stopArea = getStopArea();
                if (stopArea.getModes().contains(Modes.TRAIN)) {
                    res = ModesKt.getDrawable(Modes.TRAIN);
                } else if (stopArea.getModes().contains(Modes.TRAMWAY)) {
                    res = ModesKt.getDrawable(Modes.TRAMWAY);
                } else if (stopArea.getModes().contains(Modes.METRO)) {
                    res = ModesKt.getDrawable(Modes.METRO);
                } else {
                    res = ModesKt.getDrawable(Modes.BUS);
                }
                break;
            case PROXIMITY_TYPE_LINE_STOP_POINT:
                // Goes through getLineStopPointAroundPin, so any mode it does not list is drawn
                // with the bus icon.
                res = getLineStopPointAroundPin(Modes.Companion.fromEnum(lineStopPoint.getLine().getMode()));
                break;
            case PROXIMITY_TYPE_BIKE_SHARING_STATION:
                // Prefers the operator-specific drawable; when the helper returns null, the
                // generic bike sharing map resource is used instead.
                res = OperatorDrawableHelper.getBikeSharingStationAroundMapDrawable(getBikeSharingStation().getOperatorid());
                if (res == null) {
                    res = Tools.getResourcesFromModeName(ISApp.getAppContext(), "ic_bikesharingstation_map_around");
                }
                break;
            case PROXIMITY_TYPE_POS:
                res = R.drawable.ic_pos_map;
                break;
            case PROXIMITY_TYPE_PARK:
                res = R.drawable.ic_mode_park;
                break;
            case PROXIMITY_TYPE_PARK_AND_RIDE:
                res = R.drawable.ic_mode_parkandride;
                break;
            case PROXIMITY_TYPE_CAR:
                res = R.drawable.ic_mode_carsharingstation;
                break;
            case PROXIMITY_TYPE_SECURE_BIKE_PARK:
                // Same fallback scheme as for bike sharing stations, keyed by the secure bike
                // park's operator id.
                res = OperatorDrawableHelper.getSecureBikeParkAroundMapDrawable(getSecureBikePark().getOperatorId());
                if (res == null) {
                    res = Tools.getResourcesFromModeName(ISApp.getAppContext(), "ic_securebikepark_map_around");
                }
                break;
            case PROXIMITY_TYPE_STOP_POINT_SCHEDULE:
                res = R.drawable.ic_stop_point_schedule_around;
                break;
            case PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT:
                ClusteredLineStopPoint clusteredLineStopPoint = getClusteredLineStopPoint();
                // A cluster mixing modes gets the shared multi-mode icon; otherwise the first line
                // stop point's line mode stands for the whole cluster.
                if (clusteredLineStopPoint.hasMultipleModes()) {
                    res = R.drawable.ic_multi_map_around;
                } else {
                    if (clusteredLineStopPoint.getLineStopPoints() == null || clusteredLineStopPoint.getLineStopPoints().isEmpty()) {
                        res = -1;
                    } else {
                        res = getLineStopPointAroundPin(Modes.Companion.fromEnum(clusteredLineStopPoint.getLineStopPoints().get(0).getLine().getMode()));
                    }
                }
                break;
        }

        return res;
    }

    /**
     * Rounds the dimension to whole pixels. Stops, park and ride, parks, car sharing and points of
     * sale use the stops marker dimension, and all other types, including 0, use the stop points
     * marker dimension.
     */
    public Integer getMarkerIconSize(Context context) {

        switch (getProximityType()) {
            case PROXIMITY_TYPE_STOP:
            case PROXIMITY_TYPE_PARK_AND_RIDE:
            case PROXIMITY_TYPE_PARK:
            case PROXIMITY_TYPE_CAR:
            case PROXIMITY_TYPE_POS:
                return Math.round(context.getResources().getDimension(R.dimen.map_stops_marker_size));
            default:
                return Math.round(context.getResources().getDimension(R.dimen.map_stop_points_marker_size));
        }
    }

    /**
     * Seven modes keep their own drawable, and every other mode is drawn with the bus icon; each
     * listed branch passes the mode itself to ModesKt.getDrawable.
     */
    public static Integer getLineStopPointAroundPin(@NonNull Modes mode) {
        Integer res;
        if (mode == Modes.TRAIN) {
            res = ModesKt.getDrawable(mode);
        } else if (mode == Modes.TRAMWAY) {
            res = ModesKt.getDrawable(mode);
        } else if (mode == Modes.METRO) {
            res = ModesKt.getDrawable(mode);
        } else if (mode == Modes.RAILSHUTTLE) {
            res = ModesKt.getDrawable(mode);
        } else if (mode == Modes.BIKE) {
            res = ModesKt.getDrawable(mode);
        } else if (mode == Modes.RER) {
            res = ModesKt.getDrawable(mode);
        } else if (mode == Modes.AERIALLIFT) {
            res = ModesKt.getDrawable(mode);
        } else // Bus by default
        {
            res = ModesKt.getDrawable(Modes.BUS);
        }
        return res;
    }

    /**
     * Splits a cluster into single proximities, one per line stop point in list order, each
     * carrying the cluster's distance. It needs a non-null clusteredLineStopPoint with a non-null
     * list, or the loop throws NullPointerException.
     */
    public List<Proximity> getUnclusteredProximities() {
        List<Proximity> proximities = new ArrayList<>();
        for (LineStopPoint line : clusteredLineStopPoint.getLineStopPoints()) {
            // Only lineStopPoint is set, so the new object's type resolves to
            // PROXIMITY_TYPE_LINE_STOP_POINT on its first query.
            Proximity proximity = new Proximity();
            proximity.setDistance(this.distance);
            proximity.setLineStopPoint(line);
            proximities.add(proximity);
        }
        return proximities;
    }

    /**
     * Factory the Android framework uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Proximity> CREATOR = new Creator<Proximity>() {
        @Override
        public Proximity createFromParcel(Parcel in) {
            return new Proximity(in);
        }

        @Override
        public Proximity[] newArray(int size) {
            return new Proximity[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side shifts every later read.
     */
    protected Proximity(Parcel in) {
        distance = in.readInt();
        stopArea = in.readParcelable(StopArea.class.getClassLoader());
        lineStopPoint = in.readParcelable(LineStopPoint.class.getClassLoader());
        bikeSharingStation = in.readParcelable(BikeSharingStation.class.getClassLoader());
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        parkAndRide = in.readParcelable(ParkAndRide.class.getClassLoader());
        park = in.readParcelable(Park.class.getClassLoader());
        bikePark = in.readParcelable(BikePark.class.getClassLoader());
        carSharingStation = in.readParcelable(CarSharingStation.class.getClassLoader());
        secureBikePark = in.readParcelable(SecureBikePark.class.getClassLoader());
        stopPointSchedule = in.readParcelable(StopPointSchedule.class.getClassLoader());
        clusteredLineStopPoint = in.readParcelable(ClusteredLineStopPoint.class.getClassLoader());
        // Restores the cached type; a written 0 comes back as 0, so the copy still derives its
        // type lazily.
        proximityType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(distance);
        parcel.writeParcelable(stopArea, i);
        parcel.writeParcelable(lineStopPoint, i);
        parcel.writeParcelable(bikeSharingStation, i);
        parcel.writeParcelable(pointOfSale, i);
        parcel.writeParcelable(parkAndRide, i);
        parcel.writeParcelable(park, i);
        parcel.writeParcelable(bikePark, i);
        parcel.writeParcelable(carSharingStation, i);
        parcel.writeParcelable(secureBikePark, i);
        parcel.writeParcelable(stopPointSchedule, i);
        parcel.writeParcelable(clusteredLineStopPoint, i);
        // Written last, to match the constructor's final read.
        parcel.writeInt(proximityType);
    }

    /**
     * Returns 0 because no special objects such as file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
