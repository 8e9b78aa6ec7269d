package com.`is`.android.components.overlay

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Items to show as markers on a map, each with its own icon or the map's default marker.
 */
abstract class MapOverlay<T> {

    private val items = ArrayList<Pair<T, Bitmap?>>()

    /** The markers the map drew for the items, by the key of each item. */
    val markers: MutableMap<String, Marker> = LinkedHashMap()

    /** Where the item stands, or null when it has no position. */
    protected abstract fun positionOf(item: T): LatLng?

    /** The key of the item's marker in [markers]. */
    protected open fun keyOf(item: T): String = item.toString()

    @JvmOverloads
    fun addItem(item: T, icon: Bitmap? = null) {
        items += item to icon
    }

    fun size(): Int = items.size

    fun getPosition(index: Int): LatLng? = positionOf(items[index].first)

    fun getIcon(index: Int): Bitmap? = items[index].second

    fun getKey(index: Int): String = keyOf(items[index].first)

    /** The positions of all the items, in order. */
    fun getAllDataPosition(): MutableList<LatLng> = items.mapNotNullTo(ArrayList()) { positionOf(it.first) }
}
