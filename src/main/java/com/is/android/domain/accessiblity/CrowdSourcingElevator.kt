/*
 * Holds an elevator's label, direction, state strings and crowdsourcing details; every field is
 * nullable and defaults to null.
 */
package com.`is`.android.domain.accessiblity

data class CrowdSourcingElevator(
    var id: String? = null,
    var label: String? = null,
    var situation: String? = null,
    var direction: String? = null,
    var state: String? = null,
    var stateUpdate: String? = null,
    var stateChangeUpdate: String? = null,
    var stateEndPrevision: String? = null,
    var crowdsourcing: CrowdSourcingElevatorCrowdSourcing? = null
) {
    /**
     * False for both a null and an empty direction.
     */
    fun hasDirection() = !direction.isNullOrEmpty()
}
