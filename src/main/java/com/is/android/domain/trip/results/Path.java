/*
 * Gson fills a Path from the trip planner's JSON, and the class is also parcelled so whole legs
 * can move between Android components. The Parcel constructor and writeToParcel walk every field
 * in one identical order, using the readList and writeList helpers for lists that may be null.
 * Most getters hand fields back unchanged, but several derive values. Dates prefer the ISO 8601
 * strings over the legacy ones read with getDateFormat, and the hour strings build on those dates.
 * The traffic duration falls back to the plain one, and the polyline and list getters replace
 * missing data with empty results.
 */
package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calberio.model.core.data.transport.Modes;
import com.calberio.webservice.core.data.ActionResponse;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.aroundme.ArrivalBikePark;
import com.is.android.domain.disruptions.Disruption;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.freefloating.FreeFloatingVehicleInformation;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.ridesharing.RideSharingPark;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.schedules.vehiclejourney.VehicleJourney;
import com.is.android.domain.trip.results.pathinfo.PathBikeElevation;
import com.is.android.domain.trip.results.pathinfo.RoadInfos;
import com.is.android.domain.trip.results.pathinfo.carrental.CarRental;
import com.is.android.domain.trip.results.pathinfo.carrental.CarRentalStation;
import com.is.android.domain.trip.results.pathinfo.cyclability.ExtendedShape;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.is.android.domain.trip.results.pathinfo.taxi.TaxiInfo;
import com.is.android.domain.trip.results.pathinfo.vtc.VtcInfo;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One leg of a journey as the trip planner sends it: a mode, a start and an end, times, a shape and
 * whatever the mode brings (vehicle journey, park, station, ads ...). JourneyStepFactory turns
 * each path into the step the road map shows. Durations are in seconds, distances in metres and
 * costs in hundredths of the currency, -1 meaning unknown.
 */
public class Path implements Parcelable, DateFormatInterface {

    /**
     * Stored as the raw string; isPublicTransitPath maps it through Modes.
     */
    @SerializedName("mode")
    private String mode;
    /**
     * Kept null when the JSON has no actions; the parcel helpers preserve that null instead of
     * turning it into an empty list.
     */
    @SerializedName("actions")
    private List<ActionResponse> actions;
    @SerializedName("start")
    private StopPoint start;
    @SerializedName("end")
    private StopPoint end;
    /**
     * The legacy start time, in the pattern getDateFormat returns; used only when
     * startDateTimeIso8601 is null.
     */
    @SerializedName("startdatetime")
    private String startdatetime;
    @SerializedName("startDateTimeIso8601")
    private String startDateTimeIso8601;
    @SerializedName("arrivaldatetime")
    private String arrivaldatetime;
    @SerializedName("arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;
    /**
     * waittime and commutetime are read and returned as sent, with no fallback between them.
     */
    @SerializedName("waittime")
    private long waittime;
    @SerializedName("commutetime")
    private long commutetime;
    @SerializedName("duration")
    private long duration;
    /**
     * Gson accepts this under either "durationTraffic" or "durationtraffic"; 0 when absent, which
     * getDurationTraffic treats as no traffic figure.
     */
    @SerializedName(value = "durationTraffic", alternate = "durationtraffic")
    private long durationTraffic;
    @SerializedName("distance")
    private double distance;
    /**
     * These list fields start empty so a JSON without the key yields an empty list. An explicit
     * JSON null or a null list in a parcel can still leave them null, which getStoppoints and
     * getIndications guard against.
     */
    @SerializedName("stoppoints")
    private List<StopPoint> stoppoints = new ArrayList<>();
    @SerializedName("indications")
    private List<Indication> indications = new ArrayList<>();
    @SerializedName("shape")
    private String shape;
    @SerializedName("shapes")
    private List<String> shapes = new ArrayList<>();
    @SerializedName("extendedShape")
    private ExtendedShape extendedShape;
    @SerializedName("park")
    private Park park;
    @SerializedName("parkandride")
    private ParkAndRide parkandride;
    @SerializedName(value = "ridesharingpark", alternate = "rideSharingPark")
    private RideSharingPark rideSharingPark;
    /**
     * Accepted under both spellings of the key; 0 when absent.
     */
    @SerializedName(value = "parkingspots", alternate = "parkingSpots")
    private int parkingSpots;
    @SerializedName("userjourneys")
    private List<UserJourney> userjourneys;
    @SerializedName("vehiclejourney")
    private VehicleJourney vehiclejourney;
    @SerializedName("ridesharingads")
    private List<RideSharingAd> ridesharingads;
    @SerializedName("roadinfos")
    private RoadInfos roadinfos;
    @SerializedName("elevation")
    private PathBikeElevation elevation;
    @SerializedName("bikesharingstation")
    private BikeSharingStation bikesharingstation;
    @SerializedName("freeFloatingVehicleInformation")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformation;
    @SerializedName("vtcInformation")
    private VtcInfo vtcInfo;
    @SerializedName("carrental")
    private CarRental carRental;
    @SerializedName("carRentalStation")
    private CarRentalStation carRentalStation;
    @SerializedName("disruptions")
    private List<Disruption> disruptions;
    @SerializedName("taxiRides")
    private TaxiInfo taxiRides;
    @SerializedName("flightpath")
    private AirFlightPath flightpath;
    @SerializedName("origin")
    private String origin;
    @SerializedName(value = "operatorid", alternate = "operatorId")
    private String operatorId;
    /**
     * Starts at -1 so that a JSON without "cost" keeps the unknown marker; Gson runs this
     * initializer because the class has a no-argument constructor.
     */
    @SerializedName("cost")
    private int cost = -1;
    @SerializedName("bikePark")
    private ArrivalBikePark bikePark;
    @SerializedName("arrivalBikePark")
    private ArrivalBikePark arrivalBikePark;
    @SerializedName("secureBikePark")
    private SecureBikeParkWrapper secureBikePark;
    @SerializedName("booking")
    private BookingInfo booking;
    @SerializedName("exitPoint")
    private ExitPoint exitPoint;

    public Path() {
    }

    protected Path(Parcel in) {
        mode = in.readString();
        // Every read below must follow the order of writeToParcel exactly, since a Parcel has no
        // field names. Adding a field means adding its write and its read at the same position in
        // both methods.
        actions = readList(in, ActionResponse.class);
        start = in.readParcelable(StopPoint.class.getClassLoader());
        end = in.readParcelable(StopPoint.class.getClassLoader());
        startdatetime = in.readString();
        // The ISO strings travel alongside the legacy ones so the date getters keep their
        // preference after parcelling.
        startDateTimeIso8601 = in.readString();
        arrivaldatetime = in.readString();
        arrivalDateTimeIso8601 = in.readString();
        waittime = in.readLong();
        commutetime = in.readLong();
        duration = in.readLong();
        durationTraffic = in.readLong();
        distance = in.readDouble();
        // createTypedArrayList pairs with writeTypedList and uses each element type's CREATOR, so
        // StopPoint and Indication must keep a public CREATOR.
        stoppoints = in.createTypedArrayList(StopPoint.CREATOR);
        indications = in.createTypedArrayList(Indication.CREATOR);
        shape = in.readString();
        // Pairs with writeStringList; shape and shapes both travel so getRouteProjections can
        // choose between them after a round trip.
        shapes = in.createStringArrayList();
        extendedShape = in.readParcelable(ExtendedShape.class.getClassLoader());
        park = in.readParcelable(Park.class.getClassLoader());
        parkandride = in.readParcelable(ParkAndRide.class.getClassLoader());
        rideSharingPark = in.readParcelable(RideSharingPark.class.getClassLoader());
        parkingSpots = in.readInt();
        userjourneys = readList(in, UserJourney.class);
        vehiclejourney = in.readParcelable(VehicleJourney.class.getClassLoader());
        ridesharingads = readList(in, RideSharingAd.class);
        roadinfos = in.readParcelable(RoadInfos.class.getClassLoader());
        elevation = in.readParcelable(PathBikeElevation.class.getClassLoader());
        bikesharingstation = in.readParcelable(BikeSharingStation.class.getClassLoader());
        freeFloatingVehicleInformation = in.readParcelable(FreeFloatingVehicleInformation.class.getClassLoader());
        vtcInfo = in.readParcelable(VtcInfo.class.getClassLoader());
        carRental = in.readParcelable(CarRental.class.getClassLoader());
        carRentalStation = in.readParcelable(CarRentalStation.class.getClassLoader());
        disruptions = readList(in, Disruption.class);
        taxiRides = in.readParcelable(TaxiInfo.class.getClassLoader());
        flightpath = in.readParcelable(AirFlightPath.class.getClassLoader());
        origin = in.readString();
        operatorId = in.readString();
        // Restores -1 as -1, so the unknown-cost marker survives parcelling.
        cost = in.readInt();
        bikePark = in.readParcelable(ArrivalBikePark.class.getClassLoader());
        arrivalBikePark = in.readParcelable(ArrivalBikePark.class.getClassLoader());
        // SecureBikeParkWrapper, BookingInfo and ExitPoint are each written with writeParcelable
        // and need their own class loader here to be rebuilt.
        secureBikePark = in.readParcelable(SecureBikeParkWrapper.class.getClassLoader());
        booking = in.readParcelable(BookingInfo.class.getClassLoader());
        exitPoint = in.readParcelable(ExitPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        // Lists of ActionResponse, UserJourney, RideSharingAd and Disruption go through writeList,
        // which records whether the list was null before writing it.
        writeList(dest, actions);
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeString(startdatetime);
        dest.writeString(startDateTimeIso8601);
        dest.writeString(arrivaldatetime);
        dest.writeString(arrivalDateTimeIso8601);
        dest.writeLong(waittime);
        dest.writeLong(commutetime);
        dest.writeLong(duration);
        dest.writeLong(durationTraffic);
        dest.writeDouble(distance);
        // writeTypedList also records a null list, and createTypedArrayList gives null back in
        // that case.
        dest.writeTypedList(stoppoints);
        dest.writeTypedList(indications);
        dest.writeString(shape);
        dest.writeStringList(shapes);
        dest.writeParcelable(extendedShape, flags);
        dest.writeParcelable(park, flags);
        dest.writeParcelable(parkandride, flags);
        dest.writeParcelable(rideSharingPark, flags);
        dest.writeInt(parkingSpots);
        writeList(dest, userjourneys);
        dest.writeParcelable(vehiclejourney, flags);
        writeList(dest, ridesharingads);
        dest.writeParcelable(roadinfos, flags);
        dest.writeParcelable(elevation, flags);
        dest.writeParcelable(bikesharingstation, flags);
        dest.writeParcelable(freeFloatingVehicleInformation, flags);
        dest.writeParcelable(vtcInfo, flags);
        dest.writeParcelable(carRental, flags);
        dest.writeParcelable(carRentalStation, flags);
        writeList(dest, disruptions);
        dest.writeParcelable(taxiRides, flags);
        dest.writeParcelable(flightpath, flags);
        dest.writeString(origin);
        dest.writeString(operatorId);
        dest.writeInt(cost);
        dest.writeParcelable(bikePark, flags);
        dest.writeParcelable(arrivalBikePark, flags);
        dest.writeParcelable(secureBikePark, flags);
        dest.writeParcelable(booking, flags);
        dest.writeParcelable(exitPoint, flags);
    }

    /**
     * Reads the presence byte written by writeList. A 0 means the list was null and nothing more
     * follows; any other value means Parcel.readList fills a new ArrayList using the element
     * class's loader.
     */
    private static <T> List<T> readList(Parcel in, Class<T> type) {
        if (in.readByte() == 0) return null;
        List<T> list = new ArrayList<>();
        in.readList(list, type.getClassLoader());
        return list;
    }

    private static void writeList(Parcel dest, List<?> list) {
        // A null list writes only the 0 byte. A non-null list, even an empty one, writes 1 and
        // then the list, so an empty list comes back empty rather than null.
        dest.writeByte((byte) (list == null ? 0 : 1));
        if (list != null) dest.writeList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Path> CREATOR = new Creator<Path>() {
        @Override
        public Path createFromParcel(Parcel in) {
            return new Path(in);
        }

        @Override
        public Path[] newArray(int size) {
            return new Path[size];
        }
    };

    @Override
    public String getDateFormat() {
        // The pattern for the legacy startdatetime and arrivaldatetime strings; the date getters
        // pass this object to DateTools.getDate so it can read it.
        return "yyyy-MM-dd HH:mm:ss";
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public StopPoint getStart() {
        return start;
    }

    public void setStart(StopPoint start) {
        this.start = start;
    }

    public StopPoint getEnd() {
        return end;
    }

    public void setEnd(StopPoint end) {
        this.end = end;
    }

    /**
     * The ISO 8601 time when sent, else the legacy one read with getDateFormat; null when neither.
     */
    public Date getDepartureDate() {
        // The ISO string wins whenever it is non-null, even if the legacy one is also set.
        if (startDateTimeIso8601 != null) {
            return DateTools.parseISO8601Date(startDateTimeIso8601);
        }
        return startdatetime == null ? null : DateTools.getDate(startdatetime, this);
    }

    /**
     * Same order as getDepartureDate: arrivalDateTimeIso8601 if non-null, else arrivaldatetime
     * read with getDateFormat, else null.
     */
    public Date getArrivalDate() {
        if (arrivalDateTimeIso8601 != null) {
            return DateTools.parseISO8601Date(arrivalDateTimeIso8601);
        }
        return arrivaldatetime == null ? null : DateTools.getDate(arrivaldatetime, this);
    }

    /**
     * The start time as hours and minutes ("08:15"), "" when unknown.
     */
    public String startHour() {
        Date date = getDepartureDate();
        return date == null ? "" : DateTools.getHours(date);
    }

    /**
     * Empty string when getArrivalDate gives null, otherwise the arrival date formatted by
     * DateTools.getHours, as startHour does for the start.
     */
    public String arrivalHour() {
        Date date = getArrivalDate();
        return date == null ? "" : DateTools.getHours(date);
    }

    public long getWaittime() {
        return waittime;
    }

    public long getCommutetime() {
        return commutetime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * The duration with the traffic expected; the plain duration when none was sent.
     */
    public long getDurationTraffic() {
        // Only a positive traffic figure is used: durationTraffic 900 with duration 600 gives 900,
        // while durationTraffic 0 with duration 600 gives 600.
        return durationTraffic > 0 ? durationTraffic : duration;
    }

    public double getDistance() {
        return distance;
    }

    public List<StopPoint> getStoppoints() {
        // Returns a new empty list when the field is null, so adding to that result does not
        // change the path.
        return stoppoints == null ? new ArrayList<>() : stoppoints;
    }

    /**
     * Always an ArrayList, which callers copy with clone().
     */
    public List<Indication> getIndications() {
        // When the list is null or of another List type it is replaced by an ArrayList copy stored
        // back in the field, so later calls return the same instance.
        if (!(indications instanceof ArrayList)) {
            indications = indications == null ? new ArrayList<>() : new ArrayList<>(indications);
        }
        return indications;
    }

    public String getShape() {
        return shape;
    }

    /**
     * The encoded polylines of the path: its shapes, else its single shape, else none.
     */
    public String[] getRouteProjections() {
        // shapes wins over shape: shapes ["a", "b"] with shape "c" gives ["a", "b"], while empty
        // shapes with shape "c" gives ["c"].
        if (shapes != null && !shapes.isEmpty()) {
            return shapes.toArray(new String[0]);
        }
        if (!TextUtils.isEmpty(shape)) {
            return new String[]{shape};
        }
        // Neither present gives a zero-length array, never null.
        return new String[0];
    }

    public boolean hasShape() {
        // True exactly when getRouteProjections returns at least one string, so a path with only a
        // single shape counts too.
        return getRouteProjections().length > 0;
    }

    public ExtendedShape getExtendedShape() {
        return extendedShape;
    }

    public Park getPark() {
        return park;
    }

    public ParkAndRide getParkandride() {
        return parkandride;
    }

    public RideSharingPark getRideSharingPark() {
        return rideSharingPark;
    }

    public int getParkingSpots() {
        return parkingSpots;
    }

    public List<UserJourney> getUserjourneys() {
        return userjourneys;
    }

    public VehicleJourney getVehiclejourney() {
        return vehiclejourney;
    }

    public List<RideSharingAd> getRidesharingads() {
        return ridesharingads;
    }

    public RoadInfos getRoadinfos() {
        return roadinfos;
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public BikeSharingStation getBikesharingstation() {
        return bikesharingstation;
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
        return freeFloatingVehicleInformation;
    }

    public VtcInfo getVtcInfo() {
        return vtcInfo;
    }

    public CarRental getCarRental() {
        return carRental;
    }

    public CarRentalStation getCarRentalStation() {
        return carRentalStation;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public TaxiInfo getTaxiRides() {
        return taxiRides;
    }

    public AirFlightPath getFlightpath() {
        return flightpath;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public int getCost() {
        return cost;
    }

    public ArrivalBikePark getBikePark() {
        return bikePark;
    }

    public ArrivalBikePark getArrivalBikePark() {
        return arrivalBikePark;
    }

    public SecureBikeParkWrapper getSecureBikePark() {
        return secureBikePark;
    }

    public BookingInfo getBooking() {
        return booking;
    }

    public ExitPoint getExitPoint() {
        return exitPoint;
    }

    /**
     * A leg ridden on a public transport line (bus, tram, metro, train, ferry ...).
     */
    public boolean isPublicTransitPath() {
        // The mode string is turned into a Modes value by Modes.Companion.fromEnumNullable and
        // checked against the public transport set. The result depends only on mode, not on
        // whether a vehicle journey is present.
        return Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(Modes.Companion.fromEnumNullable(mode));
    }

    @Override
    public String toString() {
        // Shows only mode, start, end and duration, not the other fields.
        return "Path{mode='" + mode + "', start=" + start + ", end=" + end + ", duration=" + duration + '}';
    }
}
