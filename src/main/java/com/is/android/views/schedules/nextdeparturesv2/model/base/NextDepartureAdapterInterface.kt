package com.`is`.android.views.schedules.nextdeparturesv2.model.base

/**
 * A row of a next departures list (a direction title, a time, a direct departure, a train of a
 * timeboard, the departures of a display); each kind has its delegate.
 */
interface NextDepartureAdapterInterface
