package com.`is`.android.views.roadmapv2

import com.calberio.model.core.data.place.Poi

/**
 * A new route search asked from the road map: the same ends, through the park chosen by the user.
 */
data class NewRouteParameter(
    val from: Poi,
    val to: Poi,
    val parkId: String
)
