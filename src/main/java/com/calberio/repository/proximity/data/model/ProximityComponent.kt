/*
 * Groups proximity results with shapes; proximities is reassignable, shapes fixed.
 */
package com.calberio.repository.proximity.data.model

data class ProximityComponent(
    var proximities: List<Proximity> = emptyList(),
    val shapes: List<Shape> = emptyList()
)
