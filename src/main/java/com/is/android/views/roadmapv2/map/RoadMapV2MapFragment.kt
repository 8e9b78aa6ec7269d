/*
 * Shows the currently selected road-map journey on a map, drawing its polylines and markers,
 * centring the camera on them and letting the user step between journeys with previous and next
 * buttons. State comes from two shared view models. RoadMapViewModel supplies the current trip
 * shape, button enablement, geofence stops and a debug-highlight flag. BikeGuidingViewModel
 * supplies itinerary points that are cached for debug drawing. manageMap is the redraw path: it
 * runs when the map becomes ready and on every trip-shape change, clears the map and redraws the
 * shape and the geofence circles.
 */
package com.`is`.android.views.roadmapv2.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements OnGenericMapActions itself and registers as that listener in onViewCreated, so the
 * base map's recentre and previous/next enablement callbacks land here.
 */
class RoadMapV2MapFragment : GenericMapFragment<Any>(), GenericMapFragment.OnGenericMapActions {

    private val viewModel: RoadMapViewModel by sharedViewModel()

    private val bikeGuidingViewModel: BikeGuidingViewModel by sharedViewModel()

    /**
     * Polylines returned by the last debug draw, kept so they can be removed when the highlight is
     * switched off.
     */
    private var debugPolyLines: List<Polyline>? = null
    /**
     * Geofence circles currently on the map; an empty list is read as "not drawn yet", so it must
     * be emptied whenever the circles leave the map.
     */
    private var geofencesCircles : MutableList<Circle> = mutableListOf()
    /**
     * Assigned the RoadMapViewModel in onCreate, so previous/next clicks go straight to the view
     * model.
     */
    private var mapListener: RoadMapV2MapListener? = null
    /**
     * Latest itinerary points; they are only read when the debug flag emits, so null or empty
     * means no debug polyline is drawn.
     */
    private var itineraryPoints: List<ParcelableArrayListLatLng>? = null


    companion object {
        /**
         * Lite mode is applied to the fresh instance before it is returned to be attached.
         */
        fun newInstance(liteMode: Boolean): RoadMapV2MapFragment {

            val fragment = RoadMapV2MapFragment()
            fragment.setLiteMode(liteMode)
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onViewCreated installs the click listeners that call
        // it.
        mapListener = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.roadmap_v2_map_fragment, container, false)
        initViews(view)
        // Returns what initAndWrapView produces rather than the inflated layout directly.
        return initAndWrapView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnActionsListener(this)

        view.findViewById<ImageButton?>(R.id.map_previous)?.setOnClickListener {
            mapListener?.selectPreviousJourney()
        }

        view.findViewById<ImageButton?>(R.id.map_next)?.setOnClickListener {
            mapListener?.selectNextJourney()
        }

        // The emitted value is ignored because manageMap reads the current shape itself; any
        // change, including selecting another journey, triggers a full redraw.
        viewModel.getCurrentTripShape().observe(viewLifecycleOwner) {
            manageMap()
        }

        // Only cached here; the points take effect the next time the debug highlight flag emits.
        bikeGuidingViewModel.itineraryPoints.observe(viewLifecycleOwner) {  points ->
            itineraryPoints = points
        }

        viewModel.isPreviousJourneyButtonEnabled.observe(viewLifecycleOwner) {
            // Null values are skipped, so the button keeps its last visibility.
            it?.let { enableMapPrevious(it) }
        }

        viewModel.isNextJourneyButtonEnabled.observe(viewLifecycleOwner) { it?.let { enableMapNext(it) } }

        // If the flag is true and points are cached and the map exists, a debug polyline is drawn;
        // otherwise existing debug polylines are removed. For example, true with no cached points
        // draws the geofence circles but removes any earlier debug polyline.
        viewModel.devOptionDebugHighlight.observe(viewLifecycleOwner) { draw ->
            draw?.let { draw ->
                updateDevOptionHighlightGeofences(draw)
                // Nothing beyond the geofence update happens while the fragment has no activity.
                activity?.let { activity ->
                    val points = itineraryPoints
                    if (mapView != null && !points.isNullOrEmpty() && draw) {
                        debugPolyLines = PolylineTools.drawCarPolyline(mapView, points, activity)
                    } else {
                        debugPolyLines?.forEach { it.remove() }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getCurrentTripShape().removeObservers(this)
        viewModel.isPreviousJourneyButtonEnabled.removeObservers(this)
        viewModel.isNextJourneyButtonEnabled.removeObservers(this)
    }


    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // Posting defers enabling location and the first draw to a later main-thread message; if
        // the fragment has no view at this moment, neither runs.
        view?.post {
            setMyLocationEnabled()
            manageMap()
        }
    }

    fun centerMap(shape: TripShapeV2) {
        val activity = activity ?: return
        // Returns when detached, when the activity is finishing or when the shape has no points;
        // camera errors are caught and printed instead of propagating.
        if (activity.isFinishing || shape.fullPoints.isEmpty()) {
            return
        }
        try {
            // 48 dp of padding converted to pixels, for example 96 px at density 2.
            MapTools.centerMap(shape.fullPoints, mapView, true, Tools.convertDpToPixel(48f, activity).toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun manageMap() {
        // Returns early without a map; onMapReady calls this again once the map exists.
        if (mapView == null) {
            return
        }
        // Clearing first drops every shape, marker and circle from the previous journey, so
        // switching journeys never stacks polylines; the geofence circles are removed from the map
        // too, and their handles are dropped so the circles can be drawn again.
        mapView.clear()
        geofencesCircles.clear()
        // With no current shape the map stays empty, though geofences may still be drawn below.
        viewModel.getCurrentTripShape().value?.let { tripShape ->
            activity?.let { activity ->
                drawPolylineFromData(activity, tripShape)
            }
            centerMap(tripShape)
        }
        // The clear above emptied the circle list, so the circles are redrawn here when the flag
        // is on; the debug polyline is not redrawn here.
        updateDevOptionHighlightGeofences(viewModel.devOptionDebugHighlight.value == true)
    }

    private fun updateDevOptionHighlightGeofences(draw: Boolean) {

        // Circles are drawn once per clear: a repeated true while the list is non-empty adds
        // nothing. Colours are ARGB with alpha a0 for the stroke and 80 for the fill, and the Maps
        // radius is in metres. Each stop needs both lat and lon, because they are force-unwrapped.
        if (geofencesCircles.isEmpty() && draw && mapView != null) {
            geofencesCircles  = mutableListOf()
            val colorStrokeGeofence = "#a0FF0000"
            val colorFillGeofence = "#80FF0000"
            val finalColorStrokeGeofence = Color.parseColor(colorStrokeGeofence)
            val finalColorFillGeofence = Color.parseColor(colorFillGeofence)
            val geofenceRadius = 100.0

            viewModel.getGeofencesStops().forEach { stop ->
                geofencesCircles.add(
                    mapView.addCircle(
                        CircleOptions()
                            .center(
                                LatLng(
                                    stop.lat!!,
                                    stop.lon!!
                                )
                            )
                            .radius(geofenceRadius)
                            .strokeColor(
                                finalColorStrokeGeofence
                            )
                            .strokeWidth(
                                Tools.convertDpToPixel(
                                    2f,
                                    context
                                )
                            )
                            .fillColor(finalColorFillGeofence)
                    )
                )
            }

        } else if (!draw) {
            // Removing from the map and emptying the list together keep the empty-list check in
            // the first branch accurate.
            geofencesCircles.forEach { it.remove() }
            geofencesCircles.clear()
        }
    }

    private fun drawPolylineFromData(context: Context, shapeData: TripShapeV2) {
        // Only shapes loaded from a journey are drawn; otherwise the cleared map stays empty.
        if (!shapeData.shapeLoadedFromJourney()) return
        // Each transport mode's point lists go through their own PolylineTools drawer, followed by
        // markers for the full path and the TOD data list.
        PolylineTools.drawWalkPolyline(mapView, shapeData.pathsPointsWalk, context)
        PolylineTools.drawExitDirectionPolyline(mapView, shapeData.pathsPointsExitDirection, context)
        PolylineTools.drawBikePolyline(mapView, shapeData.pathsPointsBike, context)
        PolylineTools.drawExtendedInfoPolyline(mapView, shapeData.extendedPathPoints, context)
        PolylineTools.drawPTPolylineV2(mapView, shapeData.pathsPointsTC, context)
        PolylineTools.drawCarPolyline(mapView, shapeData.pathPointsCar, context)
        PolylineTools.drawFlightPolyline(mapView, shapeData.pathsPointsFlight, context)
        PolylineTools.drawMarkerOptions(mapView, shapeData.pathFullPoints)
        PolylineTools.drawPolylineDataList(mapView, shapeData.pathPointsTOD, context)
    }

    private fun setMyLocationEnabled() {
        // The call arrives through a posted runnable, so the fragment may already be detached.
        if (!isAdded) {
            return
        }
        // The location layer is enabled only when Contents reports inBounds, the map exists and
        // location permission is granted.
        if (Contents.get().inBounds() && mapView != null && Tools.hasLocationPermission(activity)) {
            mapView.setMyLocationEnabled(true)
        }
    }

    fun centerOnStep(step: Step?) {
        // Gathers the from and to positions plus every decoded routeProjection segment, then fits
        // the camera around them with the roadmap padding dimension.
        if (step != null && (step.from != null || step.toStop != null)) {
            val sequence: MutableList<LatLng> = ArrayList()

            step.from?.let {
                sequence.add(it.position)
            }

            step.to?.let {
                sequence.add(it.position)
            }

            step.routeProjection?.let {
                for (points in it) {
                    sequence.addAll(MapTools.decode(points))
                }
            }

            MapTools.centerMap(
                sequence,
                mapView,
                true,
                activity!!.resources.getDimensionPixelSize(R.dimen.padding_level_roadmap)
            )
        } else {
            Timber.d("all null")
        }
    }

    override fun onCenterActionClick() {
        // Recentres on the current shape; does nothing when there is none.
        viewModel.getCurrentTripShape().value?.let { centerMap(it) }
    }

    override fun enableMapPrevious(enabled: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it hides.
        view?.findViewById<ImageButton?>(R.id.map_previous)?.setVisibility(if (enabled) View.VISIBLE else View.INVISIBLE)
    }

    override fun enableMapNext(enabled: Boolean) {
        view?.findViewById<ImageButton?>(R.id.map_next)?.setVisibility(if (enabled) View.VISIBLE else View.INVISIBLE)
    }
}
