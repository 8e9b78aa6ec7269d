/*
 * Trip step that must have a Line. Cost defaults to -1, and actions defaults to an empty list but
 * may be null.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.webservice.core.data.ActionResponse
import com.`is`.android.domain.network.location.line.Line

class TODStep(val cost: Int =-1, val bookingDuration: Int? =null, val actions: List<ActionResponse>? = listOf(),
              val operatorId :String? =null, val line: Line) : Step()
