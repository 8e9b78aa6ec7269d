package com.`is`.android.views.elevator.crowdsourcing.model

/**
 * The rows of the elevator crowdsourcing list (header, elevator, footer) that one adapter shows.
 */
interface CrowdSourcingElevatorAdapterItemInterface
