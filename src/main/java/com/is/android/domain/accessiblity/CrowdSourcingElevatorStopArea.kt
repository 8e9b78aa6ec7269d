/*
 * Holds a stop area's id and name, both nullable and null by default.
 */
package com.`is`.android.domain.accessiblity

data class CrowdSourcingElevatorStopArea(
    var id: String? = null,
    var name: String? = null
)
