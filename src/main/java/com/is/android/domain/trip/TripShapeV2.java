/*
 * Turns a list of trip steps into map drawing data and carries it through a Parcel. buildShape
 * walks the steps once and sorts each step's decoded points into per-mode polyline lists, a
 * transit map keyed by line and colour, per-section extended paths and TOD polylines. It also
 * collects markers for stops, parks, stations and vehicles, and builds one combined point list. A
 * boolean flag makes later buildShape calls do nothing until reset clears every collection.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.domain.network.location.stop.Stop;
import com.is.android.domain.trip.results.pathinfo.cyclability.SectionInfo;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.ExtendedInfoStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleInformationStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.Step;
import com.is.android.domain.trip.results.step.TODStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.MapBitmapDescriptorTools;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineData;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Getters return the live collections rather than copies, so callers see later changes to them,
 * including the clearing done by reset.
 */
public class TripShapeV2 implements Parcelable {

    /**
     * Joins a transit line's id and colour value into a pathsPointsTC key, so line id A with
     * colour B gives the key A##B.
     */
    public static final String TC_KEY_SEPARATOR = "##";
    /**
     * Markers to put on the map: coloured stop dots, intermediate transit stops, mode icons for
     * parks, stations and vehicles, and the start and end pins.
     */
    private List<MarkerOptions> pathFullPoints = new ArrayList<>();
    /**
     * Transit polylines keyed by line id and colour; buildShape appends the points of every step
     * that maps to the same key onto one entry.
     */
    private HashMap<String, ParcelableArrayListLatLng> pathsPointsTC = new HashMap<>();
    /**
     * Decoded section shapes for bike-like and car steps that carry section infos; the
     * LinkedHashMap keeps sections in insertion order, and an equal SectionInfo key replaces the
     * earlier value.
     */
    private LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> extendedPathPoints = new LinkedHashMap<>();
    /**
     * Flat list of every section info seen across all steps, in step order.
     */
    private List<SectionInfo> extendedPathSectionInfos = new ArrayList<>();
    private List<ParcelableArrayListLatLng> pathsPointsWalk = new ArrayList<>();
    /**
     * These fields are created in both constructors and in reset rather than at declaration, so
     * every path that builds an instance gives them a list.
     */
    private List<ParcelableArrayListLatLng> pathsPointsExitDirection;
    private List<ParcelableArrayListLatLng> pathsPointsBike;
    private List<ParcelableArrayListLatLng> pathsPointsCar;
    private List<ParcelableArrayListLatLng> pathsPointsFlight;
    private List<PolylineData> pathPointsTOD;
    /**
     * Every point drawn for the trip, including transit stop positions, plus the departure and
     * arrival positions when those are added; containsLocation tests against it.
     */
    private ParcelableArrayListLatLng fullPoints;
    /**
     * Set once buildShape has processed a step list; while it is true, buildShape returns without
     * changing anything.
     */
    private boolean shapeLoaded;


    /**
     * Parcelable factory that rebuilds instances through the private Parcel constructor.
     */
    public static final Creator<TripShapeV2> CREATOR = new Creator<TripShapeV2>() {
        @Override
        public TripShapeV2 createFromParcel(Parcel in) {
            return new TripShapeV2(in);
        }

        @Override
        public TripShapeV2[] newArray(int size) {
            return new TripShapeV2[size];
        }
    };

    public TripShapeV2() {
        pathsPointsExitDirection = new ArrayList<>();
        pathsPointsBike = new ArrayList<>();
        pathsPointsCar = new ArrayList<>();
        pathsPointsFlight = new ArrayList<>();
        pathPointsTOD = new ArrayList<>();
        fullPoints = new ParcelableArrayListLatLng();
        shapeLoaded = false;
    }

    /**
     * Collections must exist before reading because readList and readMap append into the given
     * objects; the read order mirrors writeToParcel exactly, and any mismatch would feed one
     * field's data into another.
     */
    private TripShapeV2(Parcel in) {
        pathsPointsBike = new ArrayList<>();
        pathsPointsCar = new ArrayList<>();
        pathsPointsFlight = new ArrayList<>();
        pathPointsTOD = new ArrayList<>();
        fullPoints = new ParcelableArrayListLatLng();
        pathsPointsExitDirection = new ArrayList<>();
        in.readList(pathFullPoints, MarkerOptions.class.getClassLoader());
        in.readList(pathsPointsFlight, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsWalk, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsCar, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsBike, ParcelableArrayListLatLng.class.getClassLoader());
        in.readMap(pathsPointsTC, ParcelableArrayListLatLng.class.getClassLoader());
        in.readMap(extendedPathPoints, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(extendedPathSectionInfos, SectionInfo.class.getClassLoader());
        in.readList(fullPoints, ParcelableArrayListLatLng.class.getClassLoader());
        in.readList(pathsPointsExitDirection, ParcelableArrayListLatLng.class.getClassLoader());
        // The flag is stored as 1 or 0 and sits between the exit-direction list and the TOD list,
        // matching its position in writeToParcel.
        shapeLoaded = in.readInt() == 1;
        in.readList(pathPointsTOD, PolylineData.class.getClassLoader());
    }

    /**
     * Builds all shape data from the steps only when the shape is not yet loaded and a context is
     * given; otherwise it leaves state as is, so a second call with new steps needs reset first.
     * Null or empty steps only log a warning.
     */
    public void buildShape(Context context, List<Step> steps, boolean keepInteractiveStops, boolean cameraHasMoved) {
        // Cache handed to getBitmapDescriptor so transit steps in this one call can share
        // descriptors; it is discarded when the method returns.
        HashMap<String, BitmapDescriptor> bitmaps = new HashMap<>();

        if (steps == null || steps.isEmpty()) {
            Timber.w(new Exception("steps null"));
            return;
        }

        if (!shapeLoaded && context != null) {
            // Indices of the first and last steps, used for the start and end pins; with 5 steps,
            // from is 0 and arrival is 4.
            int from = 0;
            int arrival = steps.size() - 1;
            ParcelableArrayListLatLng list;
            for (Step step : steps) {
                // Mode icon looked up for every step; it can be null, which is why several marker
                // branches check it before converting it to a bitmap.
                LayerDrawable icon = ModesKt.getDrawableMap(step.getMode(), context);
                switch (step.getMode()) {
                    case WALK:
                        // Walk steps get no dots, because addPathDepartureArrivalStops returns
                        // early for WALK, so the colour passed here has no effect.
                        addPathDepartureArrivalStops(context, step, Color.BLACK);

                        list = buildPointsForDraw(step, step.getRouteProjection());
                        pathsPointsWalk.add(list);

                        fullPoints.addAll(list);
                        break;
                    case BUS:
                    case RER:
                    case METRO:
                    case FERRY:
                    case FUNICULAR:
                    case RAILSHUTTLE:
                    case TRAIN:
                    case LOCALTRAIN:
                    case TRAMWAY:
                    case COACH:
                    case AERIALLIFT:
                        // Points go into fullPoints for any transit mode, but only PTStep
                        // instances also get markers and a pathsPointsTC entry.
                        ParcelableArrayListLatLng points = buildPointsForDraw(step, step.getRouteProjection());
                        fullPoints.addAll(points);
                        if (step instanceof PTStep) {
                            PTStep ptStep = (PTStep) step;
                            addPathDepartureArrivalStops(context, step, ptStep.getLineColorToDisplay());
                            BitmapDescriptor bitmapDescriptor = MapBitmapDescriptorTools.getBitmapDescriptor(context, bitmaps, keepInteractiveStops, step);
                            for (Stop steppoint : ptStep.getSteps()) {
                                // A stop is skipped when either coordinate is exactly 0, so it
                                // gets neither a marker nor a fullPoints entry.
                                if (steppoint.getPosition().latitude != 0 && steppoint.getPosition().longitude != 0) {
                                    pathFullPoints.add(MapTools.getMarkerItemFromStop(steppoint, bitmapDescriptor));
                                    fullPoints.add(steppoint.getPosition());
                                }
                            }
                            // Steps on the same line with the same colour share a key; two such
                            // steps with 10 and 6 points end up as one 16-point polyline.
                            String key = ptStep.getLine().getId() + TC_KEY_SEPARATOR + ptStep.getLine().getColoururl();
                            if (pathsPointsTC.containsKey(key)) {
                                ParcelableArrayListLatLng previousList = pathsPointsTC.get(key);
                                previousList.addAll(points);
                                pathsPointsTC.put(key, previousList);
                            } else {
                                pathsPointsTC.put(key, points);
                            }
                        }
                        break;
                    case RIDESHARING:
                        list = buildPointsForDraw(step, step.getRouteProjection());
                        fullPoints.addAll(list);

                        pathsPointsCar.add(list);
                        break;
                    case PBIKE:
                    case BIKE:
                    case SCOOTER:
                    case KICKSCOOTER:
                        // With section infos, the step's geometry comes from its per-section
                        // shapes and is not added to pathsPointsBike; the rebuilt concatenation
                        // only feeds fullPoints.
                        if (step instanceof ExtendedInfoStep) {
                            ExtendedInfoStep extendedInfoStep = (ExtendedInfoStep) step;
                            if (extendedInfoStep.getSectionInfos() != null) {
                                // Section infos accumulate across all bike-like steps, while the
                                // rebuilt list walks only this step's sections, so each step's
                                // points are added to fullPoints once.
                                extendedPathSectionInfos.addAll(extendedInfoStep.getSectionInfos());
                                extendedPathPoints.putAll(buildExtendedPointsForDraw(extendedInfoStep));
                                ParcelableArrayListLatLng rebuild = new ParcelableArrayListLatLng();
                                for (SectionInfo sectionInfo : extendedInfoStep.getSectionInfos()) {
                                    // The lookup uses SectionInfo equality, and a section with no
                                    // entry adds no points.
                                    List<ParcelableArrayListLatLng> parcelableArrayListLatLngs = extendedPathPoints.get(sectionInfo);
                                    if (parcelableArrayListLatLngs != null) {
                                        for (ParcelableArrayListLatLng it : parcelableArrayListLatLngs) {
                                            rebuild.addAll(it);
                                        }
                                    }
                                }
                                list = rebuild;
                            } else {
                                list = buildPointsForDraw(step, step.getRouteProjection());
                                pathsPointsBike.add(list);
                            }

                        } else if (step instanceof FreeFloatingVehicleStep) {
                            // A free-floating vehicle gets a marker at its start position drawn
                            // from its mode icon, and its route still goes to the bike polylines.
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(step.getMode(), context)))));
                            list = buildPointsForDraw(step, step.getRouteProjection());
                            pathsPointsBike.add(list);
                        } else {
                            list = buildPointsForDraw(step, step.getRouteProjection());
                            pathsPointsBike.add(list);
                        }
                        fullPoints.addAll(list);
                        break;
                    case CAR:
                    case CARRENTAL:
                    case VTC:
                        // A CarStep with section infos goes through the same per-section path as
                        // ExtendedInfoStep, so CarStep can be passed to
                        // buildExtendedPointsForDraw; otherwise its route goes to pathsPointsCar.
                        if (step instanceof CarStep) {
                            CarStep carStep = (CarStep) step;
                            if (carStep.getSectionInfos() != null) {
                                // Like the bike branch, this appends the car step's sections to
                                // the accumulated section list and rebuilds only from this step's
                                // own sections.
                                extendedPathSectionInfos.addAll(carStep.getSectionInfos());
                                extendedPathPoints.putAll(buildExtendedPointsForDraw(carStep));
                                ParcelableArrayListLatLng rebuild = new ParcelableArrayListLatLng();
                                for (SectionInfo sectionInfo : carStep.getSectionInfos()) {
                                    List<ParcelableArrayListLatLng> parcelableArrayListLatLngs = extendedPathPoints.get(sectionInfo);
                                    if (parcelableArrayListLatLngs != null) {
                                        for (ParcelableArrayListLatLng it : parcelableArrayListLatLngs) {
                                            rebuild.addAll(it);
                                        }
                                    }
                                }
                                list = rebuild;
                            } else {
                                list = buildPointsForDraw(step, step.getRouteProjection());
                                pathsPointsCar.add(list);
                            }

                        } else {
                            list = buildPointsForDraw(step, step.getRouteProjection());
                            pathsPointsCar.add(list);
                        }
                        fullPoints.addAll(list);
                        break;
                    case GATE:
                        list = buildPointsForDraw(step, step.getRouteProjection());
                        fullPoints.addAll(list);

                        pathsPointsFlight.add(list);
                        break;
                    case PARKANDRIDE:
                    case RSP:
                        // Park-and-ride and similar steps add only a marker at the start position,
                        // and only when a mode icon exists; no polyline is drawn.
                        if (icon != null) {
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                        }
                        break;
                    case AIRPARK:
                    case PARK:
                        // The cast is unconditional, so a PARK or AIRPARK step that is not a
                        // ParkStep throws ClassCastException.
                        ParkStep parkStep = (ParkStep) step;
                        Bitmap iconColorAvailable = null;
                        // A real-time availability icon from the park takes priority; without one,
                        // the generic mode icon is used if present.
                        if (parkStep.getPark().isAvailabilityRealTime()) {
                            iconColorAvailable = parkStep.getPark().getParkIconColor();
                        }
                        if (iconColorAvailable != null) {
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(iconColorAvailable)));
                        } else if (icon != null) {
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                        }
                        break;
                    case BIKESHARINGSTATION:
                        // The cast is unconditional, and the icon is not null-checked here, unlike
                        // the park branches.
                        BikeSharingStationStep bikeStep = (BikeSharingStationStep) step;
                        pathFullPoints.add(MapTools.getMarkerItemFromBikeInfo(context, bikeStep.getBikeSharingStation(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                        break;
                    case RIDESHARINGCHECKIN:
                        if (step.getFromStop() != null && icon != null) {
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                        }
                        break;
                    case RIDESHARINGCHECKOUT:
                        if (step.getToStop() != null && icon != null) {
                            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(icon))));
                        }
                        break;
                    case FREEFLOATINGVEHICLEINFORMATION:
                        if (step.getFromStop() != null) {
                            if (step instanceof FreeFloatingVehicleInformationStep) {
                                FreeFloatingVehicleInformationStep fromStep = (FreeFloatingVehicleInformationStep) step;
                                // The icon comes from the vehicle information's own mode rather
                                // than from the step's mode.
                                Modes modes = Modes.Companion.fromEnum(fromStep.getFreeFloatingVehicleInformation().getMode());
                                pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(modes, context)))));
                            }
                        }
                        break;
                    case TOD:
                        String[] extendedPath = step.getRouteProjection();
                        // Uses the route projection when it has entries; otherwise it falls back
                        // to a straight two-point line between the stops. When a stop is missing,
                        // that fallback is an empty array, which makes buildPointsForDraw use its
                        // own fallback.
                        String[] finalPath = (extendedPath != null && extendedPath.length != 0) ? extendedPath : getDirectPath(step);
                        list = buildPointsForDraw(step, finalPath);
                        fullPoints.addAll(list);
                        int defaultTodColor = ContextCompat.getColor(context, R.color.mode_tod);
                        if (step instanceof TODStep) {
                            TODStep todStep = (TODStep) step;
                            // The line colour is parsed with the default TOD colour as fallback,
                            // so a missing or unparsable value keeps the default.
                            defaultTodColor = StringsKt.parseColor(todStep.getLine().getColoururl(), ContextCompat.getColor(context, R.color.mode_tod));
                        }
                        PolylineData polylineData = new PolylineData(defaultTodColor, list);
                        pathPointsTOD.add(polylineData);
                        break;
                    default:
                        break;
                }
            }

            // Marked loaded even when no step produced any points, so later calls with a new list
            // are ignored until reset.
            shapeLoaded = true;

            // Start and end pins are only added when the caller reports that the camera has moved.
            if (cameraHasMoved) {
                addDepartureArrivalPoint(context, steps.get(from).getFrom(), steps.get(arrival));
            }
        }
    }

    /**
     * Adds a dot marker at a step's start and end, sized 18 dp converted to pixels and tinted with
     * the line colour; one descriptor is reused for both ends, and a missing end is skipped.
     */
    private void addPathDepartureArrivalStops(Context context, Step step, int colorLine) {
        if (context == null) {
            return;
        }
        if (step.getMode() == Modes.WALK) {
            return;
        }
        BitmapDescriptor dot = BitmapDescriptorFactory.fromBitmap(MapTools.getColoredMarkerBitmap(context.getResources(), colorLine, (int) Tools.convertDpToPixel(18, context)));

        if (step.getFrom() != null) {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getFrom(), dot));
        }
        if (step.getTo() != null) {
            pathFullPoints.add(MapTools.getMarkerItemFromStop(step.getTo(), dot));
        }
    }

    /**
     * Start and end pins get zIndex 1, which raises them above the other markers. For an
     * AirGateStep, the end pin goes on the source airport of its path, while fullPoints still uses
     * the step's destination. The departure position is inserted at index 0 and the arrival
     * appended, so fullPoints begins and ends at the trip ends.
     */
    private void addDepartureArrivalPoint(Context context, Stop departureStop, Step arrivalStep) {
        int markerSize = Math.round(context.getResources().getDimension(R.dimen.map_startend_marker_size));
        pathFullPoints.add(MapTools.getMarkerItemFromStop(context, departureStop, R.drawable.ic_place_start_24dp, markerSize).zIndex(1f));

        Stop stop;
        if (arrivalStep instanceof AirGateStep) {
            stop = ((AirGateStep) arrivalStep).getPathSrc().getAirport();
        } else {
            stop = arrivalStep.getTo();
        }
        pathFullPoints.add(MapTools.getMarkerItemFromStop(context, stop, R.drawable.ic_place_end_24dp, markerSize)
                .anchor(0.5f, 0.5f).zIndex(1f));

        if (departureStop != null) {
            fullPoints.add(0, departureStop.getPosition());
        }
        if (arrivalStep.getTo() != null) {
            fullPoints.add(arrivalStep.getTo().getPosition());
        }
    }

    /**
     * Decodes each encoded string and concatenates the results, so strings decoding to 3 and 4
     * points give 7. With no projection, a PTStep falls back to its stop positions, and any other
     * step yields an empty list.
     */
    private ParcelableArrayListLatLng buildPointsForDraw(Step step, String[] routeProjection) {
        ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();
        if (routeProjection != null && routeProjection.length > 0) {
            for (String hashPoints : routeProjection) {
                points.addAll(MapTools.decode(hashPoints));
            }
        } else {
            if (step instanceof PTStep) {
                for (Stop s : ((PTStep) step).getSteps()) {
                    points.add(s.getPosition());
                }
            }
        }
        return points;
    }

    /**
     * Builds one entry per section, each holding a single list decoded from that section's shape,
     * in the order the step lists its sections.
     */
    private LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> buildExtendedPointsForDraw(ExtendedInfoStep step) {
        LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> result = new LinkedHashMap<>();
        for (SectionInfo sectionInfo : step.getSectionInfos()) {
            List<ParcelableArrayListLatLng> points = new ArrayList<>();
            // Wraps the single shape in an array so the section reuses buildPointsForDraw's
            // decoding.
            String[] routeProjection = new String[]{sectionInfo.getShape()};
            points.add(buildPointsForDraw(step, routeProjection));
            result.put(sectionInfo, points);
        }
        return result;
    }

    public List<MarkerOptions> getPathFullPoints() {
        return pathFullPoints;
    }

    public ParcelableArrayListLatLng getFullPoints() {
        return fullPoints;
    }

    /**
     * Exposes the transit map through the Map interface but still by reference.
     */
    public Map<String, ParcelableArrayListLatLng> getPathsPointsTC() {
        return pathsPointsTC;
    }

    public LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> getExtendedPathPoints() {
        return extendedPathPoints;
    }

    public List<SectionInfo> getExtendedPathSectionInfos() {
        return extendedPathSectionInfos;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsFlight() {
        return pathsPointsFlight;
    }

    /**
     * Setters replace the field reference; a later reset clears whatever list was set here, or
     * creates a new one if null was set.
     */
    public void setPathsPointsFlight(List<ParcelableArrayListLatLng> pathsPointsFlight) {
        this.pathsPointsFlight = pathsPointsFlight;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsCar() {
        return pathsPointsCar;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsWalk() {
        return pathsPointsWalk;
    }

    public void setPathsPointsWalk(List<ParcelableArrayListLatLng> pathsPointsWalk) {
        this.pathsPointsWalk = pathsPointsWalk;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsExitDirection() {
        return pathsPointsExitDirection;
    }

    public List<ParcelableArrayListLatLng> getPathsPointsBike() {
        return pathsPointsBike;
    }

    public void setPathsPointsBike(List<ParcelableArrayListLatLng> pathsPointsBike) {
        this.pathsPointsBike = pathsPointsBike;
    }

    /**
     * Overwrites any entry under the same key, unlike buildShape, which appends to an existing
     * entry.
     */
    public void addPathPointTC(String identifier, ParcelableArrayListLatLng points) {
        pathsPointsTC.put(identifier, points);
    }

    public void setPathsPointsCar(List<ParcelableArrayListLatLng> pathsPointsCar) {
        this.pathsPointsCar = pathsPointsCar;
    }

    public List<ParcelableArrayListLatLng> getPathPointsCar() {
        return pathsPointsCar;
    }

    public List<PolylineData> getPathPointsTOD() {
        return pathPointsTOD;
    }

    public void setPathPointsTOD(List<PolylineData> pathPointsTOD) {
        this.pathPointsTOD = pathPointsTOD;
    }

    public boolean shapeLoadedFromJourney() {
        return shapeLoaded;
    }

    /**
     * Delegates to MapTools with every collected point, so the result depends on buildShape (and
     * reset) having run.
     */
    public boolean containsLocation(LatLng position) {
        return MapTools.containsLocation(position, fullPoints);
    }

    /**
     * Clears or recreates every collection and marks the shape unloaded so buildShape will
     * rebuild.
     */
    public void reset() {
        // Existing collections are cleared in place, so references obtained earlier through
        // getters are emptied too; null fields, which setters allow, are replaced with new empty
        // ones.
        if (pathFullPoints != null) {
            pathFullPoints.clear();
        } else {
            pathFullPoints = new ArrayList<>();
        }
        if (pathsPointsExitDirection != null) {
            pathsPointsExitDirection.clear();
        } else {
            pathsPointsExitDirection = new ArrayList<>();
        }
        if (fullPoints != null) {
            fullPoints.clear();
        } else {
            fullPoints = new ParcelableArrayListLatLng();
        }
        if (pathsPointsBike != null) {
            pathsPointsBike.clear();
        } else {
            pathsPointsBike = new ArrayList<>();
        }
        if (pathsPointsTC != null) {
            pathsPointsTC.clear();
        } else {
            pathsPointsTC = new HashMap<>();
        }
        if (pathsPointsWalk != null) {
            pathsPointsWalk.clear();
        } else {
            pathsPointsWalk = new ArrayList<>();
        }
        if (pathsPointsCar != null) {
            pathsPointsCar.clear();
        } else {
            pathsPointsCar = new ArrayList<>();
        }
        if (extendedPathPoints != null) {
            extendedPathPoints.clear();
        } else {
            extendedPathPoints = new LinkedHashMap<>();
        }
        if (extendedPathSectionInfos != null) {
            extendedPathSectionInfos.clear();
        } else {
            extendedPathSectionInfos = new ArrayList<>();
        }
        if (pathsPointsFlight != null) {
            pathsPointsFlight.clear();
        } else {
            pathsPointsFlight = new ArrayList<>();
        }
        // Clearing the flag lets the next buildShape call with a context rebuild everything.
        shapeLoaded = false;
        if (pathPointsTOD != null) {
            pathPointsTOD.clear();
        } else {
            pathPointsTOD = new ArrayList<>();
        }
    }

    /**
     * Encodes a straight line from the start stop's coordinates to the end stop's with PolyUtil,
     * as a single encoded string; if either stop is missing, it returns an empty array.
     */
    private String[] getDirectPath(Step step) {
        if (step.getFromStop() != null && step.getToStop() != null) {
            LatLng fromLoc = new LatLng(step.getFromStop().getLat(), step.getFromStop().getLon());
            LatLng toLoc = new LatLng(step.getToStop().getLat(), step.getToStop().getLon());
            List<LatLng> fromTo = new ArrayList<>();
            fromTo.add(fromLoc);
            fromTo.add(toLoc);
            String encodedDirectRoute = PolyUtil.encode(fromTo);
            return new String[]{encodedDirectRoute};
        }
        return new String[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pathFullPoints);
        dest.writeList(pathsPointsFlight);
        dest.writeList(pathsPointsWalk);
        dest.writeList(pathsPointsCar);
        dest.writeList(pathsPointsBike);
        dest.writeMap(pathsPointsTC);
        dest.writeMap(extendedPathPoints);
        dest.writeList(extendedPathSectionInfos);
        dest.writeList(fullPoints);
        dest.writeList(pathsPointsExitDirection);
        dest.writeInt(shapeLoaded ? 1 : 0);
        dest.writeList(pathPointsTOD);
    }
}
