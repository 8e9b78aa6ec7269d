/*
 * Drives the home map screen: it installs camera, click and marker listeners once the map is
 * ready, turns camera motion into LiveData events for the UI, and asks the around-me delegate for
 * data once the camera settles far enough from the last requested centre. Map, marker, polyline
 * and polygon state live behind the two interfaces the class forwards to by Kotlin delegation, so
 * calls made here and inside the delegates share that state. Gesture moves are told apart from
 * animated moves through mapMovedByApi, which the move-started listener sets before the move and
 * idle listeners read. The init block positions the map from the location client and loads the
 * first data when the map is ready. Marker and list taps enlarge one item at a time through
 * currentBigMarker and send analytics tags.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.calberio.core.util.generics.sendWhenChanged
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.IMapViewModelDelegate
import com.calberio.core.util.map.MapViewModelDelegate
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.toMapItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.tools.quadtree.toBoundingBox
import com.calberio.homearoundme.ui.aroundme.AroundMeMapClusterDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.BooleanTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Parameters marked VisibleForTesting are internal so tests can reach them. Unqualified members
 * such as googleMap, markers, polyline, displayMarkers or animateMapTo are not declared here and
 * come from one of the two delegated interfaces.
 */
class HomeMapViewModel(
    @VisibleForTesting
    internal val locationClient: FusedLocationClient,
    @VisibleForTesting
    internal val context: Context,

    @VisibleForTesting
    internal val dispatcherProvider: CoroutinesDispatcherProvider,

    private val googleApiAvailability: GoogleApiAvailability,

    @VisibleForTesting
    internal val mapDelegate: MapViewModelDelegate,

    private val tagManager: TagManager,

    @VisibleForTesting
    internal val aroundMeMapDelegate: IAroundMeMapDelegate
) : ViewModel(), OnMapReadyCallback, IMapViewModelDelegate by mapDelegate, IAroundMeMapDelegate by aroundMeMapDelegate {

    companion object {
        /**
         * Milliseconds the idle listener waits before requesting data; any camera move or new idle
         * inside that window cancels the pending request.
         */
        private const val MAP_IDLE_DELAY = 500L
        /**
         * Metres the centre must move away from lastMapPositionRequested before an idle can
         * request data: a 7 m pan requests nothing, a 12 m pan does if the zoom is also high
         * enough.
         */
        private const val MAP_METER_DISTANCE_TO_REQUEST_SERVER = 10
    }

    private val _mapClicked = MutableLiveData<Event<LatLng>>()
    val mapClicked: LiveData<Event<LatLng>>
        get() = _mapClicked

    /**
     * Only emitted for markers whose MapItem has markerType FULL, which setCurrentBigMarker
     * assigns.
     */
    private val _markerClicked = MutableLiveData<Event<MapItem>>()
    val markerClicked: LiveData<Event<MapItem>>
        get() = _markerClicked

    /**
     * Baseline for the distance check in the idle listener; set in init and afterwards only inside
     * the debounce job once its delay has passed.
     */
    private var lastMapPositionRequested: LatLng? = null
    /**
     * Updated by gesture moves, by every idle that follows a marker tap or passes the null checks,
     * and by setCameraMapToLastPosition; setMapPadding recentres the camera on it.
     */
    var lastMapPosition: LatLng? = null
        @VisibleForTesting
        set
    /**
     * Set by a marker or list tap; the next idle copies it into lastMapPosition and skips the
     * request check, so the animation to a tapped item does not reload data. A gesture move clears
     * it.
     */
    private var mapIdleForMarkerPosition: LatLng? = null

    private val _mapStateChanged = MutableLiveData<Event<Boolean>>() // if user has moved the map or not
    val mapStateChanged: LiveData<Event<Boolean>>
        get() = _mapStateChanged

    /**
     * Holds the last value sent on isZoomingOutEvent, because the callback stores the flag and
     * emits it together.
     */
    private var hasZoomedOut = false
    private val _isZoomingOutEvent = MutableLiveData<Event<Boolean>>() // if user has tried to zoom out on the map
    val isZoomingOutEvent: LiveData<Event<Boolean>>
        get() = _isZoomingOutEvent

    /**
     * Starts true and changes only through the zoom check in onCameraMove, which stores it and
     * emits the matching event.
     */
    var hasZoomedInEnoughToRequest = true
        private set
    private val _isZoomedInEnoughToRequestEvent = MutableLiveData<Event<Boolean>>() // if user is zoomed in enough to make a request
    val isZoomedInEnoughToRequestEvent: LiveData<Event<Boolean>>
        get() = _isZoomedInEnoughToRequestEvent

    /**
     * Starts at 0 and is replaced in init by the dimen resource value; onCameraMove compares each
     * new zoom with it, and setMapPadding reuses it as the target zoom.
     */
    private var currentZoomLevel = 0f
    /**
     * Mirrors the last value sent on showZoomWarningEvent.
     */
    private var hasWarningShowed = false
    private val _showZoomWarningEvent = MutableLiveData<Event<Boolean>>()
    val showZoomWarningEvent: LiveData<Event<Boolean>>
        get() = _showZoomWarningEvent

    private val _mapPositionChanged = MutableLiveData<Event<Unit>>()
    val mapPositionChanged: LiveData<Event<Unit>>
        get() = _mapPositionChanged

    private val _mapPositionStableEvent = MutableLiveData<Event<LatLng>>()
    val mapPositionStableEvent: LiveData<Event<LatLng>>
        get() = _mapPositionStableEvent

    /**
     * Becomes false on the first gesture-driven move and true again after animateToUserPosition.
     */
    var mapCenteredOnUserPosition = true
        private set

    private val _mapZoomLevelEvent = MutableLiveData<Event<Float>>()
    val mapZoomLevelEvent: LiveData<Event<Float>>
        get() = _mapZoomLevelEvent

    /**
     * Pending debounce job; every move and every idle cancels it, so only the last idle in a burst
     * can fire a request.
     */
    private var mapIdleDebounceDelay: Job? = null

    /**
     * REASON_GESTURE also tells the UI the user moved the map; any other reason value leaves
     * mapMovedByApi as it was.
     */
    private val onCameraMoveStarted = GoogleMap.OnCameraMoveStartedListener {
        when (it) {
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {// to handle swipe
                _mapStateChanged.value = Event(false)
                mapMovedByApi = false
            }

            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                mapMovedByApi = true
            }
        }
    }

    private val onCameraIdle = GoogleMap.OnCameraIdleListener {
        val googleMap = googleMap!!
        val newZoomLevel = googleMap.cameraPosition.zoom
        updateDebugZoom(googleMap)
        // Markers are redrawn on every idle, before and regardless of the request decision.
        displayMarkers()

        val currentPosition = googleMap.cameraPosition?.target

        mapIdleDebounceDelay?.cancel()
        updateWarningWithZoomLevel()

        val markerPositionToReset = mapIdleForMarkerPosition
        val lastMapPositionRequested = lastMapPositionRequested

        // A marker or list tap caused this idle, so the tapped position becomes lastMapPosition
        // and no request is made.
        if (markerPositionToReset != null) {
            lastMapPosition = markerPositionToReset
            mapIdleForMarkerPosition = null
        } else if (lastMapPositionRequested != null && currentPosition != null) {
            lastMapPosition = currentPosition

            // Example: a baseline and current centre 15 m apart at a zoom at or above
            // zoomLevelToRequestServerOnMove give a request 500 ms later, unless another move
            // cancels it first.
            val computeServerRequest = SphericalUtil.computeDistanceBetween(lastMapPositionRequested, currentPosition) >= MAP_METER_DISTANCE_TO_REQUEST_SERVER
            val isZoomedInEnoughToRequest = newZoomLevel >= zoomLevelToRequestServerOnMove
            if (computeServerRequest && isZoomedInEnoughToRequest) {
                // The requested position is recorded once the debounce finishes, so a cancelled
                // debounce leaves the previous requested centre for the next idle to compare
                // against.

                mapIdleDebounceDelay = viewModelScope.async {
                    delay(MAP_IDLE_DELAY)

                    if (isActive) {
                        this@HomeMapViewModel.lastMapPositionRequested = currentPosition
                        // lastMapPosition here is the centre the idle set, unless a later gesture
                        // move changed it during the delay.
                        _mapPositionStableEvent.postValue(Event(lastMapPosition!!))
                        val projection = googleMap.projection
                        // The visible bounds are read when the job fires, not when the idle
                        // happened, and are requested with the PROXIMITY_HOME context.
                        getDataFromBounds(viewModelScope, projection.visibleRegion.latLngBounds, ProximityContext.PROXIMITY_HOME)
                    }
                }
            }
        }
    }

    private val onCameraMove = GoogleMap.OnCameraMoveListener {
        val googleMap = googleMap!!
        val cameraPosition = googleMap.cameraPosition
        val newZoomLevel = cameraPosition.zoom

        // Any camera movement, gesture or animation, cancels a request still waiting in the
        // debounce.
        mapIdleDebounceDelay?.cancel()

        // Only gesture moves update the position and drop mapIdleForMarkerPosition, so panning
        // during a tap animation lets the next idle run the request check again.
        if (!mapMovedByApi) {
            _mapPositionChanged.value = Event(Unit)
            lastMapPosition = cameraPosition?.target
            mapIdleForMarkerPosition = null
            mapCenteredOnUserPosition = false
        }

        // Compares against the previous move frame, not the start of the gesture: going from 14.0
        // to 13.8 sends true, and a following frame at 13.8 sends false.
        sendWhenChanged(newZoomLevel < currentZoomLevel, hasZoomedOut) {
            hasZoomedOut = it
            _isZoomingOutEvent.value = Event(hasZoomedOut)
        }

        sendWhenChanged(newZoomLevel >= zoomLevelToRequestServerOnMove, hasZoomedInEnoughToRequest) {
            hasZoomedInEnoughToRequest = it
            _isZoomedInEnoughToRequestEvent.value = Event(hasZoomedInEnoughToRequest)
        }

        // Stored for the next frame's zoom-out comparison.
        currentZoomLevel = newZoomLevel

        // A ConcurrentModificationException from the per-frame marker update is logged and
        // swallowed, so that frame's redraw is skipped instead of crashing the listener.
        try {
            displayMarkersOnMove()
        } catch (e: ConcurrentModificationException) {
            Timber.d(e)
        }
    }

    init {
        // Without Play services the map gets no initial position and no initial data.
        if (hasPlayService()) {
            viewModelScope.launch {
                currentZoomLevel = ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_zoom_level)

                // The fast last position is tried first; the within-bounds-or-network position is
                // only fetched when it returns null.
                val initialAppPosition = locationClient.getFastLastPosition() ?: locationClient.getLastWithinBoundsOrNetworkPosition()

                lastMapPosition = initialAppPosition
                // Both start equal, so the first idle measures distance from the starting centre.
                lastMapPositionRequested = initialAppPosition

                // The block runs with the GoogleMap as receiver, which is why this is passed to
                // moveMapTo and this.projection is read.
                whenMapIsReady {
                    aroundMeMapDelegate.initMap(mapDelegate)

                    moveMapTo(this, initialAppPosition, zoom = currentZoomLevel)
                    delay(150)

                    // initMapData gets the visible bounds read after the pause, not only the
                    // target position.
                    val projection = this.projection
                    val currentVisibleBounds = projection.visibleRegion.latLngBounds

                    aroundMeMapDelegate.initMapData(viewModelScope, mapDelegate, currentVisibleBounds)
                }
            }
        }
    }

    override fun onCleared() {
        // Dropping the map reference makes the null-checked public methods do nothing after
        // clearing.
        googleMap = null

        markers.clear()
        markerOptions = emptyList()
        polyline?.remove()
        super.onCleared()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The delegate receives the map before setOptions installs the listeners that read it.
        mapDelegate.onMapReady(googleMap)
        googleMap.setOptions()
    }

    fun resume() {
        // Markers are only redrawn when a map is held.
        googleMap?.let {
            displayMarkers()
        }
    }

    fun drawShape(
        shape: String,
        color: Int
    ) {
        val polylineAsLatLngs = mutableListOf<LatLng>()
        // MapTools.decode turns the shape string into points; the resulting polyline is stored in
        // the shared polyline field, which removeShape and onCleared remove.
        polylineAsLatLngs.addAll(MapTools.decode(shape))
        polyline = PolylineTools.drawPolyline(googleMap, context, polylineAsLatLngs, color)
    }

    fun removeShape() {
        polyline?.remove()
    }

    fun setMapPadding(shouldMoveCamera: Boolean, left: Int, top: Int, right: Int, bot: Int) {
        val googleMap = googleMap
        if (googleMap != null) {
            // Calls the delegate overload taking the map; the camera then recentres on
            // lastMapPosition at currentZoomLevel, and nothing happens without a map.
            setMapPadding(googleMap, left, top, right, bot)

            if (shouldMoveCamera) {
                lastMapPosition?.let {
                    moveMapTo(googleMap, it, zoom = currentZoomLevel)
                }
            }
        }
    }

    /**
     * The position is fetched in the coroutine, then the animation and state updates run on the
     * main dispatcher at zoom 17.
     */
    fun animateToUserPosition() = viewModelScope.launch {
        val currentPosition = locationClient.getLastWithinBoundsOrNetworkPosition()
        withContext(dispatcherProvider.main) {
            animateMapTo(currentPosition, 17f)
            mapCenteredOnUserPosition = true
            _mapStateChanged.value = Event(true)
        }
    }

    fun resetBigMarker() {
        resetCurrentBigMarker()
    }

    fun setCameraMapToLastPosition() {
        // Sets lastMapPosition to null when no map is held.
        lastMapPosition = googleMap?.cameraPosition?.target
    }

    @VisibleForTesting
    fun hasPlayService() = googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    //region polygon

    fun drawPolygon(latLngs: List<List<LatLng>>, strokeColor: Int, fillColor: Int) {
        // Existing polygons are removed first, so only the latest set is shown. Each ring is added
        // as its own unclickable polygon and all its points go into one bounds builder.
        removePolygon()

        val latLngBoundsBuilder = LatLngBounds.builder()

        // Nothing is drawn without a map. The saved zoom and target are written on each ring
        // before the fit animation starts, so they keep the camera from before drawPolygon.
        googleMap?.let { googleMap ->
            latLngs.forEach { latLng ->
                savedZoomLevel = googleMap.cameraPosition.zoom
                savedPosition = googleMap.cameraPosition.target
                polygons.add(
                    googleMap.addPolygon(
                        PolygonOptions()
                            .clickable(false)
                            .addAll(latLng)
                            .strokeColor(strokeColor)
                            .strokeWidth(5f)
                            .fillColor(fillColor)
                    )
                )
                latLng.forEach { latlng ->
                    latLngBoundsBuilder.include(latlng)
                }
            }
            // At least one point is required, since LatLngBounds.Builder.build throws
            // IllegalStateException with none; the camera then fits all rings with no padding.
            val bounds = latLngBoundsBuilder.build()
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 0)
            googleMap.animateCamera(cu)
        }
    }

    fun removePolygon() {
        polygons.forEach { polygon ->
            polygon.remove()
        }
        polygons.clear()
    }

    //endregion

    fun filterMapFromCategoryChange(category: AppNetwork.Layouts.Proximity.Category?) {
        // The warning is re-evaluated because the category has just changed, even though the zoom
        // has not.
        aroundMeMapDelegate.category = category
        displayMarkers()
        updateWarningWithZoomLevel()
    }

    fun mapItemClicked(currentMode: HomeViewModel.HomeMode, mapItem: MapItem) {
        // Every tap is tagged, whatever the mode. AROUND_ME animates to the item and marks its
        // position so the following idle skips the data request; AROUND_ME_DETAIL only enlarges
        // the marker.
        tagAroundMeItem(mapItem)
        when (currentMode) {
            HomeViewModel.HomeMode.AROUND_ME -> {
                mapIdleForMarkerPosition = mapItem.latLng

                viewModelScope.launch(dispatcherProvider.main) {
                    animateMapTo(mapItem.latLng)
                }

                setCurrentBigMarker(mapItem)
            }

            HomeViewModel.HomeMode.AROUND_ME_DETAIL -> setCurrentBigMarker(mapItem)
            else -> {
                // nothing
            }
        }
    }

    fun proximityListItemClicked(item: ProximityItem) {
        // Same pattern as a map tap: the next idle skips the request, and a failing toMapItem
        // conversion is logged and leaves the marker sizes unchanged.
        mapIdleForMarkerPosition = item.latLng

        viewModelScope.launch(dispatcherProvider.main) {
            animateMapTo(item.latLng)
        }

        try {
            setCurrentBigMarker(item.toMapItem())
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun getItemsInBounds(): String {
        // Returns the quadtree item count inside the visible bounds as text, "NotFound" when the
        // delegate is not the cluster one or no tree or intersection exists, and "Error" for any
        // exception, including having no map.
        return try {
            if (aroundMeMapDelegate is AroundMeMapClusterDelegate) {
                (aroundMeMapDelegate as? AroundMeMapClusterDelegate)?.quadTree?.let { quadTree ->
                    quadTree.intersect(
                        googleMap!!.projection.visibleRegion.latLngBounds.toBoundingBox()
                    )?.size?.toString() ?: "NotFound"
                } ?: "NotFound"
            } else {
                "NotFound"
            }
        } catch (e: Exception) {
            "Error"
        }
    }

    fun updateZoomGestures(enable: Boolean) {
        Timber.d("isZoomGesturesEnabled : $enable")
        // setOptions turns zoom gestures off when the map becomes ready; this method switches them
        // back on or off.
        googleMap?.uiSettings?.isZoomGesturesEnabled = enable
    }

    fun zoomToRequestPossibleLevel() {
        googleMap?.let { googleMap ->
            googleMap.cameraPosition?.let { currentPosition ->
                currentPosition.target?.let {
                    // Keeps the current centre and only changes the zoom to warningZoomLevel.
                    animateMapTo(googleMap, it, warningZoomLevel)
                }
            }
        }
    }

    override fun GoogleMap.setOptions() {
        // Runs from onMapReady on the fresh map. Marker taps require every marker tag to be a
        // MapItem, and returning true consumes the tap, so the map's default marker click handling
        // does not run.
        updateZoomGestures(false)

        setOnCameraMoveStartedListener(onCameraMoveStarted)
        setOnCameraMoveListener(onCameraMove)
        setOnCameraIdleListener(onCameraIdle)

        setOnMapClickListener { latLng ->
            _mapClicked.value = Event(latLng)
        }

        setOnMarkerClickListener { marker ->
            val mapItem = marker.tag as MapItem
            if (mapItem.markerType == MapItem.MarkerType.FULL) {
                _markerClicked.value = Event(mapItem)
            }

            true
        }
    }

    @VisibleForTesting
    internal fun updateDebugZoom(map: GoogleMap) {
    }

    /**
     * Does nothing without a map; the flag and event change together, so hasWarningShowed always
     * holds the last sent value.
     */
    internal fun updateWarningWithZoomLevel() {
        googleMap?.cameraPosition?.zoom?.let { currentZoom ->
            val shouldShowZoomWarning = shouldShowZoomWarning(currentZoom)

            sendWhenChanged(shouldShowZoomWarning, hasWarningShowed) {
                hasWarningShowed = it
                _showZoomWarningEvent.value = Event(hasWarningShowed)
            }
        }
    }

    private fun setCurrentBigMarker(item: MapItem) {
        // Tapping the already enlarged item does nothing. Otherwise the item becomes FULL, so
        // later taps on its marker emit markerClicked, an existing marker is reused or a new one
        // is added and cached in markers, and the marker is scaled from 1 to 2. Any exception,
        // such as addMarker returning null, is logged and leaves state partly updated.
        try {
            val itemId = item.id
            if (itemId != currentBigMarker?.first?.id) {
                item.markerType = MapItem.MarkerType.FULL

                val normalSizedMarker = markers[item.id]
                val markerToResize = if (normalSizedMarker == null) {
                    addItem(item)
                    addMarker(item)!!.also {
                        markers[item.id] = it
                    }
                } else {
                    normalSizedMarker
                }

                // The previous big marker is shrunk only after the new marker is found, and before
                // currentBigMarker is replaced.
                resetCurrentBigMarker()

                currentBigMarker = item to markerToResize

                mapDelegate.animateMarkerItemSize(
                    (item as? AroundMeItem.Branded)?.brand,
                    getMarkerSizeFromItem(item),
                    item.iconRes,
                    item.colorRes,
                    markerToResize,
                    1f to 2f
                )
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun resetCurrentBigMarker() {
        // Shrinks the stored marker back from 2 to 1 using the same icon, colour, brand and size
        // inputs it was enlarged with; with no big marker this just clears the field.
        currentBigMarker?.let { markerToReset ->
            mapDelegate.animateMarkerItemSize(
                (markerToReset.first as? AroundMeItem.Branded)?.brand,
                getMarkerSizeFromItem(markerToReset.first),
                markerToReset.first.iconRes,
                markerToReset.first.colorRes,
                markerToReset.second,
                2f to 1f
            )
        }

        currentBigMarker = null
    }

    private fun tagAroundMeItem(mapItem: MapItem) {
        // Builds the tag list in order: position as "lat,lng", optional mode, optional brand,
        // free-floating flag and map context, then tracks it as one AROUND_ME_ITEM event. The item
        // must also be an AroundMeItem, or the cast throws.
        val tags = mutableListOf<ISTag<*>>()

        tags.add(
            BaseTag(
                MixPanelTags.GEO.tag,
                "${mapItem.latLng.latitude},${mapItem.latLng.longitude}"
            )
        )

        val modeItem: String? = getModeItem(mapItem as AroundMeItem)

        modeItem?.let {
            tags.add(
                BaseTag(
                    MixPanelTags.MODE.tag,
                    it
                )
            )
        }

        val brand: String? = getBrand(mapItem as AroundMeItem)

        brand?.let {
            tags.add(
                BaseTag(
                    MixPanelTags.MSP.tag,
                    it
                )
            )
        }

        // This FreeFloatingVehicle is the imported map-package type, while getModeItem checks the
        // proximity-package type of the same name.
        tags.addAll(
            listOf(
                BooleanTag(
                    MixPanelTags.FREE_FLOATING.tag,
                    mapItem is FreeFloatingVehicle
                ),
                BaseTag(
                    MixPanelTags.CONTEXT.tag,
                    MixPanelTags.CONTEXT_MAP.tag
                )
            )
        )

        tagManager.track(MixPanelTags.AROUND_ME_ITEM.tag, tags)
    }

    private fun getModeItem(mapItem: AroundMeItem?): String? {
        // Line stops, stop areas and free-floating vehicles report their own mode; PointOfSale
        // uses a literal string, and any unlisted type gives null, so no mode tag is added.
        return when (mapItem) {
            is RideSharingPark -> Modes.RSP.toString()
            is BikeRentalAgency -> Modes.BIKEPARK.toString()
            is BikePark -> Modes.BIKEPARK.toString()
            is ChargingStation -> Modes.PARK.toString()
            is SecureBikePark -> Modes.SECUREBIKEPARK.toString()
            is BikeSharingStation -> Modes.BIKESHARINGSTATION.toString()
            is CarSharingStation -> Modes.CARSHARINGSTATION.toString()
            is RideSharingStation -> Modes.RIDESHARINGSTATION.toString()
            is Park -> Modes.PARK.toString()
            is PointOfSale -> "POINTOFSALE"
            is ParkAndRide -> Modes.PARKANDRIDE.toString()
            is RideSharingAd -> Modes.RIDESHARINGAD.toString()
            is ClusteredLineStopPoint -> mapItem.mode.toString()
            is StopArea -> mapItem.mode.toString()
            is com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle -> mapItem.mode.toString()
            is TodZone -> Modes.TOD.toString()
            else -> null
        }
    }

    /**
     * Null when the item is not Branded or has no brand, in which case no brand tag is added.
     */
    private fun getBrand(mapItem: AroundMeItem?): String? = (mapItem as? AroundMeItem.Branded)?.brand?.name
}
