/*
 * Models the charging-station JSON that Gson reads into a nested tree of station, EVSE and
 * connector, keyed by the @SerializedName names. Every field is nullable or defaults to an empty
 * list, so a missing key does not stop parsing. The mapping functions decide which fields are
 * required.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

data class ChargingStationResponse(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("lat")
	val lat: Double? = null,

	@SerializedName("lon")
	val lon: Double? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("city")
	val city: String? = null,

	@SerializedName("operatorId")
	val operatorId: String? = null,

	@SerializedName("evses")
	val evses: List<EvseResponse> = emptyList(),

	@SerializedName("actions")
	val actions: List<ActionResponse> = emptyList()
) {

	/**
	 * One charging point of a station. Its status and capabilities stay raw strings until they are
	 * mapped to enums.
	 */
	data class EvseResponse(

		@SerializedName("id")
		val id: String? = null,

		@SerializedName("status")
		val status: String? = null,

		@SerializedName("capabilities")
		val capabilities: List<String> = emptyList(),

		@SerializedName("connectors")
		val connectors: List<ConnectorReponse> = emptyList()
	) {

		data class ConnectorReponse(

			@SerializedName("id")
			val id: String? = null,

			@SerializedName("standard")
			val standard: String? = null,

			@SerializedName("power")
			val power: Int? = null,

			@SerializedName("powertype")
			val powerType: String? = null
		)
	}
}
