/*
 * Draws a guided journey's trip shape on a Google map and keeps the camera on what the guidance
 * currently shows. Journey arguments from the shared GuidingViewModel trigger a one-time shape
 * build and drawing, and onMapReady redraws everything through manageMap once the map exists. Step
 * changes frame that step's points, bike navigation progress zooms to the snapped position, and
 * card height changes cap the bottom map padding and then re-centre on the last step after a short
 * debounce. Debug polylines and geofence circles are optional overlays switched on by an activity
 * intent extra, and manageMap restores them after clearing the map.
 */
package com.`is`.android.views.guiding.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.infrastructure.location.toLatLng
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.GuidingViewModel
import com.`is`.android.views.guiding.model.GuidingStep
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.min

class GuidingMapFragment : GenericMapFragment<Any>(), GenericMapFragment.OnGenericMapActions {

    companion object {
        fun newInstance() = GuidingMapFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as owner, so arguments can arrive before the view or
        // map exists; manageMap's null check on getMapView() covers that case.
        sharedViewModel.guidingRoadMapArgs.observe(this, Observer {
            it?.let {
                initFragment(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.generic_map_fragment, container, false).also {
            initViews(it)
        }.let {
            initAndWrapView(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionsContainer()
        setOnActionsListener(this)
        sharedViewModel.currentStep.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Equal steps are ignored, so only a real step change moves the camera.
                if (currentStep != it) {
                    currentStep = it
                    centerOnStep(currentStep)
                }
            }
        })

        sharedViewModel.currentCardHeightVisible.observe(viewLifecycleOwner, Observer {
            it?.let {
                updatePaddingBottom(it)
            }
        })

        bikeGuidingViewModel.itineraryPoints.observe(viewLifecycleOwner, Observer {
            this.itineraryPoints = it
            // Debug lines are drawn only when none are held yet; a later point list replaces the
            // stored points without redrawing.
            if (debugPolyLines == null) {
                drawDebugHighlight(view.context)
            }
        })

        bikeGuidingViewModel.bikeNavigationProgress.observe(viewLifecycleOwner, Observer {
            // A non-null progress zooms to the snapped location, whose two values become latitude
            // and longitude; a null progress falls back to framing the current step.
            it?.let {
                getMapView()?.let { mapView ->
                    MapTools.zoomToPosition(
                        LatLng(it.snappedLocation.first.toDouble(), it.snappedLocation.second.toDouble()),
                        mapView,
                        true
                    )
                }
            } ?: run {
                getMapView()?.let { mapView ->
                    sharedViewModel.currentStep.value?.let {
                        centerOnStep(it)
                    }
                }
            }
        })
    }

    /**
     * Bound to the looper of the thread that creates the fragment; it runs the debounced re-centre
     * posted by updatePaddingBottom.
     */
    private val handler = Handler()
    private val sharedViewModel: GuidingViewModel by sharedViewModel()
    private val bikeGuidingViewModel: BikeGuidingViewModel by sharedViewModel()
    private var currentStep: GuidingStep? = null
    /**
     * Upper bound for the bottom map padding, computed by updateGoogleMapPadding; 0 means it has
     * not been computed yet.
     */
    private var maxBottomPadding = 0
    /**
     * Points last framed for a step, reused when a padding change needs the camera re-centred.
     */
    private var lastStepPositions: ArrayList<LatLng>? = null
    private var updatePaddingRunnable: Runnable? = null

    private var debugPolyLines: List<Polyline>? = null
    private var itineraryPoints: List<ParcelableArrayListLatLng>? = null
    private var geofencesCircles: MutableList<Circle> = mutableListOf()
    /**
     * Set by drawPolylineFromData once the shape is on the map; initFragment checks it so
     * arguments do not trigger a second drawing.
     */
    private var shapeDrawn = false

    /**
     * Null when the activity, its intent or the extras are missing, and false when the extras lack
     * the key; only true turns the debug overlays on.
     */
    private val debugHighlight: Boolean? by lazy {
        this@GuidingMapFragment.activity?.intent?.extras?.getBoolean(
            "intent_options_debug_highlight"
        )
    }

    /**
     * Builds the trip shape from the first arguments and draws it unless a drawing already
     * happened.
     */
    private fun initFragment(args: GuidingJourney?) {
        args?.let {
            buildShapesIfNeeded(requireContext())
            if (!shapeDrawn) {
                activity?.let { manageMap(it) }
            }
        }
    }

    /**
     * The map is usable from here, so manageMap clears and redraws the shape, then the debug
     * overlays are added if the intent extra asks for them.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        activity?.let {
            setupUiSettings()
            manageMap(it)
            drawDebugHighlight(it)
            updateDevOptionHighlightGeofences(debugHighlight == true)
        }
    }

    /**
     * Shows the user's location dot only when location permission is held, while hiding the
     * built-in location button and blocking rotate and tilt gestures.
     */
    @SuppressLint("MissingPermission")
    fun setupUiSettings() {
        if (isAdded) {
            getMapView()?.let {
                if (Tools.hasLocationPermission(activity)) {
                    getMapView().isMyLocationEnabled = true
                    getMapView().uiSettings.apply {
                        isMyLocationButtonEnabled = false
                        isRotateGesturesEnabled = false
                        isTiltGesturesEnabled = false
                    }
                }
            }
        }
    }


    /**
     * Follows the user only while the location lies inside the trip shape and the current step is
     * a walk, car or bike step; other steps keep their framing, and missing args or shape end the
     * call early.
     */
    fun goToLocation(location: Location) {
        val to = location.toLatLng()
        getMapView()?.let { mapView ->
            val guidingRoadMapArgs = sharedViewModel.guidingRoadMapArgs.value ?: return
            val tripShape: TripShapeV2 = guidingRoadMapArgs.tripShapes ?: return
            if (!tripShape.containsLocation(to)) return
            val reportedStep = currentStep
            if (reportedStep is GuidingStep.Walk ||
                reportedStep is GuidingStep.ExtendedInfo.Car ||
                reportedStep is GuidingStep.ExtendedInfo.Bike
            ) {
                MapTools.zoomToPosition(to, mapView, true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending debounced re-centre so it cannot move the camera while the fragment is
        // paused.
        updatePaddingRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bikeGuidingViewModel.bikeNavigationProgress.removeObservers(this)
    }

    /**
     * Fits all of the trip's fullPoints into view with 48 dp padding; does nothing when the
     * activity is finishing, no journey args exist or the shape has no points.
     */
    fun centerMap() {
        activity?.let {
            if (it.isFinishing) return
            val guidingRoadMapArgs = sharedViewModel.guidingRoadMapArgs.value
            guidingRoadMapArgs?.let { journeyData ->
                journeyData.tripShapes?.takeIf { tripShape ->
                    tripShape.fullPoints.isNotEmpty()
                }?.let { tripShape ->
                    MapTools.centerMap(
                        tripShape.fullPoints,
                        getMapView(),
                        true,
                        Tools.convertDpToPixel(48f, activity).toInt()
                    )
                }
            }
        }
    }

    /**
     * clear() removes the debug lines and geofence circles too, so whether each was visible is
     * recorded first and it is drawn again only in that case, after the trip shape.
     */
    private fun manageMap(context: Context) {
        if (getMapView() == null) {
            return
        }
        val redrawDebug = debugPolyLines != null
        val redrawGeofences = geofencesCircles.isNotEmpty()
        getMapView().clear()
        // The references are reset so later checks do not treat objects already removed by clear()
        // as still shown.
        debugPolyLines = null
        geofencesCircles.clear()
        drawPolylineFromData(context)
        if (redrawDebug) drawDebugHighlight(context)
        if (redrawGeofences) updateDevOptionHighlightGeofences(true)
    }

    /**
     * Builds a TripShapeV2 from the journey steps and stores it on the shared args, where drawing,
     * centring and location checks read it; the view model's isCurrentShapeBuilt flag decides
     * whether to skip.
     */
    private fun buildShapesIfNeeded(context: Context) {
        if (sharedViewModel.isCurrentShapeBuilt) {
            return
        }
        sharedViewModel.guidingRoadMapArgs.value?.let { guidingArgs ->
            val buildTripShape = TripShapeV2()
            buildTripShape.buildShape(context, guidingArgs.journey.steps, true, true)
            guidingArgs.tripShapes = buildTripShape
        }
    }

    private fun drawPolylineFromData(context: Context) {
        val currentTripShape = sharedViewModel.guidingRoadMapArgs.value?.tripShapes

        // Without a shape whose data came from the journey nothing is drawn and shapeDrawn stays
        // false, so the next args emission tries again.
        if (currentTripShape == null || !currentTripShape.shapeLoadedFromJourney() || context == null) {
            return
        }

        PolylineTools.drawWalkPolyline(
            getMapView(),
            currentTripShape.pathsPointsWalk,
            context
        )

        PolylineTools.drawExitDirectionPolyline(
            getMapView(),
            currentTripShape.pathsPointsExitDirection,
            context
        )

        PolylineTools.drawBikePolyline(
            getMapView(),
            currentTripShape.pathsPointsBike,
            context
        )

        PolylineTools.drawExtendedInfoPolyline(
            getMapView(),
            currentTripShape.extendedPathPoints,
            context
        )

        PolylineTools.drawPTPolylineV2(
            getMapView(),
            currentTripShape.pathsPointsTC,
            context
        )

        PolylineTools.drawCarPolyline(
            getMapView(),
            currentTripShape.pathPointsCar,
            context
        )

        PolylineTools.drawFlightPolyline(
            getMapView(),
            currentTripShape.pathsPointsFlight,
            context
        )

        // Markers take the full point list rather than one mode's path list.
        PolylineTools.drawMarkerOptions(
            getMapView(),
            currentTripShape.pathFullPoints
        )

        PolylineTools.drawPolylineDataList(
            getMapView(),
            currentTripShape.pathPointsTOD,
            context
        )

        shapeDrawn = true
    }

    /**
     * Draws the itinerary points in the car polyline style when the debug extra is true and points
     * exist; in every other case removes any debug lines currently held.
     */
    private fun drawDebugHighlight(context: Context) {
        val itineraryPoints = this.itineraryPoints
        if (getMapView() != null && itineraryPoints != null && itineraryPoints.isNotEmpty() && debugHighlight == true) {
            debugPolyLines =
                PolylineTools.drawCarPolyline(getMapView(), itineraryPoints, context)
        } else debugPolyLines?.forEach { polyline ->  polyline.remove() }
    }

    /**
     * Adds a 100 m circle at each geofence stop of the view model only when none are shown and
     * drawing is requested; a false request removes and forgets every circle, and a true request
     * while circles exist changes nothing.
     */
    private fun updateDevOptionHighlightGeofences(draw: Boolean) {
        if (geofencesCircles.isEmpty() && draw) {
            geofencesCircles = mutableListOf()
            val strokeColor = Color.parseColor("#a0FF0000")
            val fillColor = Color.parseColor("#80FF0000")
            val radius = 100.0
            sharedViewModel.geofencesStops.forEach { stop ->
                geofencesCircles.add(
                    getMapView().addCircle(
                        CircleOptions()
                            .center(LatLng(stop.lat.toDouble(), stop.lon.toDouble()))
                            .radius(radius)
                            .strokeColor(strokeColor)
                            .strokeWidth(Tools.convertDpToPixel(2f, context))
                            .fillColor(fillColor)
                    )
                )
            }
        } else if (!draw) {
            geofencesCircles.forEach { it.remove() }
            geofencesCircles.clear()
        }
    }

    private fun centerOnStep(guidingStep: GuidingStep?) {
        // Returns only when both step.from and step.toStop are null; a step with either one set
        // goes on to be framed.
        if (guidingStep?.step?.from == null && guidingStep?.step?.toStop == null) {
            Timber.d("all null")
            return
        }

        val positions = mutableListOf<LatLng>()
        // Picks the points to frame by step type: departure, waiting and parking steps give one
        // point, moving steps give their endpoints plus decoded route projections, and bike steps
        // give only their decoded route projection.
        when (guidingStep) {
            is GuidingStep.PublicTransport.Departure -> {
                positions.add(guidingStep.station.position)
            }
            is GuidingStep.ExtendedInfo.Car,
            is GuidingStep.PublicTransport -> {
                positions.add(guidingStep.from.position)
                positions.add(guidingStep.to.position)
                // Each routeProjection entry is decoded by MapTools.decode into points that all
                // join the camera fit.
                guidingStep.routeProjection?.forEach {
                    positions.addAll(MapTools.decode(it))
                }
            }
            is GuidingStep.Walk -> {
                positions.add(guidingStep.fromStop.position)
                positions.add(guidingStep.toStop.position)
                guidingStep.routeProjection?.forEach {
                    positions.addAll(MapTools.decode(it))
                }
            }
            is GuidingStep.ExtendedInfo.Bike.SharedBike,
            is GuidingStep.ExtendedInfo.Bike.PrivateBike -> {
                guidingStep.routeProjection?.forEach {
                    positions.addAll(MapTools.decode(it))
                }
            }
            is GuidingStep.VehicleParking -> {
                positions.add(guidingStep.position)
            }
            is GuidingStep.BasicStep,
            is GuidingStep.FreeFloatingStep -> {
                positions.add(guidingStep.from.position)
                positions.add(guidingStep.to.position)
                guidingStep.routeProjection?.forEach {
                    positions.addAll(MapTools.decode(it))
                }
            }
            is GuidingStep.TOD.Departure,
            is GuidingStep.Waiting -> {
                positions.add(guidingStep.step.fromStop.position)
            }
            is GuidingStep.TOD.Arrival -> {
                positions.add(guidingStep.step.fromStop.position)
                positions.add(guidingStep.step.toStop.position)
                guidingStep.routeProjection?.forEach {
                    positions.addAll(MapTools.decode(it))
                }
            }
        }
        MapTools.centerMap(
            positions,
            getMapView(),
            true,
            resources.getDimensionPixelSize(R.dimen.padding_level_roadmap)
        )
        // A copy is kept so the debounced re-centre in updatePaddingBottom frames these same
        // points after the padding settles.
        lastStepPositions = ArrayList<LatLng>(positions)
    }

    private fun updatePaddingBottom(paddingBottom: Int) {
        updateGoogleMapPadding(paddingBottom)

        // Re-center on the last step once the padding changes have settled
        updatePaddingRunnable?.let {
            // An existing runnable only has its pending post cancelled and is posted again, so
            // calls less than 60 ms apart collapse into one re-centre 60 ms after the last call.
            handler.removeCallbacks(it)
        } ?: {
            updatePaddingRunnable = Runnable {
                // Reads lastStepPositions when it runs rather than when posted, so it frames the
                // newest step.
                context?.let { context ->
                    lastStepPositions?.let { positions ->
                        MapTools.centerMap(
                            positions,
                            getMapView(),
                            true,
                            context.resources.getDimensionPixelSize(R.dimen.padding_level_roadmap)
                        )
                    }
                }
            }
        }()
        handler.postDelayed(updatePaddingRunnable, 60)
    }

    private fun updateGoogleMapPadding(paddingBottom: Int) {
        var paddingBottom = paddingBottom
        // The cap is the view height minus 150 dp; while the view has no height it stays 0 and is
        // tried again on the next call. Example: a 2000 px view at 3x density gives 2000 - 450 =
        // 1550, so a requested 1800 px becomes 1550 while 1200 stays 1200.
        if (maxBottomPadding == 0) {
            maxBottomPadding = view?.height?.takeIf { it > 0 }?.run {
                minus(Tools.convertDpToPixel(150f, context).toInt())
            } ?: 0
        }
        // A cap that is not positive leaves the requested padding unchanged.
        paddingBottom = maxBottomPadding.takeIf { it > 0 }?.let {
            min(it, paddingBottom)
        } ?: paddingBottom

        // Only the bottom edge is padded, so the map treats the area above the card as its visible
        // region when centring.
        getGoogleMap()?.let {
            it.setPadding(0, 0, 0, paddingBottom)
        }
    }

    /**
     * The centre action frames the whole trip, not the current step.
     */
    override fun onCenterActionClick() {
        centerMap()
    }
}
