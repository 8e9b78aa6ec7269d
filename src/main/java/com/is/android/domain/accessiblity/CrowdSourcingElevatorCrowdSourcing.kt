/*
 * Holds an update count, last-update text and actions; actions default to an empty list, not null.
 */
package com.`is`.android.domain.accessiblity

data class CrowdSourcingElevatorCrowdSourcing(
    var nbOfUpdates: Int? = null,
    var lastUpdate: String? = null,
    var actions: List<String> = emptyList()
)
