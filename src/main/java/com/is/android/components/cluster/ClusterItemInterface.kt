package com.`is`.android.components.cluster

import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * A place shown as a marker of a cluster: its title, its text and its icon.
 */
interface ClusterItemInterface {
    val markerTitle: String?
    val markerSnippet: String?
    val markerIcon: BitmapDescriptor?
}
