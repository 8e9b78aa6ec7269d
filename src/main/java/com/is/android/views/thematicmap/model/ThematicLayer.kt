/*
 * Lists the traffic time offsets as fixed layer choices, each pairing a server layer name with a
 * string resource.
 */
package com.`is`.android.views.thematicmap.model

import com.`is`.android.Contents
import com.`is`.android.R

sealed class ThematicLayer(
    timePeriod: Int,
    val trafficResource: Int,
) {
    /**
     * Built from the current network id, so network id N with period 15 gives "N-traffic-15".
     */
    val name = "${Contents.get().network.id}-traffic-$timePeriod"

    object TrafficColor0 : ThematicLayer(0, R.string.thematic_map_timer_0)
    object TrafficColor15 : ThematicLayer(15, R.string.thematic_map_timer_15)
    object TrafficColor30 : ThematicLayer(30, R.string.thematic_map_timer_30)
    object TrafficColor45 : ThematicLayer(45, R.string.thematic_map_timer_45)
    object TrafficColor60 : ThematicLayer(60, R.string.thematic_map_timer_60)
}
