/*
 * Places are wrapped in Item objects and handed to the maps-utils ClusterManager, which groups
 * nearby markers. The custom renderer gives each marker the place's own icon when the place
 * implements ClusterItemInterface, else the shared icon. The constructor routes the map's
 * camera-idle and marker-click events to the manager, which is what makes clusters regroup on
 * zoom. Callers set the icon, then call updateCluster with each new list.
 */
package com.`is`.android.components.cluster

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.`is`.android.domain.network.location.Place

/**
 * Shows places on a map as markers grouped in clusters when they are close. A place's own icon
 * ([ClusterItemInterface]) wins over the icon given with [setMarkerIcon].
 */
class ClusterManagerHelper<T : Place>(context: Context, map: GoogleMap) {

    /**
     * Title and snippet stay null for places that do not implement ClusterItemInterface.
     */
    class Item(val place: Place) : ClusterItem {
        override fun getPosition(): LatLng = place.position
        override fun getTitle(): String? = (place as? ClusterItemInterface)?.markerTitle
        override fun getSnippet(): String? = (place as? ClusterItemInterface)?.markerSnippet
    }

    val clusterManager = ClusterManager<Item>(context, map)
    private var markerIcon: BitmapDescriptor? = null

    init {
        clusterManager.renderer = object : DefaultClusterRenderer<Item>(context, map, clusterManager) {
            override fun onBeforeClusterItemRendered(item: Item, markerOptions: MarkerOptions) {
                super.onBeforeClusterItemRendered(item, markerOptions)
                ((item.place as? ClusterItemInterface)?.markerIcon ?: markerIcon)?.let { markerOptions.icon(it) }
            }
        }
        // A GoogleMap holds one listener of each kind, so setting another one later stops the
        // manager from reclustering when the camera settles.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
    }

    fun setMarkerIcon(drawable: Drawable?) {
        // A null drawable clears the shared icon, and only markers rendered after this call see
        // the change.
        markerIcon = drawable?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap()) }
    }

    fun updateCluster(items: List<T>?) {
        // The whole set is replaced: clearing first drops old places, a null list leaves the map
        // empty, and cluster() redraws.
        clusterManager.clearItems()
        items?.let { list -> clusterManager.addItems(list.map { Item(it) }) }
        clusterManager.cluster()
    }
}
