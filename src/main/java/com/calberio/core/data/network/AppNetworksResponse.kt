/*
 * Wraps the JSON "networks" array as a list of AppNetworkResponse for Gson.
 */
package com.calberio.core.data.network

import com.google.gson.annotations.SerializedName

data class AppNetworksResponse(
	@SerializedName("networks") val networks: List<AppNetworkResponse> = emptyList(),
)
