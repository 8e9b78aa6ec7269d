/*
 * Keeps the map's markers in step with the around-me items, the optional category filter and the
 * camera zoom. A coroutine task fetches items for the center of the visible bounds and stores them
 * by id in items. On the main dispatcher, displayMarkers then compares items with markers, which
 * holds the markers now on the map under the same ids. Zooming out past a threshold removes every
 * marker and blocks redisplay until the camera zooms back in. initMap must set mapDelegate before
 * any marker is added, or the lateinit access throws.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapViewModelDelegate
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AroundMeMapDefaultDelegate(
    private val context: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val getMapItems: GetProximityMapItemsUseCase,
) : IAroundMeMapDelegate {
    override var categoryProximity: AppNetwork.Layouts.Proximity? = null
    override var category: AppNetwork.Layouts.Proximity.Category? = null
    internal lateinit var mapDelegate: IMapViewModelDelegate
    override val items = mutableMapOf<String, MapItem>()
    override val markers = linkedMapOf<String, Marker>()
    override var markersShowedByZoomLevel = true
    override var currentBigMarker: Pair<MapItem, Marker>? = null
    override var markerOptions: List<Pair<MapItem, MarkerOptions?>> = arrayListOf()
    /**
     * True while the camera is zoomed out past the threshold. Only crossing the threshold flips
     * it, so further moves on the same side do nothing.
     */
    private var hasZoomedOut: Boolean = false
    /**
     * Makes initMapData one-shot: after the first fetch starts, every later call returns false.
     */
    private var dataInitialized = false

    val markerSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.around_me_marker_size)
    }

    /**
     * Read once from a float dimen. Both the on-move threshold and the zoom warning use this
     * value.
     */
    val mapZoomLevelToRequestServer: Float by lazy {
        ResourcesCompat.getFloat(context.resources, R.dimen.around_me_map_zoom_level_to_request_server)
    }

    override fun initMap(mapDelegate: IMapViewModelDelegate) {
        this.mapDelegate = mapDelegate
    }

    override fun initMapData(
        scope: CoroutineScope,
        mapDelegate: IMapViewModelDelegate,
        visibleBounds: LatLngBounds?
    ): Boolean {
        // Null bounds leave the flag unset, so a later call with real bounds can still start the
        // first fetch.
        if (dataInitialized || visibleBounds == null) {
            return false
        }
        dataInitialized = true
        getDataFromBounds(scope, visibleBounds, ProximityContext.HOME)
        return true
    }

    override fun cleanup() {
        markers.clear()
        // cleanup can run before initMap, and this check avoids reading the uninitialized
        // lateinit.
        if (this::mapDelegate.isInitialized)
            mapDelegate.googleMap?.clear()
    }

    override fun getDataFromBounds(
        scope: CoroutineScope,
        bounds: LatLngBounds,
        context: ProximityContext
    ) {
        // Only the center of bounds reaches the use case. The full bounds are passed on to
        // filterMapMarkers unchanged.
        scope.task {
            request {
                getMapItems(bounds.center, context)
            }
            success { items ->
                filterMapMarkers(items, bounds)
            }
        }
    }

    override suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds) {
        // The item set is replaced, not merged, so ids missing from the new list lose their
        // markers in displayMarkers.
        items.clear()
        items.putAll(newItems.map { it.id to it })
        // Marker calls on the Google map run on the main dispatcher.
        withContext(dispatcherProvider.main) {
            try {
                displayMarkers()
            } catch (e: ConcurrentModificationException) {
                // Map can crash because it's accessed at the same time
                Timber.d(e)
            }
        }
    }

    override fun displayMarkersOnMove() {
        val map = try {
            mapDelegate.googleMap!!
        } catch (e: Exception) {
            return // Map is not ready to display marker
        }

        // With a threshold of 12, zoom 11.5 counts as zoomed out and zoom 12 does not.
        val isZoomOut = map.cameraPosition.zoom < zoomLevelToRequestServerOnMove

        if (isZoomOut && !hasZoomedOut) { // we zoom out
            hasZoomedOut = true
            if (markers.isNotEmpty()) {
                // The keys are copied first because removeMarker deletes entries from markers.
                markers.keys.toList().forEach(::removeMarker)
            }
        } else if (!isZoomOut && hasZoomedOut) {
            hasZoomedOut = false
            displayMarkers()
        }
    }

    override fun displayMarkers() {
        if (hasZoomedOut) return

        val currentFilter = category

        // Remove markers whose item is gone or not in the current filter
        markers.toMutableMap().forEach { (mapItemId, _) ->
            val mapItem = items[mapItemId]
            if (mapItem == null) {
                removeMarker(mapItemId)
            } else if (currentFilter != null && !mapItem.categories.contains(currentFilter)) {
                removeMarker(mapItemId)
            }
        }

        // Add new marker if missing
        items.forEach { (id, item) ->
            item.markerType = MapItem.MarkerType.FULL
            if (!markers.containsKey(id) && (currentFilter == null || item.categories.contains(currentFilter))) {
                // A null marker is not stored, so the next displayMarkers call tries to add it
                // again.
                addMarker(item)?.let { markers[id] = it }
            }
        }
    }

    override fun getMarkerSizeFromItem(item: MapItem): Int {
        return markerSize
    }

    override fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float> {
        return 0.5f to 1f
    }

    override val zoomLevelToRequestServerOnMove: Float
        get() = mapZoomLevelToRequestServer

    override fun addItem(item: MapItem) {
        items[item.id] = item
    }

    override fun addMarker(item: MapItem): Marker? {
        // When the map is missing, this throws instead of returning null.
        val gm = mapDelegate.googleMap ?: throw NullPointerException("Map is not ready to display markers")
        val anchor = getMarkerAnchorFromItem(item)
        val markerOptions = MarkerOptions()
            .title(item.id)
            .position(item.latLng)
            .anchor(anchor.first, anchor.second)

        val marker = gm.addMarker(markerOptions.icon(getBitmapDescriptor(item)))
        marker?.tag = item
        return marker
    }

    fun getBitmapDescriptor(item: MapItem): BitmapDescriptor? {
        return mapDelegate.getBitmapDescriptor(
            brand = (item as? AroundMeItem.Branded)?.brand,
            iconSize = markerSize,
            iconRes = item.iconRes,
            colorRes = item.colorRes,
            onBitmapRetrieved = { brandId, bitmap ->
                markers.forEach { (itemId, marker) ->
                    val currentBrandId = (items[itemId] as? AroundMeItem.Branded)?.brand?.id
                    if (currentBrandId == brandId) {
                        try {
                            marker.setIcon(bitmap)
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }
                }
            }
        )
    }

    override fun shouldShowZoomWarning(currentZoom: Float): Boolean {
        // This uses <= while displayMarkersOnMove uses <. At exactly the threshold, the warning
        // shows but the markers stay visible.
        return currentZoom <= mapZoomLevelToRequestServer
    }

    override val warningZoomLevel: Float
        get() = zoomLevelToRequestServerOnMove

    /**
     * A failed removal from the map is logged. The entry is still dropped from markers.
     */
    private fun removeMarker(mapItemId: String) {
        try {
            markers[mapItemId]?.remove()
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
        markers.remove(mapItemId)
    }
}
