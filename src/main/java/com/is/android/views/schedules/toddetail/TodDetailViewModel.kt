/*
 * Fetches a zone for a line id through the use case and draws it as polygons on a Google Map, with
 * the camera framed around them. The map and the zone can become ready in either order. A zone
 * that arrives before the map is stored and drawn in onMapReady, and a zone that arrives after is
 * drawn at once on success. Until a zone is drawn, the map centers on the device position. The map
 * and polygon list come from the delegate this class forwards IMapViewModelDelegate to, and
 * results and errors are published as LiveData events.
 */
package com.`is`.android.views.schedules.toddetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapViewModelDelegate
import com.calberio.core.util.map.MapViewModelDelegate
import com.calberio.sdk.result.Event
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
import com.`is`.android.sharedextensions.dp2px
import kotlinx.coroutines.launch

class TodDetailViewModel(
    private val context: Context,
    internal val todZoneDetail: GetTodZoneDetailUseCase,
    private val mapDelegate: MapViewModelDelegate
) : ViewModel(),
    IMapViewModelDelegate by mapDelegate,
    OnMapReadyCallback {

    /**
     * Set only once polygons are actually drawn on a live map, and read by the position lookup in
     * onMapReady so it does not move the camera away from a drawn zone.
     */
    private var todLoaded = false

    /**
     * Kept after a successful fetch so that a map which becomes ready later can draw the zone from
     * here.
     */
    internal var todZoneInfo: TodZoneInfo? = null

    internal val _todZone = MutableLiveData<Event<TodZoneInfo>>()
    val todZone: LiveData<Event<TodZoneInfo>> = _todZone

    internal val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> = _onError

    private val _loadingProgress = MutableLiveData<Boolean>()
    val loadingProgress: LiveData<Boolean> = _loadingProgress

    /**
     * Removes the polygons from the map and drops the map reference, so the map is not held after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        polygons.clear()
        googleMap?.clear()
        googleMap = null
        todLoaded = false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapDelegate.onMapReady(googleMap)
        googleMap.setOptions()

        if (todZoneInfo != null) {
            // Zone already fetched before the map was ready: draw it now
            // The zone is kept, so a map made again (after a rotation) draws it again.
            todZoneInfo?.run {
                drawPolygon(coordinates, strokeColor, fillColor)
            }
        } else {
            // No zone yet: center on the user's position unless a zone gets drawn meanwhile
            viewModelScope.launch {
                val location = mapDelegate.locationClient.getLastWithinBoundsOrNetworkPosition()
                // The position lookup is asynchronous, so a zone may have been drawn while it ran;
                // todLoaded is checked only after it returns.
                if (!todLoaded && location != null) {
                    moveMapTo(
                        location,
                        MAP_DEFAULT_ZOOM
                    )
                }
            }
        }
    }

    fun fetchTodZoneFromLineId(lineId: String) {
        viewModelScope.task<TodZoneInfo>(
            loading = _loadingProgress
        ) {
            request {
                todZoneDetail(lineId)
            }

            success { newTodZone ->
                todZoneInfo = newTodZone
                _todZone.value = Event(newTodZone)
                // If the map is not ready yet, nothing is drawn and todLoaded stays false, and
                // onMapReady draws the zone later from todZoneInfo.
                drawPolygon(newTodZone.coordinates, newTodZone.strokeColor, newTodZone.fillColor)
            }

            error {
                _onError.value = Event(Unit)
            }
        }
    }

    internal fun drawPolygon(coordinates: List<List<LatLng>>, strokeColor: Int, fillColor: Int) {
        // Clears earlier polygons first, so a repeat fetch replaces the zone instead of stacking a
        // second one.
        removePolygon()
        val latLngBounds = LatLngBounds.builder()
        googleMap?.run {
            coordinates.forEach { pointsList ->
                polygons.add(addPolygon(
                    PolygonOptions()
                        .addAll(pointsList)
                        .clickable(false)
                        .strokeColor(strokeColor)
                        .strokeWidth(5f)
                        .fillColor(fillColor)
                ))
                // The bounds take in every point of every polygon, so with two separate polygons
                // the camera frames both.
                pointsList.forEach { latLng ->
                    latLngBounds.include(latLng)
                }
            }
            val mapPaddingInPixels = context.dp2px(MAP_POLYGON_PADDING)
            moveMapTo(
                this,
                latLngBounds = latLngBounds.build(),
                padding = mapPaddingInPixels
            )
            todLoaded = true
        }
    }

    /**
     * Removes each polygon from the map and then empties the list, so the list only ever holds
     * polygons that are still shown.
     */
    private fun removePolygon() {
        polygons.forEach {
            it.remove()
        }
        polygons.clear()
    }

    companion object {
        private const val MAP_DEFAULT_ZOOM = 16f
        private const val MAP_POLYGON_PADDING = 32
    }
}
