/*
 * Turns a routing result's ordered paths into display steps: buildSteps reads each path's mode,
 * picks a Step subclass, lets a private helper fill the mode-specific fields, then applies fields
 * common to every built step and marks the first and last. A path with an unhandled mode, or a
 * collective on-demand path lacking booking or line data, yields no step, while an airport path
 * can add several steps at once. A second entry, buildStep, maps ride-sharing journey steps to
 * public-transport or plain steps and resolves their lines through a LineManager it is given.
 * Everything is static; no state is kept between calls.
 */
package com.is.android.domain.trip.results;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.network.location.line.LineManager;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.ridesharing.RideSharingPark;
import com.is.android.domain.ridesharing.userjourney.UserJourney;
import com.is.android.domain.ridesharing.userjourney.step.JourneyStep;
import com.is.android.domain.ridesharing.userjourney.step.VehicleJourneyInfo;
import com.is.android.domain.trip.TripParameter;
import com.is.android.domain.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.is.android.domain.trip.results.step.AirCheckStep;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.AirParkStep;
import com.is.android.domain.trip.results.step.AirResumeStep;
import com.is.android.domain.trip.results.step.AirSecurityStep;
import com.is.android.domain.trip.results.step.BikeParkStep;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.BikeStep;
import com.is.android.domain.trip.results.step.CarCheckinAndParkStep;
import com.is.android.domain.trip.results.step.CarRentalStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkAndRideStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.PrivateBikeStep;
import com.is.android.domain.trip.results.step.RideSharingParkStep;
import com.is.android.domain.trip.results.step.RideSharingStep;
import com.is.android.domain.trip.results.step.SecureBikeParkStep;
import com.is.android.domain.trip.results.step.Step;
import com.is.android.domain.trip.results.step.TODStep;
import com.is.android.domain.trip.results.step.VtcStep;
import com.is.android.domain.trip.results.step.WaitingStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.tools.FormatTools;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static builders; the private constructor below keeps it from being instantiated.
 */
public class JourneyStepFactory {

    private JourneyStepFactory() {

    }

    /**
     * Output follows path order. addHsymbol picks the hour format and also decides whether
     * walk-like steps keep every indication or split off the first one. shouldConsumeHalfHours,
     * when true, makes every step built in the main loop non-editable. Steps added by the airport
     * branch skip the common fields set after the switch.
     */
    static List<Step> buildSteps(Context context, TripParameter tripParameter, Journey journey, boolean addHsymbol, boolean shouldConsumeHalfHours) {
        List<Step> steps = new ArrayList<>();
        // One park record serves the whole journey and is passed to the PARK, AIRPARK and AIRPORT
        // cases. It may be null, and those cases check for that before reading it.
        Park park = Journey.getPark(journey);
        List<Path> paths = journey.getPaths();
        // Index of the current path in the path list. It moves forward once per path.
        int i = 0;
        for (Path path : paths) {
            Step step = null;
            // Any mode without a case leaves step null, so that path adds nothing to the result.
            switch (Modes.Companion.fromEnum(path.getMode())) {
                case WAITING:
                    step = new WaitingStep();
                    break;
                case BIKE:
                    // The choice looks at every path in the journey, not only this one. In a
                    // journey of WALK, FREEFLOATINGVEHICLEINFORMATION, BIKE, the BIKE path becomes
                    // a FreeFloatingVehicleStep because another path carries vehicle information.
                    boolean freeFloating = false;
                    for (Path path1 : journey.getPaths()) {
                        if (path1.getFreeFloatingVehicleInformation() != null) {
                            freeFloating = true;
                            break;
                        }
                    }
                    if (freeFloating) {
                        step = new FreeFloatingVehicleStep();
                        setFreeFloatingVehicleStep(journey.getPaths(), path, (FreeFloatingVehicleStep) step);
                    } else {
                        step = new BikeStep();
                        setBikeStep(path, (BikeStep) step);
                    }
                    break;

                case FREEFLOATINGVEHICLEINFORMATION:
                case FREEFLOATINGSCOOTER:
                    step = new FreeFloatingVehicleStep();
                    setFreeFloatingVehicleStep(journey.getPaths(), path, (FreeFloatingVehicleStep) step);
                    break;

                case PBIKE:
                    step = new PrivateBikeStep();
                    setPrivateBikeStep(path, (PrivateBikeStep) step);
                    break;
                case RIDESHARING:
                    step = new RideSharingStep();
                    setRideSharingStep(journey, path, (RideSharingStep) step);
                    break;

                case PARKANDRIDE:
                    step = new ParkAndRideStep();
                    ParkAndRide parkAndRide = path.getParkandride();
                    // The park name is optional, but parkAndRide is dereferenced below without a
                    // check, so a path of this mode must carry its park-and-ride record.
                    if (path.getStart() != null) {
                        ((ParkAndRideStep) step).setParkName(path.getStart().getName());
                    }
                    ((ParkAndRideStep) step).setTotalTime(path.getDuration() / 60 + " min");
                    ((ParkAndRideStep) step).setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));
                    ((ParkAndRideStep) step).setAvailability(parkAndRide.getAvailability());
                    ((ParkAndRideStep) step).setCapacity(parkAndRide.getCapacity());
                    ((ParkAndRideStep) step).setAvailableParks(parkAndRide.getAvailableparks());
                    ((ParkAndRideStep) step).setPark(parkAndRide);
                    break;

                case BIKESHARINGSTATION:
                    step = new BikeSharingStationStep(path.getBikesharingstation());
                    ((BikeSharingStationStep) step).setActions(path.getActions());
                    ((BikeSharingStationStep) step).setStartPoint(path.getStart());
                    ((BikeSharingStationStep) step).setTotalcost(path.getCost());
                    // Unlike most cases, the colour here comes from Enum.valueOf on the raw mode
                    // string, which throws IllegalArgumentException for a name that is not a Modes
                    // constant.
                    step.setModeColor(ModesKt.getColorRes(Modes.valueOf(path.getMode())));
                    break;


                case RSP:
                    step = new RideSharingParkStep();
                    RideSharingPark rideSharingPark = path.getRideSharingPark();
                    // As with park-and-ride, only the name is optional; the ride-sharing park
                    // record is read without a null check.
                    if (path.getStart() != null) {
                        ((RideSharingParkStep) step).setParkName(path.getStart().getName());
                    }
                    ((RideSharingParkStep) step).setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));
                    ((RideSharingParkStep) step).setAvailability(rideSharingPark.getAvailability());
                    ((RideSharingParkStep) step).setCapacity(rideSharingPark.getCapacity());
                    ((RideSharingParkStep) step).setAvailableParks(rideSharingPark.getAvailableparks());
                    ((RideSharingParkStep) step).setPark(rideSharingPark);
                    break;
                case PARK:
                    step = new ParkStep();
                    setParkStep(context, park, path, (ParkStep) step);
                    break;
                case BIKEPARK:
                    step = new BikeParkStep(path.getBikePark());
                    break;
                case SECUREBIKEPARK:
                    // The secure bike park is unwrapped from the path's holder object, so the
                    // holder must be present.
                    step = new SecureBikeParkStep((path.getSecureBikePark().getSecureBikePark()));
                    break;

                case BUS:
                case COACH:
                case METRO:
                case RER:
                case TRAIN:
                case TRAMWAY:
                case RAILSHUTTLE:
                case FUNICULAR:
                case FERRY:
                    // setPTStepData reads the vehicle journey, start and end with no null checks,
                    // so every public-transport path needs all three.
                    step = new PTStep();
                    setPTStepData(path, (PTStep) step);
                    break;

                case WALK:
                case WALKENTRINGPARK:
                case CARSTREETPARK:
                case CARCHECKIN:
                    // Only WALK gets a WalkStep. The three parking and check-in modes get a
                    // CarCheckinAndParkStep, and both are then filled through the same WalkStep
                    // casts below.
                    if (Modes.Companion.fromEnum(path.getMode()) == Modes.WALK) {
                        step = new WalkStep();
                    } else {
                        step = new CarCheckinAndParkStep();
                    }
                    // This copies the list so that removing the first indication at the next step
                    // leaves the path's own list untouched. The cast means the path must return an
                    // ArrayList.
                    ArrayList<Indication> indications = (ArrayList<Indication>) ((ArrayList<Indication>) path.getIndications()).clone();
                    // With addHsymbol, every indication is kept and no first indication is set.
                    // Otherwise the first instruction is moved out of the list into its own field.
                    // When there are no indications, a "Go to" text followed by the end stop's
                    // name is used instead.
                    if (addHsymbol) {
                        ((WalkStep) step).setIndications(indications);
                    } else {
                        if (indications.isEmpty()) {
                            ((WalkStep) step).setFirstIndication(context.getResources().getString(R.string.Go_to) + " " + path.getEnd().getName());
                        } else {
                            ((WalkStep) step).setFirstIndication(path.getIndications().get(0).getInstruction());
                            indications.remove(0);
                            ((WalkStep) step).setIndications(indications);
                        }
                    }

                    if (path.getRouteProjections() != null && path.getRouteProjections().length > 0) {
                        ((WalkStep) step).setRouteProjection(path.getRouteProjections());
                    } else {
                        ((WalkStep) step).setRouteProjectionFake(path.getStart(), path.getEnd());
                    }
                    step.setDistance((int) path.getDistance());
                    break;

                case CARRENTAL:
                case TOD:
                    step = new CarRentalStep();
                    // Rental and on-demand steps take the journey's real start and overall arrival
                    // times, not the times of this path.
                    step.setDeparture(journey.getRealstartdatetime());
                    step.setArrival(journey.getArrivaldatetime());
                    setCarRentalStep(context, path, (CarRentalStep) step);
                    break;
                case VTC:
                    step = new VtcStep();
                    setVtcStep(context, path, (VtcStep) step);
                    break;
                case CAR:
                    step = new CarStep();
                    setCarStep(context, path, (CarStep) step);
                    break;
                case CARSHARING:
                    step = new FreeFloatingVehicleStep();
                    setFreeFloatingVehicleStep(journey.getPaths(), path, (FreeFloatingVehicleStep) step);
                    break;
                case STAYINGINTHETRAIN:
                    step = new Step();
                    // A stay-aboard path becomes a bare Step, and it gets a shape only when the
                    // path has one.
                    if (path.hasShape()) {
                        step.setEncodedshapes(path.getRouteProjections());
                    }
                    break;
                case AIRPARK:
                    step = new AirParkStep();
                    stepAirPark(context, park, path, (AirParkStep) step);
                    break;

                case AIRPORT:

                    // parkHere decides whether the steps below draw their timing from the car park
                    // or from the airport stop area.
                    boolean parkHere = (park != null);

                    // trip ends at the airport: check-in, security and gate steps
                    if (tripParameter != null && tripParameter.getTo().getMode() == 7) {

                        // This branch needs the path's flight data, and only the `tripParameter`
                        // destination's mode is tested. When tripParameter is null, or neither end
                        // has that mode, an airport path adds no step.
                        AirFlightPath flightPath = path.getFlightpath();

                        AirCheckStep checkStep;
                        // The check-in step is anchored to the journey's park when there is one,
                        // and to the airport stop area otherwise. Here the step is built with the
                        // arrival-side flags set to false.
                        if (park != null) {
                            checkStep = new AirCheckStep(flightPath.getAircheck(), park, false, flightPath.getAlreadycheckedIn(), false);
                        } else {
                            checkStep = new AirCheckStep(flightPath.getAircheck(), flightPath.getAirstoparea(), false, flightPath.getAlreadycheckedIn(), false);
                        }

                        AirSecurityStep securityStep;
                        // For a traveller already checked in, the time to reach security comes
                        // from the airport park together with the park's time mode, or from the
                        // stop area with an empty time mode. The step is then also flagged as
                        // checked in.
                        if (flightPath.getAlreadycheckedIn()) {
                            if (parkHere) {
                                securityStep = new AirSecurityStep(flightPath.getAirsecurity(), flightPath.getAircheck(), flightPath
                                        .getAirpark().getTimetosecurity(), park.getTimemode(), flightPath.getAlreadycheckedIn());
                            } else {
                                securityStep = new AirSecurityStep(flightPath.getAirsecurity(), flightPath.getAircheck(), flightPath
                                        .getAirstoparea().getTimetosecurity(), "", flightPath.getAlreadycheckedIn());
                            }
                            securityStep.setIsAlreadyCheckIn(true);
                        } else {
                            securityStep = new AirSecurityStep(flightPath.getAirsecurity(), flightPath.getAircheck(), flightPath.getAlreadycheckedIn());
                        }

                        AirGateStep gateStep = new AirGateStep(flightPath.getAirgate(), flightPath, flightPath.getAirsecurity(), path);

                        // Order is check-in, then security, then gate, and check-in is skipped
                        // when already done. These steps go straight into the list, so they get no
                        // stops, neighbour modes or hours, though the end-of-method marking can
                        // still flag them first or last.
                        if (!flightPath.getAlreadycheckedIn()) {
                            steps.add(checkStep);
                        }
                        steps.add(securityStep);
                        steps.add(gateStep);
                    } else if (tripParameter != null && tripParameter.getFrom().getMode() == 7) {
                        // For a trip leaving from the airport, a resume step comes first, then a
                        // check-in step built with the true flags. The check-in step is added only
                        // when the traveller is not already checked in.
                        AirFlightPath flightPath = path.getFlightpath();

                        AirCheckStep checkStep = null;
                        if (park != null) {
                            checkStep = new AirCheckStep(flightPath.getAircheck(), park, true, flightPath.getAlreadycheckedIn(), true);
                        } else {
                            checkStep = new AirCheckStep(flightPath.getAircheck(), flightPath.getAirstoparea(), true, flightPath.getAlreadycheckedIn(), true);

                        }
                        AirResumeStep resumeStep = new AirResumeStep(flightPath, path, parkHere);
                        steps.add(resumeStep);
                        if (!flightPath.getAlreadycheckedIn()) {
                            steps.add(checkStep);
                        }
                    }
                    break;

                case TOD_COLLECTIVE:
                    // A collective on-demand step is built only when the booking, the vehicle
                    // journey and its line are all present. Otherwise step stays null and the path
                    // is dropped.
                    if (path.getBooking() != null && path.getVehiclejourney() != null && path.getVehiclejourney().getLine() != null) {
                        step = new TODStep(
                                path.getCost(), path.getBooking().getDuration(),
                                path.getActions(), path.getOperatorId(),
                                path.getVehiclejourney().getLine()
                        );
                    }
            }

            if (step != null) {
                // A private bike step already received its from and to stops inside
                // setPrivateBikeStep, so they are not set again here.
                if (!(step instanceof PrivateBikeStep)) {
                    step.setFromStop(path.getStart());
                    step.setToStop(path.getEnd());
                }
                step.setMode(Modes.Companion.fromEnum(path.getMode()));
                // Neighbour modes are read from the path list using the current path's index. The
                // next mode stays unset for the last index, and the previous mode for the first.
                if (i < journey.getPaths().size() - 1) {
                    step.setNextMode(Modes.Companion.fromEnum(journey.getPaths().get(i + 1).getMode()));
                }
                if (i >= 1) {
                    step.setPreviousMode(Modes.Companion.fromEnum(journey.getPaths().get(i - 1).getMode()));
                }

                // Both hours default to an empty string, so a path without a date still gets a
                // non-null hour text.
                String departureHourString = "";
                String arrivalHourString = "";
                Date departureHour = path.getDepartureDate();
                Date arrivalHour = path.getArrivalDate();
                if (departureHour != null) {
                    departureHourString = addHsymbol ? DateTools.getHoursWithHSymbol(departureHour) : DateTools.getHours(departureHour);
                }
                if (arrivalHour != null)
                    arrivalHourString = addHsymbol ? DateTools.getHoursWithHSymbol(arrivalHour) : DateTools.getHours(arrivalHour);

                step.setDepartureHour(departureHourString);
                step.setArrivalHour(arrivalHourString);
                // arrivalAt takes epoch milliseconds and is left unset when the path has no
                // arrival date.
                if (arrivalHour != null) {
                    step.setArrivalAt(arrivalHour.getTime());
                }
                step.setOrigin(path.getOrigin());
                step.setDuration((int) path.getDuration());
                // editable is the inverse of the flag. For example, passing
                // shouldConsumeHalfHours=true gives editable=false.
                step.setEditable(!shouldConsumeHalfHours);
                if (tripParameter != null) {
                    // Without a trip parameter, the step keeps its default accessibility-display
                    // setting.
                    step.setDisplayAccessibilies(tripParameter.shouldDisplayAccessibilityInfoInJourney());
                }
                step.setExitPoint(path.getExitPoint());
                steps.add(step);
            }
            // The index advances for every path, even one that produced no step or several, so it
            // stays aligned with the path list rather than the step list.
            i++;
        }
        // The first and last steps are marked on the final list, including any airport steps. An
        // empty result gets no marks.
        if (!steps.isEmpty()) {
            steps.get(0).setFirstStep(true);
            steps.get(steps.size() - 1).setLastStep(true);
        }
        return steps;
    }

    /**
     * Copies vehicle journey, stop and shape data onto the step. The vehicle journey, start, end,
     * stop points and route projections are all read without null checks.
     */
    private static void setPTStepData(Path path, PTStep stepPT) {
        stepPT.setVehiclejourneyid(path.getVehiclejourney().getId());
        stepPT.setLineMobilityfacility(path.getVehiclejourney().getLineMobilityfacility());
        stepPT.setName(path.getVehiclejourney().getName());
        stepPT.setDestinationDisplay(path.getVehiclejourney().getDestinationdisplay());
        stepPT.setDirection(path.getVehiclejourney().getDirection());
        stepPT.setDepartureStation(path.getStart().getName());
        stepPT.setDepartureStopAreaId(path.getStart().getStopareaid());
        stepPT.setDepartureStopAreaLat(path.getStart().getLat());
        stepPT.setDepartureStopAreaLon(path.getStart().getLon());
        stepPT.setArrivalStation(path.getEnd().getName());
        stepPT.setArrivalStopAreaId(path.getEnd().getStopareaid());
        Line line = path.getVehiclejourney().getLine();
        if (line != null) {
            // This writes the vehicle journey's colours onto the Line object taken from the path,
            // so later readers of that same Line also see these colours.
            line.setColor(path.getVehiclejourney().getColor());
            line.setTextcolor(path.getVehiclejourney().getTextColor());
            stepPT.setLine(line);
        }
        // The stop points are copied into a fresh list, which avoids sharing the path's collection
        // with the step.
        ArrayList<Stop> stops = new ArrayList<>();
        stops.addAll(path.getStoppoints());
        stepPT.setSteps(stops);
        // Accessibility comes from the app-wide line manager, not from the path. If that manager
        // does not know the line, PMR is left unset. If the line has no mobility facility, PMR is
        // set to false.
        Line lineFromLineManager = line != null ? Contents.get().getLineManager().getLineById(line.getId()) : null;
        if (lineFromLineManager != null) {
            if (lineFromLineManager.getMobilityfacility() != null) {
                stepPT.setPmr(lineFromLineManager.getMobilityfacility().isPmr());
            } else {
                stepPT.setPmr(false);
            }
        }
        if (path.getRouteProjections().length > 0) {
            stepPT.setRouteProjection(path.getRouteProjections());
        }
        stepPT.setDisruptions(path.getDisruptions());
        stepPT.setActions(path.getActions());
    }

    /**
     * Fills a driving step with its shape, distance, indications, traffic delta and extended-shape
     * sections. Each of these is optional except distance.
     */
    private static void setCarStep(Context context, Path path, CarStep stepCar) {
        if (path.hasShape()) {
            stepCar.setRouteProjection(path.getRouteProjections());
        }
        stepCar.setDistance((int) path.getDistance());
        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            stepCar.setIndications(indications);
        }

        // A negative difference means traffic makes the trip longer. For example, a duration of
        // 600 against a traffic duration of 900 gives −300, which takes the "+ " branch with 300
        // formatted. A positive difference gives a "-" prefix, and zero sets no traffic text.
        Long differenceDuration = (path.getDuration() - path.getDurationTraffic());
        if (differenceDuration < 0) {
            stepCar.setinfosTraffic("+ " + FormatTools.formatMinutes(Math.abs(differenceDuration), context.getString(R.string.suffix_unit_hour)) + " " + context.getString(R.string.suffix_unit_minutes));
        } else if (differenceDuration > 0) {
            stepCar.setinfosTraffic("-" + FormatTools.formatMinutes(Math.abs(differenceDuration), context.getString(R.string.suffix_unit_hour)) + " " + context.getString(R.string.suffix_unit_minutes));
        }
        if (path.getExtendedShape() != null) {
            stepCar.setSectionInfos(path.getExtendedShape().getSectionInfos());
            stepCar.setDistances(path.getExtendedShape().getDistances());
        }
    }

    /**
     * Fills a ride-sharing step from the path's first user journey and the journey-level operator.
     */
    private static void setRideSharingStep(Journey journey, Path path, RideSharingStep stepRideSharing) {
        if (path.hasShape()) {
            stepRideSharing.setRouteProjection(path.getRouteProjections());
        }
        stepRideSharing.setDistance((int) path.getDistance());
        List indications = path.getIndications();
        stepRideSharing.setModeColor(ModesKt.getColorRes(Modes.valueOf(path.getMode())));

        // get(0) throws if the path has no user journeys, so at least one is required. Only the
        // first one is used.
        UserJourney userJourney = path.getUserjourneys().get(0);
        stepRideSharing.setUserJourney(userJourney);
        // The seat count is copied only when both the user journey and its vehicle are present.
        if (userJourney != null && userJourney.getVehicle() != null)
            stepRideSharing.setAvailableSeats(userJourney.getVehicle().getAvailableseats());

        stepRideSharing.setRidesharingOperator(journey.getRidesharingOperator());
        stepRideSharing.setActions(path.getActions());
        stepRideSharing.setOperatorId(path.getOperatorId());
        stepRideSharing.setOrigin(path.getOrigin());
    }

    /**
     * Copies the rental, station, cost, actions and start point from the path. Indications are set
     * only when non-empty.
     */
    private static void setCarRentalStep(Context context, Path path, CarRentalStep stepCarRental) {
        stepCarRental.setDistance((int) path.getDistance());
        stepCarRental.setCarRental(path.getCarRental());
        stepCarRental.setCarRentalStation(path.getCarRentalStation());
        stepCarRental.setCost(path.getCost());
        stepCarRental.setModeColor(ModesKt.getColorRes(Modes.valueOf(path.getMode())));
        stepCarRental.setActions(path.getActions());
        stepCarRental.setStartPoint(path.getStart());
        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            stepCarRental.setIndications(indications);
        }
    }

    /**
     * Copies the ride-hail info, cost and actions from the path. The shape and indications are set
     * only when present.
     */
    private static void setVtcStep(Context context, Path path, VtcStep stepVTC) {
        if (path.hasShape()) {
            stepVTC.setRouteProjection(path.getRouteProjections());
        }
        stepVTC.setDistance((int) path.getDistance());
        stepVTC.setVtcInfo(path.getVtcInfo());
        stepVTC.setCost(path.getCost());
        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            stepVTC.setIndications(indications);
        }
        stepVTC.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(path.getMode())));
        stepVTC.setActions(path.getActions());
    }

    /**
     * The list parameter holds all the journey's paths. It is scanned to find vehicle information
     * held on check-in or information paths other than this one.
     */
    private static void setFreeFloatingVehicleStep(List<Path> journey, Path path, FreeFloatingVehicleStep stepFreeFloating) {
        if (path.hasShape()) {
            stepFreeFloating.setEncodedshapes(path.getRouteProjections());
        }

        stepFreeFloating.setDistance((int) path.getDistance());

        //goes through all the paths to search the freefloating information
        for (Path item : journey) {
            if (item.getMode().equals(Modes.FREEFLOATINGVEHICLECHECKIN.getMode())
                    || item.getMode().equals(Modes.FREEFLOATINGVEHICLEINFORMATION.getMode())) {
                stepFreeFloating.setFreeFloatingInfo(item.getFreeFloatingVehicleInformation());

                if (item.getActions() != null && !item.getActions().isEmpty()) {
                    stepFreeFloating.setActions(item.getActions());
                }
            }
        }
        stepFreeFloating.setCost(path.getCost());
        // The mode set here is later set again by buildSteps using fromEnum. The colour, however,
        // keeps this nullable lookup.
        Modes modes = Modes.Companion.fromEnumNullable(path.getMode());
        stepFreeFloating.setMode(modes);
        stepFreeFloating.setModeColor(ModesKt.getColorRes(modes));

        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            stepFreeFloating.setIndications(indications);
        }
    }

    /**
     * Fills an airport car-park step. The path's start is read without a null check. Availability,
     * price, info and walking times are copied only when a journey park exists.
     */
    private static void stepAirPark(Context context, Park park, Path path, AirParkStep stepAirPark) {

        stepAirPark.setParkName((path.getStart().getName()));
        // Unlike park-and-ride, the duration here goes through FormatTools with the localized hour
        // suffix before " min" is appended.
        stepAirPark.setTotalTime(FormatTools.formatMinutes(path.getDuration(), context.getString(R.string.suffix_unit_hour))
                + " min");
        stepAirPark.setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));

        if (park != null) {
            stepAirPark.setAvailability(park.getAvailability());
            stepAirPark.setCapacity(park.getCapacity());
            stepAirPark.setAvailableParks(park.getAvailableparks());
            stepAirPark.setPriceinfo(park.getPriceinfo());
            stepAirPark.setGeneralinfo(park.getGeneralinfo());
            stepAirPark.setTimetocheck(park.getTimetocheck());
            stepAirPark.setTimetosecurity(park.getTimetosecurity());
        }
    }

    /**
     * Fills a car-park step. The name is optional, and the park details are copied only when the
     * journey has a park.
     */
    private static void setParkStep(Context context, Park park, Path path, ParkStep stepPark) {
        if (path.getStart() != null) {
            stepPark.setParkName((path.getStart().getName()));
        }
        stepPark.setTotalTime(FormatTools.formatMinutes(path.getDuration(), context.getString(R.string.suffix_unit_hour)) + " min");
        stepPark.setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));
        if (park != null) {
            // This stores the path's actions on the journey-wide park object itself. That same
            // instance is handed to the AIRPORT and AIRPARK cases of the same journey.
            park.setActions(path.getActions());
            stepPark.setAvailability(park.getAvailability());
            stepPark.setCapacity(park.getCapacity());
            stepPark.setAvailableParks(park.getAvailableparks());
            stepPark.setPark(park);
        }
    }

    /**
     * Sets the from and to stops itself, which is why buildSteps skips them for this type.
     */
    private static void setPrivateBikeStep(Path path, PrivateBikeStep stepPrivateBike) {
        stepPrivateBike.setFromStop(path.getStart());
        stepPrivateBike.setToStop(path.getEnd());
        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            stepPrivateBike.setFirstIndication(indications.get(0).getInstruction());
            stepPrivateBike.setIndications(indications);
            // The arrival bike park is attached only inside the indications check. A path with no
            // indications never gets it, even when one exists.
            if (path.getArrivalBikePark() != null)
                stepPrivateBike.setArrivalBikePark(path.getArrivalBikePark());
        }

        if (path.getExtendedShape() != null) {
            stepPrivateBike.setSectionInfos(path.getExtendedShape().getSectionInfos());
            stepPrivateBike.setDistances(path.getExtendedShape().getDistances());
        }

        if (path.hasShape()) {
            stepPrivateBike.setRouteProjection(path.getRouteProjections());
        }

        if (path.getElevation() != null) {
            stepPrivateBike.setElevation(path.getElevation());
        }
        stepPrivateBike.setDistance((int) path.getDistance());
    }

    /**
     * Same fill as the private bike step, but without stops or an arrival bike park, and with a
     * mode colour.
     */
    private static void setBikeStep(Path path, BikeStep stepBike) {
        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            stepBike.setFirstIndication(indications.get(0).getInstruction());
            stepBike.setIndications(indications);
        }

        if (path.hasShape()) {
            stepBike.setRouteProjection(path.getRouteProjections());
        }

        if (path.getExtendedShape() != null) {
            stepBike.setSectionInfos(path.getExtendedShape().getSectionInfos());
            stepBike.setDistances(path.getExtendedShape().getDistances());
        }

        if (path.getElevation() != null) {
            stepBike.setElevation(path.getElevation());
        }

        stepBike.setDistance((int) path.getDistance());
        stepBike.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(path.getMode())));
    }

    /**
     * Returns the first path whose mode string equals the ride-sharing mode, or null when the
     * journey has none.
     */
    public static Path rideSharingPathAvailable(Journey journey) {
        for (Path path : journey.getPaths()) {
            if (path.getMode().equals(Modes.RIDESHARING.getMode()))
                return path;
        }
        return null;
    }

    /**
     * Unlike buildSteps, this sets no hours, neighbour modes, or first and last flags. It copies
     * times, shapes, endpoints, duration and distance as given.
     */
    public static List<Step> buildStep(List<JourneyStep> jsteps, LineManager manager) {
        final List<Step> steps = new ArrayList<>();
        for (JourneyStep jstep : jsteps) {

            switch (jstep.getMode()) {
                case TRAIN:
                case COACH:
                case FUNICULAR:
                case METRO:
                case RER:
                case RAILSHUTTLE:
                case BUS:
                case TRAMWAY:
                case FERRY:
                    PTStep stepPT = new PTStep();
                    // setData to PtStep
                    stepPT.setMode(jstep.getMode());
                    stepPT.setDeparture(jstep.getDeparture());
                    stepPT.setArrival(jstep.getArrival());
                    // The same encoded shapes serve both as the step's shapes and as its route
                    // projection.
                    stepPT.setEncodedshapes(jstep.getEncodedshapes());
                    stepPT.setRouteProjection(jstep.getEncodedshapes());
                    stepPT.setFrom(jstep.getFrom());
                    stepPT.setTo(jstep.getTo());
                    stepPT.setDuration(jstep.getDuration());
                    stepPT.setDistance(jstep.getDistance());
                    setVehicleJourneyOrLineInfo(jstep, stepPT, manager);

                    steps.add(stepPT);
                    break;
                default:
                    // Every mode other than public transport becomes a bare Step carrying only the
                    // common fields.
                    final Step udstep = new Step();
                    //set data to Step
                    udstep.setMode(jstep.getMode());
                    udstep.setDeparture(jstep.getDeparture());
                    udstep.setArrival(jstep.getArrival());
                    udstep.setEncodedshapes(jstep.getEncodedshapes());
                    udstep.setFrom(jstep.getFrom());
                    udstep.setTo(jstep.getTo());
                    udstep.setDuration(jstep.getDuration());
                    udstep.setDistance(jstep.getDistance());
                    steps.add(udstep);
                    break;
            }
        }
        return steps;
    }

    /**
     * The line is resolved first from the vehicle id. The vehicle journey's line id is tried only
     * if that gave no line, and the resolved line is never overwritten.
     */
    private static void setVehicleJourneyOrLineInfo(JourneyStep jstep, PTStep step, LineManager manager) {
        if (jstep.getVehicle() != null) {
            Line line = manager.getLineById(jstep.getVehicle().id);
            if (line != null) {
                step.setLine(line);
            }
        }
        if (jstep.getVehicleJourneyInfo() != null) {
            VehicleJourneyInfo vehicleJourneyInfo = jstep.getVehicleJourneyInfo();
            if (step.getLine() == null) {
                Line line = manager.getLineById(jstep.getVehicleJourneyInfo().getLineId());
                if (line != null) {
                    step.setLine(line);
                }
            }
            // Whenever vehicle journey info exists, the step's stop list is set, to an empty list
            // if there are no stops. With no info at all, it is not touched.
            if (vehicleJourneyInfo.hasStops()) {
                step.setSteps(vehicleJourneyInfo.getStops());
            } else {
                step.setSteps(new ArrayList<Stop>());
            }
        }
    }
}
