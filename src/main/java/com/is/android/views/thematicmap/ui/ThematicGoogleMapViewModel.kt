/*
 * Drives a Google map that shows the user's last known position under a tile overlay. Tile URLs
 * for the overlay are built by the thematic map repository for the current layer. The map arrives
 * through onMapReady, which sets the UI options and installs the overlay. It then looks up the
 * position on the IO dispatcher and moves the camera on the main dispatcher. Switching layers
 * replaces currentLayer and clears the tile cache, so tiles are requested again with the new
 * layer.
 */
package com.`is`.android.views.thematicmap.ui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.R
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.sharedextensions.toPx
import com.`is`.android.views.thematicmap.model.BoundingBox
import com.`is`.android.views.thematicmap.model.MapScreenSize
import com.`is`.android.views.thematicmap.model.ThematicLayer
import com.`is`.android.views.thematicmap.model.ThematicMapRepository
import java.net.URL
import kotlin.math.atan
import kotlin.math.exp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThematicGoogleMapViewModel(
    private val thematicMapRepository: ThematicMapRepository,
    private val locationClient: FusedLocationClient,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), OnMapReadyCallback {

    private lateinit var googleMap: GoogleMap

    private var lastMapPositionRequested: LatLng? = null
    private var lastMapPosition: LatLng? = null

    private lateinit var tileOverlay: TileOverlay

    private val parentJob = Job()
    /**
     * Coroutines started here run on the IO dispatcher, and onCleared cancels all of them through
     * parentJob.
     */
    private val scope = CoroutineScope(dispatcherProvider.io + parentJob)

    /**
     * The tile provider reads this each time it builds a tile URL, so a change only affects tiles
     * fetched afterwards.
     */
    private var currentLayer: ThematicLayer = ThematicLayer.TrafficColor0

    val isTargetImageLoading = ObservableBoolean(false)

    override fun onMapReady(googleMap: GoogleMap) {
        // The position lookup runs off the main thread, but camera moves and markers must run on
        // the main thread, hence the switch before touching the map.
        scope.launch {
            val lastNavitiaPosition = locationClient.getLastOrNetworkPosition()
            withContext(dispatcherProvider.main) {
                moveTo(googleMap, lastNavitiaPosition, MAP_ZOOM_LEVEL)
                addUserMarker(googleMap, lastNavitiaPosition)
            }
        }
        setOptions(googleMap, locationClient.checkLocationPermission())

        lastMapPosition = googleMap.cameraPosition?.target
        lastMapPositionRequested = lastMapPosition
        this.googleMap = googleMap

    }

    private fun setOptions(googleMap: GoogleMap, hasLocationPermission: Boolean) {

        // The my-location layer is only turned on with permission, while the built-in button is
        // hidden either way.
        if (hasLocationPermission) googleMap.isMyLocationEnabled = true

        val uiSettings = googleMap.uiSettings
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false

        // The same pixel size is used for the provider's tiles and for the image size asked of the
        // server, so each returned image fills exactly one tile.
        val tileSize = 256.toPx()

        val tileProvider = object : UrlTileProvider(tileSize, tileSize) {
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL {

                // The map calls this for each tile it needs, possibly off the main thread, and the
                // bounding box covers exactly that tile.
                return thematicMapRepository.buildGeoserverUrl(
                    currentLayer,
                    createMapBoundingBox(x, y, zoom),
                    MapScreenSize(width = tileSize, height = tileSize)
                )
            }
        }

        // Kept so onCleared can remove the overlay and updateMapGroundOverlay can clear its cache.
        tileOverlay = googleMap.addTileOverlay(
            TileOverlayOptions().tileProvider(tileProvider)
                .fadeIn(true)
        )!!

    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending position lookup so it cannot touch the map after the view model is
        // cleared.
        parentJob.cancel()
        // tileOverlay is set only in setOptions, so it exists only once onMapReady has run.
        if (::tileOverlay.isInitialized) tileOverlay.remove()
    }

    private fun createMapBoundingBox(x: Int = Int.MIN_VALUE, y: Int = Int.MIN_VALUE, zoom: Int = Int.MIN_VALUE): BoundingBox {
        // If any argument is left at its default, the box is the map's currently visible region
        // rather than a single tile.
        if (x == Int.MIN_VALUE || y == Int.MIN_VALUE || zoom == Int.MIN_VALUE) {
            val mapviewBounds = googleMap.projection.visibleRegion.latLngBounds
            return BoundingBox(
                minLongitude = mapviewBounds.southwest.longitude,
                minLatitude = mapviewBounds.southwest.latitude,
                maxLongitude = mapviewBounds.northeast.longitude,
                maxLatitude = mapviewBounds.northeast.latitude
            )
        }

        // Converts a Web Mercator y coordinate expressed in degrees into a latitude
        val mercatorToLatitude = { mercatorY: Double ->
            Math.toDegrees(2 * atan(exp(Math.toRadians(mercatorY)))) - 90
        }

        // Standard /Z/X/Y tiles: 2^zoom tiles per axis, x grows to the east and y to the south
        val tileCount = (1 shl zoom).toDouble()
        // At zoom 1 (tileCount 2), tile x=0, y=0 gives longitudes from -180 to 0. For latitude,
        // maxLat is mercatorToLatitude(180), about 85.05, and minLat is mercatorToLatitude(0),
        // which is 0.
        val minLon = x.toDouble() / tileCount * 360 - 180
        val maxLon = (x.toDouble() + 1) / tileCount * 360 - 180
        val maxLat = mercatorToLatitude(180 - y.toDouble() / tileCount * 360)
        val minLat = mercatorToLatitude(180 - (y.toDouble() + 1) / tileCount * 360)

        return BoundingBox(
            minLongitude = minLon,
            minLatitude = minLat,
            maxLongitude = maxLon,
            maxLatitude = maxLat
        )
    }

    /**
     * Move the map to a given location and a given zoom value if present
     */
    private fun moveTo(googleMap: GoogleMap, latLng: LatLng, zoom: Float? = null) {
        // With a null zoom only the center changes and the current zoom is kept.
        val cameraUpdate =
            zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) } ?: CameraUpdateFactory.newLatLng(latLng)
        googleMap.moveCamera(cameraUpdate)
    }

    private fun addUserMarker(googleMap: GoogleMap, currentLocation: LatLng) {
        googleMap.addMarker(
            MarkerOptions()
                .position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_around_me_pin))
        )
    }

    /**
     * Requires onMapReady to have run, since tileOverlay is only assigned there. Clearing the
     * cache makes the map fetch the visible tiles again using the new layer.
     */
    fun updateMapGroundOverlay(layer: ThematicLayer) {
        currentLayer = layer
        tileOverlay.clearTileCache()
    }

    companion object {
        const val MAP_ZOOM_LEVEL = 16f
    }

}
