/*
 * Declares the contract for a map helper that keeps map items and their markers keyed by string,
 * builds them into markers, filters new items against given bounds, and requests data for bounds
 * within a proximity context. Setup goes through the two init methods, which receive a map
 * view-model delegate.
 */
package com.calberio.homearoundme.ui.aroundme

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.calberio.core.util.map.IMapViewModelDelegate
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.model.ProximityContext
import kotlinx.coroutines.CoroutineScope

interface IAroundMeMapDelegate {

    val items: MutableMap<String, MapItem>
    /**
     * Nullable pair of an item and its marker; null means no such pair is held.
     */
    var currentBigMarker: Pair<MapItem, Marker>?
    var markerOptions: List<Pair<MapItem, MarkerOptions?>>

    fun initMapData(scope: CoroutineScope, mapDelegate: IMapViewModelDelegate, visibleBounds: LatLngBounds?): Boolean
    fun initMap(mapDelegate: IMapViewModelDelegate)
    /**
     * Declared for Java callers; implementations may throw it while iterating the shared
     * collections.
     */
    @Throws(ConcurrentModificationException::class)
    fun displayMarkers()
    /**
     * Suspending, so it must run inside a coroutine.
     */
    suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds)
    fun cleanup()

    fun getDataFromBounds(scope: CoroutineScope, bounds: LatLngBounds, context: ProximityContext)

    /**
     * May throw or return null, so callers must handle both outcomes.
     */
    @Throws(NullPointerException::class)
    fun addMarker(item: MapItem): Marker?
    fun addItem(item: MapItem)

    fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float>
    fun getMarkerSizeFromItem(item: MapItem): Int

    val warningZoomLevel: Float
    val zoomLevelToRequestServerOnMove: Float

    var markersShowedByZoomLevel: Boolean
    fun shouldShowZoomWarning(currentZoom: Float): Boolean
    @Throws(ConcurrentModificationException::class)
    fun displayMarkersOnMove() {}
    /**
     * Iteration follows insertion order of the keys.
     */
    val markers: LinkedHashMap<String, Marker>
    var category: AppNetwork.Layouts.Proximity.Category?
    var categoryProximity: AppNetwork.Layouts.Proximity?


}
