package com.`is`.android.domain.accessiblity

/**
 * Used specifically for CrowdSourcing Elevator monitoring
 */
data class StopAreasCrowdSourcingElevatorInfoResponse(
    var stopAreas: List<StopAreaCrowdSourcingElevatorInfo> = emptyList()
)
