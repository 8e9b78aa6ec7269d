/*
 * Gson-mapped ticket record pairing an id and product with start and end dates and a status, with
 * both dates kept as raw strings.
 */
package com.calberio.repository.core.data.ticket

import com.google.gson.annotations.SerializedName

data class TicketResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("product") val product: ProductResponse,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("status") val status: String
)
