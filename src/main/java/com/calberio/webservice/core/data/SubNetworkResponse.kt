/*
 * Holds a sub-network's id, name and ticketing shop URL as read from JSON, each nullable.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class SubNetworkResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("ticketingShopUrl") val ticketingShopUrl: String? = null,
)
