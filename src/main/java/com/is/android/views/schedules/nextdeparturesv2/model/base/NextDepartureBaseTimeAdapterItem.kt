package com.`is`.android.views.schedules.nextdeparturesv2.model.base

/**
 * A row showing a departure time: in minutes left (displayLastMinutes) or as the time of day.
 */
open class NextDepartureBaseTimeAdapterItem(val displayLastMinutes: Boolean) : NextDepartureAdapterInterface {
    val isDisplayLastMinutes: Boolean get() = displayLastMinutes
}
