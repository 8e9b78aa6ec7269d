/*
 * Wraps a GoogleMap that may not exist yet: callers suspend in whenMapIsReady until onMapReady
 * stores the map and hands it over through a channel, and after that camera, padding and marker
 * calls run on it at once. Each camera and padding operation has a suspend overload that waits for
 * the map and a plain overload that takes the map as a parameter. Marker icons come either from a
 * tinted drawable resource or from an operator logo that Glide loads into a layered drawable. All
 * icons go into one 50-entry cache shared by every instance. Because logos load asynchronously,
 * the first request gets a resource icon and the finished logo descriptor arrives later through a
 * callback.
 */
package com.calberio.core.util.map

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.collection.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.calberio.core.R
import com.calberio.core.data.transport.getDrawableMap
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.createScaledBitmap
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.toBitmap
import kotlinx.coroutines.channels.Channel

class MapViewModelDelegate(
    val context: Context,
    val locationClient: FusedLocationClient
) : IMapViewModelDelegate {
    override var googleMap: GoogleMap? = null
    /**
     * Read only inside setOptions, which runs once from onMapReady, so it must be set before the
     * map is ready to decide whether the my-location layer is shown.
     */
    override var hasLocation = true
    override var mapMovedByApi = false
    override var polyline: Polyline? = null
    override var polygons: MutableList<Polygon> = mutableListOf()

    /**
     * Saved together with savedPosition for resetCurrentZoomLevel. A zoom with no position
     * restores nothing.
     */
    override var savedZoomLevel: Float? = null
    override var savedPosition: LatLng? = null

    /**
     * Nothing is buffered, so a value is handed over only to coroutines already suspended in
     * whenMapIsReady. Later callers read googleMap directly instead.
     */
    override val mapReadyChannel = Channel<GoogleMap>()

    /**
     * Pixel size, resolved on first use. It is the default edge length for brand icons and
     * animated markers.
     */
    val markerSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.default_marker_size)
    }

    /**
     * Holds brand ids whose logo load is still in progress, so repeated icon requests don't start
     * a second Glide load. An id is removed when its load succeeds or fails.
     */
    override val operatorIconsStack: MutableSet<String> = mutableSetOf()

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // trySend does not suspend, so onMapReady returns immediately; each caller already waiting
        // in whenMapIsReady receives this value.
        while (mapReadyChannel.trySend(googleMap).isSuccess) {}
        // Runs after waiting callers have been handed the map, so the options are applied to the
        // same instance they use.
        googleMap.setOptions()
    }

    override suspend fun <R> whenMapIsReady(block: suspend GoogleMap.() -> R): R {
        // With the map already stored this returns without suspending. Otherwise it suspends until
        // onMapReady sends the map.
        val map = googleMap ?: mapReadyChannel.receive()
        return map.block()
    }

    override suspend fun setMapPadding(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        whenMapIsReady {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    override fun setMapPadding(
        googleMap: GoogleMap,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * A null zoom keeps the current zoom level and only recenters the camera.
     */
    override suspend fun animateMapTo(latLng: LatLng, zoom: Float?) {
        whenMapIsReady {
            animateMapTo(this, latLng, zoom)
        }
    }

    override fun animateMapTo(googleMap: GoogleMap, latLng: LatLng, zoom: Float?) {
        googleMap.animateCamera(
            zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, zoom) }
                ?: CameraUpdateFactory.newLatLng(latLng)
        )
    }

    override suspend fun moveMapTo(latLng: LatLng, zoom: Float?) {
        whenMapIsReady {
            moveMapTo(this, latLng, zoom)
        }
    }

    override fun moveMapTo(googleMap: GoogleMap, latLng: LatLng, zoom: Float?) {
        googleMap.moveCamera(
            zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, zoom) }
                ?: CameraUpdateFactory.newLatLng(latLng)
        )
    }

    override suspend fun animateMapTo(latLngBounds: LatLngBounds, padding: Int) {
        whenMapIsReady {
            animateMapTo(this, latLngBounds, padding)
        }
    }

    override fun animateMapTo(googleMap: GoogleMap, latLngBounds: LatLngBounds, padding: Int) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    override suspend fun moveMapTo(latLngBounds: LatLngBounds, padding: Int) {
        whenMapIsReady {
            moveMapTo(this, latLngBounds, padding)
        }
    }

    override fun moveMapTo(googleMap: GoogleMap, latLngBounds: LatLngBounds, padding: Int) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    /**
     * Inside the block, addMarker resolves to the receiver GoogleMap's own method, not to this
     * one, so there is no recursion.
     */
    override suspend fun addMarker(markerOption: MarkerOptions) = whenMapIsReady {
        addMarker(markerOption)
    }

    override fun resetCurrentZoomLevel() {
        // If savedPosition is null, return@let skips the animation. Both saved values are still
        // cleared, so a restore happens at most once per save.
        savedZoomLevel?.toFloat()?.let {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(savedPosition ?: return@let, it))
        }
        savedPosition = null
        savedZoomLevel = null
    }

    /**
     * The lint check is suppressed because the permission is checked at runtime through
     * locationClient just before the layer is enabled.
     */
    @SuppressLint("MissingPermission")
    override fun GoogleMap.setOptions() {
        if (hasLocation && locationClient.checkLocationPermission()) {
            isMyLocationEnabled = true
        }

        // Rotation and tilt gestures are off, so users can only pan and zoom; the built-in
        // location button and toolbar are hidden.
        with(uiSettings) {
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMapToolbarEnabled = false
        }

        setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.instant_core_map_style))
    }

    override fun getBitmapDescriptor(
        brand: AppNetwork.Operator?,
        iconSize: Int?,
        iconRes: Int,
        colorRes: Int,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit,
    ): BitmapDescriptor {
        // Lookup order: the brand cache, then the resource-icon cache, then a newly built resource
        // icon. While a brand logo is still loading, getBrandIconInfo returns null and the
        // resource icon is used as a placeholder.
        return (brand?.let {
            getBrandIconInfo(
                brand = it,
                iconSize = iconSize ?: markerSize,
                onBitmapRetrieved = onBitmapRetrieved
            )
        } ?: run {
            // Resource icons are cached under the resource id together with the colour id.
            mapIconsBitmaps.get("$iconRes-$colorRes")
        }) ?: run {
            // Throws NullPointerException if the drawable or its bitmap can't be produced, so the
            // caller gets no descriptor at all.
            BitmapDescriptorFactory.fromBitmap(
                getDrawableMap(
                    context,
                    iconRes,
                    context.getCompatColor(colorRes)
                )?.toBitmap() ?: throw NullPointerException()
            )
                .apply { mapIconsBitmaps.put("$iconRes-$colorRes", this) }
        }
    }

    private fun getBrandIconInfo(
        brand: AppNetwork.Operator,
        iconSize: Int,
        onBitmapRetrieved: ((String, BitmapDescriptor) -> Unit)? = null
    ): BitmapDescriptor? {
        val existingBitmapDescriptorForBrand = mapIconsBitmaps.get(brand.id)

        // Returns null both when a load starts and when one is already running for this brand. In
        // both cases the descriptor reaches only the callback given to the call that started the
        // load.
        if (existingBitmapDescriptorForBrand != null) return existingBitmapDescriptorForBrand
        else if (!operatorIconsStack.contains(brand.id)) {
            operatorIconsStack.add(brand.id)
            Glide.with(context)
                .`as`(Drawable::class.java)
                .load(brand.logoUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The logo replaces the operatorIcon layer of the operator_poi_layer
                        // drawable. The whole stack is then rasterized and scaled to a square of
                        // iconSize pixels.
                        val layerDrawable =
                            context.getCompatDrawable(R.drawable.operator_poi_layer) as LayerDrawable
                        layerDrawable.setDrawableByLayerId(R.id.operatorIcon, resource)
                        val bitmapDescriptor =
                            BitmapDescriptorFactory.fromBitmap(
                                layerDrawable.toBitmap().createScaledBitmap(
                                    width = iconSize,
                                    height = iconSize
                                )
                            )
                        mapIconsBitmaps.put(brand.id, bitmapDescriptor)
                        // The cache entry is written before the id leaves the in-progress set, so
                        // a request in between still finds the icon.
                        operatorIconsStack.remove(brand.id)
                        onBitmapRetrieved?.invoke(brand.id, bitmapDescriptor)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        operatorIconsStack.remove(brand.id)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        return null
    }

    fun animateMarkerItemSize(
        brand: AppNetwork.Operator?,
        iconSize: Int = markerSize,
        iconRes: Int,
        colorRes: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>
    ) {
        // With a brand, the logo is reloaded through Glide and the animation starts only once it
        // is ready. Without one, the tinted resource icon animates straight away.
        brand?.let {
            Glide.with(context)
                .`as`(Drawable::class.java)
                .load(brand.logoUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        val layerDrawable =
                            context.getCompatDrawable(R.drawable.operator_poi_layer) as LayerDrawable
                        layerDrawable.setDrawableByLayerId(R.id.operatorIcon, resource)

                        animateMarkerSize(
                            iconSize = iconSize,
                            marker = marker,
                            bitmap = layerDrawable.toBitmap().createScaledBitmap(
                                width = iconSize,
                                height = iconSize
                            ),
                            fromToValues = fromToValues
                        )
                    }

                    // No onLoadFailed override here, so a failed logo load starts no animation.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } ?: run {
            // Like getBitmapDescriptor, this throws NullPointerException when the resource
            // drawable or bitmap can't be made.
            animateMarkerSize(
                iconSize = iconSize,
                marker = marker,
                bitmap = getDrawableMap(
                    context,
                    iconRes,
                    context.getCompatColor(colorRes)
                )?.toBitmap() ?: throw NullPointerException(),
                fromToValues = fromToValues
            )
        }
    }

    private fun animateMarkerSize(
        iconSize: Int,
        marker: Marker,
        bitmap: Bitmap,
        fromToValues: Pair<Float, Float>
    ) {
        // Each frame rescales the original bitmap by the animated factor. Example: iconSize 96
        // with factor 1.5 gives a 144-pixel icon, and factors from 1.0 to 1.5 grow the marker over
        // 150 ms.
        ValueAnimator.ofFloat(fromToValues.first, fromToValues.second).apply {
            duration = 150
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                val scaledBitmap = bitmap.createScaledBitmap(
                    width = (iconSize * value).toInt(),
                    height = (iconSize * value).toInt()
                )
                // Exceptions from setting the icon are only logged, so one failed frame doesn't
                // stop the animator.
                try {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }.start()
    }

    companion object {
        /**
         * The default LruCache size counts each entry as 1, so at most 50 descriptors are kept.
         * Being in the companion object, the cache is shared across all delegates.
         */
        val mapIconsBitmaps = LruCache<String, BitmapDescriptor>(50)
    }
}
