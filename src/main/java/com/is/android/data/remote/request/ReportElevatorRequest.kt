/*
 * Builds a report on an elevator, its stop area and a current and patched status, then turns it
 * into a JSON string with the app's Jackson mapper. The nested types copy their fields from the
 * crowd-sourcing domain objects through secondary constructors.
 */
package com.`is`.android.data.remote.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.`is`.android.components.mapper.JsonMapper
import com.`is`.android.domain.accessiblity.CrowdSourcingElevator
import com.`is`.android.domain.accessiblity.CrowdSourcingElevatorStopArea

data class ReportElevatorRequest(
    var elevator: ReportElevator? = null,
    var stopArea: ReportStopArea? = null,
    var currentStatus: String? = null,
    var patchedStatus: String? = null
) {

    /**
     * Returns an empty string instead of throwing when Jackson cannot serialise the object, so an
     * empty result means serialisation failed.
     */
    fun toJson(): String {
        return try {
            JsonMapper.mapper().writeValueAsString(this)
        } catch (e: JsonProcessingException) {
            ""
        }
    }

    /**
     * Only this nested type drops null fields from its JSON; how nulls in the stop area and outer
     * request are written depends on the mapper's settings.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class ReportElevator(
        var id: String? = null,
        var label: String? = null,
        var situation: String? = null,
        var direction: String? = null,
        var state: String? = null,
        var stateUpdate: String? = null,
        var stateChangeUpdate: String? = null
    ) {

        /**
         * Passes the seven fields by position, so their order must match the primary constructor.
         */
        constructor(elevator: CrowdSourcingElevator) : this(elevator.id,
                                                            elevator.label,
                                                            elevator.situation,
                                                            elevator.direction,
                                                            elevator.state,
                                                            elevator.stateUpdate,
                                                            elevator.stateChangeUpdate)

    }

    data class ReportStopArea(
        var id: String? = null,
        var name: String? = null
    ) {

        constructor(stopArea: CrowdSourcingElevatorStopArea) : this(stopArea.id, stopArea.name)
    }
}
