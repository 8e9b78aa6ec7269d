package com.calberio.homearoundme.ui.aroundme

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapViewModelDelegate
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.GetAllProximityMapItemsUseCase
import com.calberio.homearoundme.domain.GetClusteringConfigUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsInBoundUseCase
import com.calberio.homearoundme.tools.quadtree.MapQuadTree
import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.Point
import com.calberio.homearoundme.tools.quadtree.toBoundingBox
import com.calberio.log.Timber
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Map delegate of the networks that cluster their places: every place of the network is loaded
 * once and kept in a quadtree, and the places in view are shown according to the zoom, as a full
 * marker, as a small dot, or not at all, following the network's clustering levels. Places met
 * while moving the map are added to the tree. Markers, icons and the category filter are the
 * wrapped default delegate's.
 */
class AroundMeMapClusterDelegate(
    private val scope: Context,
    private val coroutineDispatcherProvider: CoroutinesDispatcherProvider,
    private val getProximityMapItemsInBoundUseCase: GetProximityMapItemsInBoundUseCase,
    private val getClusteringConfigUseCase: GetClusteringConfigUseCase,
    private val getAllProximityMapItemsUseCase: GetAllProximityMapItemsUseCase,
    private val appNetworkManager: AppNetworkManager,
    private val delegate: AroundMeMapDefaultDelegate,
) : IAroundMeMapDelegate by delegate {

    val quadTree = MapQuadTree(BoundingBox(Point(-90.0, -180.0), Point(90.0, 180.0)))
    private var dataInitialized = false

    override fun initMapData(scope: CoroutineScope, mapDelegate: IMapViewModelDelegate, visibleBounds: LatLngBounds?): Boolean {
        if (dataInitialized) return false
        dataInitialized = true
        delegate.initMap(mapDelegate)
        scope.task<List<MapItem>> {
            request {
                // the clustering levels are read before the places, which the levels are applied to
                getClusteringConfigUseCase()
                getAllProximityMapItemsUseCase()
            }
            success { newItems -> addItemsAndDisplay(newItems) }
        }
        return true
    }

    override fun getDataFromBounds(scope: CoroutineScope, bounds: LatLngBounds, context: ProximityContext) {
        scope.task<List<MapItem>> {
            request { getProximityMapItemsInBoundUseCase(bounds, context) }
            success { newItems -> addItemsAndDisplay(newItems) }
        }
    }

    override suspend fun filterMapMarkers(newItems: List<MapItem>, bounds: LatLngBounds) = addItemsAndDisplay(newItems)

    private suspend fun addItemsAndDisplay(newItems: List<MapItem>) {
        newItems.forEach(::addItem)
        withContext(coroutineDispatcherProvider.main) {
            try {
                displayMarkers()
            } catch (e: ConcurrentModificationException) {
                Timber.d(e)
            }
        }
    }

    /** A place already known is updated in place; a new one also goes into the tree. */
    override fun addItem(item: MapItem) {
        if (!items.containsKey(item.id)) quadTree.insertOrIgnore(item)
        items[item.id] = item
    }

    override fun displayMarkersOnMove() = displayMarkers()

    override fun displayMarkers() {
        val map = delegate.mapDelegate.googleMap ?: return
        val zoom = map.cameraPosition.zoom
        val visible = try {
            map.projection.visibleRegion.latLngBounds.toBoundingBox()
        } catch (e: IllegalArgumentException) {
            return // an empty or inverted visible region has no place to show
        }
        val currentFilter = category
        val shown = quadTree.intersect(visible)
            .mapNotNull { items[(it as MapItem).id] }
            .filter { currentFilter == null || it.categories.contains(currentFilter) }
            .mapNotNull { item -> markerTypeAt(item, zoom)?.let { item to it } }
            .toMap()

        markers.keys.toList().forEach { id ->
            val item = shown.keys.firstOrNull { it.id == id }
            if (item == null || item.markerType != shown[item]) removeMarker(id)
        }
        shown.forEach { (item, type) ->
            if (!markers.containsKey(item.id)) {
                item.markerType = type
                addMarker(item)?.let { markers[item.id] = it }
            }
        }
    }

    /** FULL or REDUCE when the zoom is in the place's full or small range, null out of both. */
    private fun markerTypeAt(item: MapItem, zoom: Float): MapItem.MarkerType? = try {
        when {
            item.isInFullRange(zoom) -> MapItem.MarkerType.FULL
            item.isInSmallRange(zoom) -> MapItem.MarkerType.REDUCE
            else -> null
        }
    } catch (e: Exception) {
        // a place without clustering level is always shown in full
        MapItem.MarkerType.FULL
    }

    override fun addMarker(item: MapItem): Marker? {
        val map = delegate.mapDelegate.googleMap ?: throw NullPointerException("Map is not ready to display markers")
        val anchor = getMarkerAnchorFromItem(item)
        val icon = delegate.mapDelegate.getBitmapDescriptor(
            brand = (item as? AroundMeItem.Branded)?.brand,
            iconSize = getMarkerSizeFromItem(item),
            iconRes = item.iconRes,
            colorRes = item.colorRes,
            onBitmapRetrieved = { _, _ -> }
        )
        return map.addMarker(MarkerOptions().title(item.id).position(item.latLng).anchor(anchor.first, anchor.second).icon(icon))
            ?.also { it.tag = item }
    }

    override fun getMarkerSizeFromItem(item: MapItem): Int =
        if (item.markerType == MapItem.MarkerType.REDUCE) delegate.markerSize / 2 else delegate.markerSize

    override fun getMarkerAnchorFromItem(item: MapItem): Pair<Float, Float> =
        if (item.markerType == MapItem.MarkerType.REDUCE) 0.5f to 0.5f else 0.5f to 1f

    private fun removeMarker(id: String) {
        try {
            markers[id]?.remove()
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
        markers.remove(id)
    }
}
