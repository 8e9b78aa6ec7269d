/*
 * Holds one transit line's display and lookup data: names, colors, operator, mode, sub-network,
 * codes, and an optional disruption that defaults to null.
 */
package com.calberio.model.core.data.transport

data class Line(
    val operatorId: String,
    val id: String,
    val sName: String,
    val lName: String?,
    val imageTimestamp: String?,
    val mode: Modes,
    val subNetwork: SubNetwork,
    val color: String,
    val textColor: String?,
    val scheduleSearchModes: List<String>,
    val favoriteModes: List<String>,
    val codes: List<Code>,
    val disruptions: Disruption? = null,
)
