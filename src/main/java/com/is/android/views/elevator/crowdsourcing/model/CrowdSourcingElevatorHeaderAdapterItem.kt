/*
 * Wraps one stop area's crowdsourced elevator info as a header entry in the elevator adapter list.
 */
package com.`is`.android.views.elevator.crowdsourcing.model

import com.`is`.android.domain.accessiblity.StopAreaCrowdSourcingElevatorInfo

data class CrowdSourcingElevatorHeaderAdapterItem(val stopAreaElevatorInfo: StopAreaCrowdSourcingElevatorInfo) :
    CrowdSourcingElevatorAdapterItemInterface
