/*
 * Declares what every zone on the proximity map must supply beyond a ProximityItem: its polygon
 * rings, resource ids, and stroke and fill colours.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem

abstract class ZoneItem : ProximityItem() {
    abstract override val id: String
    abstract val coordinates: List<List<LatLng>>
    abstract override val colorRes: Int
    abstract override val iconRes: Int
    abstract val strokeColor: Int
    abstract val fillColor: Int
}
