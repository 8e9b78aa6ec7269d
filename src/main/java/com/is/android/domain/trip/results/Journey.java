/*
 * Holds one itinerary returned by a trip search: the ordered list of Path legs, timing, walking
 * and CO2 figures, cost in hundredths, fare data and partners, read from JSON through Gson and
 * Jackson annotations. Most queries scan the paths in order and match each leg's mode string
 * against a Modes value, returning the first hit or collecting every hit. Display steps are not
 * read from JSON; buildSteps or buildStepsV2 must run first, and getFrom, getTo and
 * getElevationData read those steps, falling back to the paths where the code allows. The object
 * also travels between Android components as a Parcelable, with the constructor reading fields in
 * exactly the order writeToParcel writes them.
 */
package com.is.android.domain.trip.results;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.freefloating.FreeFloatingVehicleInformation;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.ad.RideSharingAd;
import com.is.android.domain.ridesharing.ad.RideSharingAdResult;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.trip.FareAvailability;
import com.is.android.domain.trip.TripJourneyPartner;
import com.is.android.domain.trip.TripParameter;
import com.is.android.domain.trip.results.pathinfo.PathBikeElevation;
import com.is.android.domain.trip.results.pathinfo.taxi.TaxiInfo;
import com.is.android.domain.trip.results.step.BikeStep;
import com.is.android.domain.trip.results.step.PrivateBikeStep;
import com.is.android.domain.trip.results.step.Step;
import com.is.android.tools.date.DateFormatInterface;
import com.is.android.tools.date.DateTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Journey implements Parcelable, DateFormatInterface {

    /**
     * Legs of the journey in travel order; every mode query, the before/after transit checks and
     * the getFrom/getTo fallback walk this list by index or iteration.
     */
    @SerializedName("paths")
    private List<Path> paths = new ArrayList<>();
    @SerializedName("fareinformations")
    private List<JourneyFareInformation> fareinformations = new ArrayList<>();
    @SerializedName("partners")
    private List<TripJourneyPartner> partners;
    /**
     * Legacy start time string, used by the getters only when realStartDateTimeIso8601 is null; it
     * is parsed with the pattern from getDateFormat.
     */
    @SerializedName("realstartdatetime")
    private String realstartdatetime;
    @SerializedName("arrivaldatetime")
    private String arrivaldatetime;
    /**
     * ISO 8601 start time; when present it wins over realstartdatetime in both
     * getRealstartdatetime and getRealStartDate.
     */
    @SerializedName("realStartDateTimeIso8601")
    private String realStartDateTimeIso8601;
    @SerializedName("arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;
    @SerializedName("totaltime")
    private long totaltime;
    @SerializedName("totaltimemin")
    private long totaltimemin;
    @SerializedName("totaltimemax")
    private long totaltimemax;
    @SerializedName("totaltimewalker")
    private long totaltimewalker;
    @SerializedName("totaldistancewalker")
    private long totaldistancewalker;
    @SerializedName("changescount")
    private long changescount;
    @SerializedName("co2")
    private String co2;
    @SerializedName("carco2")
    private String carco2;
    @SerializedName("origin")
    private String origin;
    @SerializedName("ridesharingOperator")
    private String ridesharingOperator;
    @SerializedName("farezone")
    private String farezone;
    @SerializedName("criterion")
    private String criterion;

    @SerializedName("id")
    private String id;

    /**
     * Cost in hundredths of the currency unit: 0 shows as free, -1 as unknown, and 1250 formats as
     * 12.5 in getFormatTotalcost.
     */
    @SerializedName("totalcost")
    private int totalcost;

    @SerializedName("journeyType")
    private int journeyType;
    @SerializedName("fareAvailability")
    private FareAvailability fareAvailability;
    /**
     * Excluded from both Gson and Jackson, so it stays null after parsing until buildSteps or
     * buildStepsV2 fills it.
     */
    @JsonIgnore
    @Expose(serialize = false, deserialize = false)
    private List<Step> steps;
    @JsonProperty("score")
    private MatchingScore score;

    public Journey() {
    }


    /**
     * Yields -1 when no score came with the journey, so callers can sort or compare without a null
     * check.
     */
    public int getScoreValue() {
        if(score == null) {
            return -1;
        } else {
            return score.getValue();
        }
    }

    public MatchingScore getScore() {
        return score;
    }

    public void setScore(MatchingScore score) {
        this.score = score;
    }

    /**
     * Always returns ISO 8601 text: the stored ISO value when set, otherwise the legacy string
     * parsed and reformatted.
     */
    public String getRealstartdatetime() {
        if(realStartDateTimeIso8601 == null) {
            return DateTools.formatDateIso8601(DateTools.getDate(realstartdatetime, this));
        } else {
            return realStartDateTimeIso8601;
        }
    }

    public Date getRealStartDate() {
        if(realStartDateTimeIso8601 == null) {
            return DateTools.getDate(realstartdatetime, this);
        } else {
            return DateTools.parseISO8601Date(realStartDateTimeIso8601);
        }
    }

    /**
     * Despite the parameter name this writes the ISO field, which from then on takes precedence
     * over the legacy string in both start getters.
     */
    public void setRealstartdatetime(String realstartdatetime) {
        this.realStartDateTimeIso8601 = realstartdatetime;
    }

    public String getArrivaldatetime() {
        if(arrivalDateTimeIso8601 == null) {
            return DateTools.formatDateIso8601(DateTools.getDate(arrivaldatetime, this));
        } else {
            return arrivalDateTimeIso8601;
        }
    }

    public Date getArrivalDate() {
        if(arrivalDateTimeIso8601 == null) {
            return DateTools.getDate(arrivaldatetime, this);
        } else {
            return DateTools.parseISO8601Date(arrivalDateTimeIso8601);
        }
    }

    /**
     * Writes the ISO field, so getArrivaldatetime and getArrivalDate ignore the legacy arrival
     * string afterwards.
     */
    public void setArrivaldatetime(String arrivaldatetime) {
        this.arrivalDateTimeIso8601 = arrivaldatetime;
    }

    /**
     * The primitive fields are boxed to Long here, so these getters never return null.
     */
    public Long getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(Long totaltime) {
        this.totaltime = totaltime;
    }

    public Long getTotaltimeMin() {
        return totaltimemin;
    }

    public void setTotaltimeMin(Long totaltimemin) {
        this.totaltimemin = totaltimemin;
    }

    public Long getTotaltimeMax() {
        return totaltimemax;
    }

    public void setTotaltimeMax(Long totaltimemax) {
        this.totaltimemax = totaltimemax;
    }

    public Long getTotaltimewalker() {
        return totaltimewalker;
    }

    public void setTotaltimewalker(Long totaltimewalker) {
        this.totaltimewalker = totaltimewalker;
    }

    public Long getTotaldistancewalker() {
        return totaldistancewalker;
    }

    public void setTotaldistancewalker(Long totaldistancewalker) {
        this.totaldistancewalker = totaldistancewalker;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getRidesharingOperator() {
        return ridesharingOperator;
    }

    /**
     * Because && binds tighter than ||, the result is true when origin is "IS", or when the
     * operator is non-null and equals "BOOGI"; origin must be non-null, since equals is called on
     * it.
     */
    public boolean isInternalRidesharingOperator() {
        if(origin.equals("IS") || ridesharingOperator != null && ridesharingOperator.equals("BOOGI")) {
            return true;
        } else {
            return false;
        }
    }

    public String getCo2() {
        return co2;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public String getCarco2() {
        return carco2;
    }

    public List<Path> getPaths() {
        return paths;
    }

    public void setPaths(List<Path> paths) {
        this.paths = paths;
    }

    /**
     * Both airport parking and ordinary parking legs count, matching the same pair that
     * getPathPark looks for.
     */
    public boolean isJourneyPark() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.AIRPARK.getMode()) || path.getMode().equals(Modes.PARK.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyCar() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.CAR.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyParkAndRide() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PARKANDRIDE.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyRideSharingAd() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.RIDESHARINGAD.getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyRideSharing() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.RIDESHARING.getMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts each leg's mode string to a Modes value and tests it against the shared public
     * transport set, so any transit leg, whichever its exact mode, makes this true.
     */
    private boolean isJourneyPt() {
        for(Path path : paths) {
            Modes mode = Modes.Companion.fromEnum(path.getMode());
            if(Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(mode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the journey combines at least one ride sharing ad leg with at least one
     * public transport leg; either kind alone gives false.
     */
    public boolean isJourneyMultimodal() {
        return isJourneyRideSharingAd() && isJourneyPt();
    }


    public boolean isTaxiJourney() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PRIVATETAXI.getMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first matching leg in path order, so with a parking leg at index 1 and an
     * airport parking leg at index 3 the leg at index 1 wins; null when none matches.
     */
    public Path getPathPark() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.AIRPARK.getMode()) || path.getMode().equals(Modes.PARK.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathParkAndRide() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PARKANDRIDE.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathPrivateBike() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PBIKE.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathSharedBike() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.BIKE.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathKickscooter() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.KICKSCOOTER.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getPathCar() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.CAR.getMode())) {
                return path;
            }
        }
        return null;
    }

    /**
     * Returns the taxi ride data of the first private taxi leg rather than the leg itself; null
     * when no such leg exists.
     */
    public TaxiInfo getTaxiInfo() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PRIVATETAXI.getMode())) {
                return path.getTaxiRides();
            }
        }
        return null;
    }

    public Path getVtcPath() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.VTC.getMode())) {
                return path;
            }
        }
        return null;
    }

    public Path getScooterPath() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.SCOOTER.getMode())) {
                return path;
            }
        }
        return null;
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.FREEFLOATINGVEHICLEINFORMATION.getMode())) {
                return path.getFreeFloatingVehicleInformation();
            }
        }
        return null;
    }


    public Path getCarRentalPath() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.CARRENTALCHECKIN.getMode())) {
                return path;
            }
        }
        return null;
    }

    public BikeSharingStation getBikeSharingStationInfo() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.BIKESHARINGSTATION.getMode())) {
                return path.getBikesharingstation();
            }
        }
        return null;
    }

    /**
     * Takes the first leg that has user journeys, then the first user journey of that leg; null if
     * no leg has any.
     */
    public UserJourney getFirstUserJourneyResult() {
        List<Path> pathUserJourneys = getUserJourneysPath();
        if (pathUserJourneys != null && !pathUserJourneys.isEmpty()) {
            List<UserJourney> userJourneys = pathUserJourneys.get(0).getUserjourneys();
            if (userJourneys != null && !userJourneys.isEmpty()) {
                return userJourneys.get(0);
            }
        }
        return null;
    }

    /**
     * RideSharingAdResult.from builds results for the first leg carrying ads; only the first of
     * those results is returned, or null when the leg yields none.
     */
    public RideSharingAdResult getFirstRideSharingAdResult() {
        List<Path> pathRideAdRideSharings = getRideSharingAdPath();
        if (pathRideAdRideSharings != null && !pathRideAdRideSharings.isEmpty()) {
            List<RideSharingAdResult> results = RideSharingAdResult.from(pathRideAdRideSharings.get(0));
            if (results != null && !results.isEmpty()) {
                return results.get(0);
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String pId) {
        this.id = pId;
    }

    public String getFarezone() {
        return farezone;
    }

    public int getTotalcost() {
        return totalcost;
    }

    /**
     * Three cases: 0 gives the localized free label, -1 gives "--", and any other value is divided
     * by 100 and formatted with the default locale, so 1250 becomes 12.5 in an English locale and
     * 150000 becomes 1,500 with grouping; the decimal separator is hidden for whole amounts.
     */
    public String getFormatTotalcost(Context context) {
        if (totalcost == 0) {
            return context.getResources().getString(R.string.free);
        } else if (totalcost == -1) {
            return "--";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            String price = decimalFormat.format(((double) totalcost) / 100);
            return context.getResources().getString(R.string.euro_price_text, String.valueOf(price));
        }
    }

    /**
     * False for 0 and for the -1 unknown marker, so only a positive cost counts.
     */
    public boolean hasTotalCost() {
        return totalcost > 0;
    }

    public FareAvailability getFareAvailability() {
        return fareAvailability;
    }

    public void setFareAvailability(FareAvailability fareAvailability) {
        this.fareAvailability = fareAvailability;
    }

    public List<JourneyFareInformation> getFareinformations() {
        return fareinformations;
    }

    public void setFareinformations(List<JourneyFareInformation> fareinformations) {
        this.fareinformations = fareinformations;
    }

    /**
     * Builds a new list on each call holding every leg whose user journey list is non-null and
     * non-empty, in path order.
     */
    public List<Path> getUserJourneysPath() {
        List<Path> userJourneys = new ArrayList<>();
        for (Path path : paths) {
            if (path.getUserjourneys() != null && !path.getUserjourneys().isEmpty()) {
                userJourneys.add(path);
            }
        }
        return userJourneys;
    }

    /**
     * Same filter as getFirstRideSharingAdPath but keeps every leg with at least one ad instead of
     * stopping at the first.
     */
    public List<Path> getRideSharingAdPath() {
        List<Path> rideSharingAds = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null && !path.getRidesharingads().isEmpty()) {
                rideSharingAds.add(path);
            }
        }
        return rideSharingAds;
    }

    public Path getFirstRideSharingAdPath() {
        for (Path path : paths) {
            if (path.getRidesharingads() != null && !path.getRidesharingads().isEmpty()) {
                return path;
            }
        }
        return null;
    }

    public String getCriterion() {
        return criterion;
    }

    public List<TripJourneyPartner> getPartners() {
        return partners;
    }

    /**
     * Flattens ads across all legs, path order first and then ad order within a leg; each result
     * copies its leg's start and arrival hours, so ads from the same leg share the same times.
     */
    public List<RideSharingAdResult> getRideSharingAdResults() {
        List<RideSharingAdResult> results = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null) {
                for (RideSharingAd rideSharingAd : path.getRidesharingads()) {
                    RideSharingAdResult rideSharingAdResult = new RideSharingAdResult();
                    rideSharingAdResult.ad = rideSharingAd;
                    rideSharingAdResult.startHour = path.startHour();
                    rideSharingAdResult.arrivalHour = path.arrivalHour();
                    results.add(rideSharingAdResult);
                }
            }
        }
        return results;
    }

    /**
     * Unlike getRideSharingAdResults this returns the raw ads with no timing, concatenated across
     * legs in path order.
     */
    public List<RideSharingAd> getRideSharingAds() {
        List<RideSharingAd> results = new ArrayList<>();
        for(Path path : paths) {
            if (path.getRidesharingads() != null) {
                results.addAll(path.getRidesharingads());
            }
        }
        return results;
    }

    /**
     * Start and end lookups both delegate to bikeSharingStation, which reads the station from the
     * given leg.
     */
    static BikeSharingStation getBikeSharingStart(Path p) {
        return bikeSharingStation(p);
    }

    static BikeSharingStation getBikeSharingEnd(Path p) {
        return bikeSharingStation(p);
    }

    /**
     * Only a bike sharing station leg yields a station; before returning it, the station's
     * latitude and longitude are set from the leg's start point, so the station object is changed
     * in place.
     */
    private static BikeSharingStation bikeSharingStation(Path p) {
        if (p.getMode().equals(Modes.BIKESHARINGSTATION.getMode())) {
            BikeSharingStation result = p.getBikesharingstation();

            if (result != null) {
                result.setLat(p.getStart().getLat());
                result.setLon(p.getStart().getLon());
            }
            return result;
        }
        return null;
    }

    /**
     * Unlike the instance mode checks, this skips null legs and null modes and compares converted
     * Modes values, returning the park of the first parking or airport parking leg.
     */
    public static Park getPark(Journey item) {
        for (Path p : item.getPaths()) {
            if (p != null
                    && p.getMode() != null
                    && (Modes.Companion.fromEnum(p.getMode()) == Modes.PARK
                    || Modes.Companion.fromEnum(p.getMode()) == Modes.AIRPARK)) {
                return p.getPark();
            }
        }
        return null;
    }

    public static ParkAndRide getParkAndRide(Journey item) {
        for (Path p : item.getPaths()) {
            if (p != null && p.getMode() != null && Modes.Companion.fromEnum(p.getMode()) == Modes.PARKANDRIDE) {
                return p.getParkandride();
            }
        }
        return null;
    }

    /**
     * The old list is emptied before the factory result replaces it, so a list earlier obtained
     * from getSteps ends up empty; this variant passes false for both factory flags.
     */
    public void buildSteps(Context context, TripParameter tripParameter) {
        if(steps != null) {
            this.steps.clear();
        } else {
            this.steps = new ArrayList<>();
        }
        this.steps = JourneyStepFactory.buildSteps(context, tripParameter, this, false, false);
    }

    /**
     * Same rebuild as buildSteps, but the factory receives true for its first flag and the
     * caller's detailsV2Option for the second.
     */
    public void buildStepsV2(Context context, TripParameter tripParameter, boolean detailsV2Option) {
        if(steps != null) {
            this.steps.clear();
        } else {
            this.steps = new ArrayList<>();
        }
        this.steps = JourneyStepFactory.buildSteps(context, tripParameter, this, true, detailsV2Option);
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Prefers the first built step's origin; if that stop or its position is missing, the step's
     * fromStop is used instead. Without steps, the first leg's start is returned, and null when
     * neither list has entries.
     */
    public Stop getFrom() {
        if (steps != null && !steps.isEmpty()) {
            Step step = steps.get(0);
            Stop from = step.getFrom();
            if(from ==null || from.getPosition() == null) {
                from = step.getFromStop();
            }
            return from;
        } else if (paths != null && !paths.isEmpty()) {
            Path step = paths.get(0);
            if (step != null) {
                return step.getStart();
            }
        }
        return null;
    }

    /**
     * Mirror of getFrom using the last step, falling back to its toStop, and then to the end of
     * the last leg.
     */
    public Stop getTo() {
        if (steps != null && !steps.isEmpty()) {
            Step step = steps.get(steps.size() - 1);
            Stop to = step.getTo();
            if(to ==null || to.getPosition() == null) {
                to = step.getToStop();
            }
            return to;
        } else if (paths != null && !paths.isEmpty()) {
            Path step = paths.get(paths.size() - 1);
            if (step != null) {
                return step.getEnd();
            }
        }
        return null;
    }
    /**
     * Returns the elevation of the first bike or private bike step found in step order, and null
     * when steps were never built or contain neither kind.
     */
    @JsonIgnore
    public PathBikeElevation getElevationData() {
        if(steps == null) {
            return null;
        }
        for(Step step : steps) {
            if(step instanceof BikeStep) {
                return ((BikeStep) step).getElevation();
            } else if(step instanceof PrivateBikeStep) {
                return  ((PrivateBikeStep)step).getElevation();
            }
        }

        return null;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public int getJourneyType() {
        return journeyType;
    }


    /**
     * Lists, cost and fare fields are left out, so two journeys with different legs can print the
     * same text.
     */
    @Override
    public String toString() {
        return "Journey{" +
                "realstartdatetime='" + realstartdatetime + '\'' +
                ", arrivaldatetime='" + arrivaldatetime + '\'' +
                ", totaltime=" + totaltime +
                ", totaltimewalker=" + totaltimewalker +
                ", totaldistancewalker=" + totaldistancewalker +
                ", co2='" + co2 + '\'' +
                ", carco2='" + carco2 + '\'' +
                ", origin='" + origin + '\'' +
                ", ridesharingOperator='" + ridesharingOperator + '\'' +
                ", criterion='" + criterion + '\'' +
                ", changescount=" + changescount +
                ", id='" + id + '\'' +
                ", journeyType=" + journeyType +
                '}';
    }

    /**
     * indexOf uses equals and finds the first occurrence; a leg not in the list or at index 0
     * gives false, otherwise earlier legs are scanned backwards for a public transit leg.
     */
    public boolean hasPublicTransitPathBefore(Path currentPath) {
        if(currentPath == null) {
            return false;
        }
        int idx = paths.indexOf(currentPath);
        if(idx <= 0) {
            return false;
        } else {
            for(int i = idx -1; i >= 0; i--) {
                Path other = paths.get(i);
                if(other.isPublicTransitPath()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A leg not in the list gives false; for the last leg the loop body never runs, so the result
     * is false as well.
     */
    public boolean hasPublicTransitPathAfter(Path currentPath) {
        if(currentPath == null) {
            return false;
        }
        int idx = paths.indexOf(currentPath);
        if(idx == -1 || idx > (paths.size() - 1)) {
            return false;
        } else {
            for(int i = idx + 1; i < paths.size(); i++) {
                Path other = paths.get(i);
                if(other.isPublicTransitPath()) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Comparing from the constant side keeps this false, without throwing, when origin is null.
     */
    public boolean isNavitia() {
        return "NAVITIAIO".equals(this.origin);
    }

    /*
    Parcelable implementation
     */

    protected Journey(Parcel in) {
        // Reads must follow the exact order and types used in writeToParcel; moving or adding a
        // field on one side only shifts every later value.
        id = in.readString();
        realstartdatetime = in.readString();
        arrivaldatetime = in.readString();
        realStartDateTimeIso8601 = in.readString();
        arrivalDateTimeIso8601 = in.readString();
        totaltime = in.readLong();
        totaltimemin = in.readLong();
        totaltimemax = in.readLong();
        totaltimewalker = in.readLong();
        totaldistancewalker = in.readLong();
        changescount = in.readLong();
        co2 = in.readString();
        carco2 = in.readString();
        origin = in.readString();
        ridesharingOperator = in.readString();
        farezone = in.readString();
        criterion = in.readString();
        totalcost = in.readInt();
        journeyType = in.readInt();
        // Each list is preceded by a presence byte: 0x01 means a list follows and is read into a
        // fresh ArrayList, anything else restores null.
        if (in.readByte() == 0x01) {
            paths = new ArrayList<Path>();
            in.readList(paths, Path.class.getClassLoader());
        } else {
            paths = null;
        }
        if (in.readByte() == 0x01) {
            fareinformations = new ArrayList<JourneyFareInformation>();
            in.readList(fareinformations, JourneyFareInformation.class.getClassLoader());
        } else {
            fareinformations = null;
        }
        if (in.readByte() == 0x01) {
            partners = new ArrayList<TripJourneyPartner>();
            in.readList(partners, TripJourneyPartner.class.getClassLoader());
        } else {
            partners = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields not written here, such as score, fareAvailability and steps, come back from a
        // parcel with their defaults, and steps must be rebuilt afterwards.
        dest.writeString(id);
        dest.writeString(realstartdatetime);
        dest.writeString(arrivaldatetime);
        dest.writeString(realStartDateTimeIso8601);
        dest.writeString(arrivalDateTimeIso8601);
        dest.writeLong(totaltime);
        dest.writeLong(totaltimemin);
        dest.writeLong(totaltimemax);
        dest.writeLong(totaltimewalker);
        dest.writeLong(totaldistancewalker);
        dest.writeLong(changescount);
        dest.writeString(co2);
        dest.writeString(carco2);
        dest.writeString(origin);
        dest.writeString(ridesharingOperator);
        dest.writeString(farezone);
        dest.writeString(criterion);
        dest.writeInt(totalcost);
        dest.writeInt(journeyType);
        // Writes the 0x00 or 0x01 presence byte that the constructor checks before reading each
        // list, so a null list and an empty list stay distinct.
        if (paths == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(paths);
        }
        if (fareinformations == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(fareinformations);
        }
        if (partners == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(partners);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this public static CREATOR to rebuild journeys from a parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<Journey> CREATOR = new Parcelable.Creator<Journey>() {

        @Override
        public Journey createFromParcel(Parcel in) {
            return new Journey(in);
        }

        @Override
        public Journey[] newArray(int size) {
            return new Journey[size];
        }
    };

    /**
     * Date pattern for the legacy start and arrival strings: four-digit year, month, day, then a
     * 24-hour time with seconds.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }
}
