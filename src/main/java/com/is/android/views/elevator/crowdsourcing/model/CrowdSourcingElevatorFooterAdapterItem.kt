/*
 * Wraps a stop area's elevator info as the list item that the footer delegate binds.
 */
package com.`is`.android.views.elevator.crowdsourcing.model

import com.`is`.android.domain.accessiblity.StopAreaCrowdSourcingElevatorInfo

data class CrowdSourcingElevatorFooterAdapterItem(
        val stopAreaElevatorInfo: StopAreaCrowdSourcingElevatorInfo
) : CrowdSourcingElevatorAdapterItemInterface
