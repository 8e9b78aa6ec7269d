/*
 * Gson-mapped holder for the latest validations list, which is nullable and defaults to null.
 */
package com.calberio.repository.core.data.ticket

import com.google.gson.annotations.SerializedName

data class TicketValidationResponse(
    @field:SerializedName("latestValidations")
    val latestValidations: List<LatestValidationResponse>? = null
)
