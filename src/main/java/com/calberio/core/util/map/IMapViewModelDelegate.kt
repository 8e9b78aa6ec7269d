/*
 * Defines the contract for a view-model helper that holds a Google Map, keeps map state and moves
 * the camera. Each camera and padding operation comes in two forms: a suspending one that takes no
 * map, and a plain one that needs the GoogleMap passed in. The saved position, zoom level and
 * location flag hold view state alongside the map, polyline and polygons.
 */
package com.calberio.core.util.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresPermission
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.calberio.model.core.data.network.AppNetwork
import kotlinx.coroutines.channels.Channel

interface IMapViewModelDelegate {

    /**
     * Nullable, so code that reads it must handle the case where no map is held yet.
     */
    var googleMap: GoogleMap?

    val operatorIconsStack: MutableSet<String>

    var mapMovedByApi : Boolean

    var polyline: Polyline?

    var polygons: MutableList<Polygon>

    /**
     * Receiving from a Channel suspends until a GoogleMap is sent, so it can serve code that must
     * wait for the map.
     */
    val mapReadyChannel: Channel<GoogleMap>

    var savedPosition: LatLng?
    var savedZoomLevel: Float?
    var hasLocation: Boolean

    fun onMapReady(googleMap: GoogleMap)

    fun getBitmapDescriptor(
        brand: AppNetwork.Operator?,
        iconSize: Int? = null,
        @DrawableRes iconRes: Int,
        @ColorRes colorRes: Int,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor

    fun GoogleMap.setOptions()

    /**
     * Runs block with the map as receiver and returns the block's result R.
     */
    suspend fun<R> whenMapIsReady(block: suspend GoogleMap.()->R): R

    /**
     * Callers must hold fine or coarse location permission; the result is nullable.
     */
    @RequiresPermission(anyOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
    suspend fun addMarker(markerOption: MarkerOptions): Marker?

    fun setMapPadding(googleMap: GoogleMap, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)

    suspend fun setMapPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)

    suspend fun animateMapTo(latLng: LatLng, zoom: Float? = null)

    suspend fun moveMapTo(latLng: LatLng, zoom: Float? = null)

    suspend fun animateMapTo(latLngBounds: LatLngBounds, padding: Int)

    suspend fun moveMapTo(latLngBounds: LatLngBounds, padding: Int)

    fun animateMapTo(googleMap: GoogleMap, latLng: LatLng, zoom: Float? = null)

    fun moveMapTo(googleMap: GoogleMap, latLng: LatLng, zoom: Float? = null)

    fun animateMapTo(googleMap: GoogleMap, latLngBounds: LatLngBounds, padding: Int)

    fun moveMapTo(googleMap: GoogleMap, latLngBounds: LatLngBounds, padding: Int)

    fun resetCurrentZoomLevel()
}
