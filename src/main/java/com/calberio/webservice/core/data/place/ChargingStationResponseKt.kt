/*
 * Turns parsed charging-station responses into Place.ChargingStation models from the top down:
 * station, then each EVSE, then each connector. A missing required field throws. A failing EVSE or
 * connector is logged and skipped, so one bad entry does not lose the whole station.
 */
package com.calberio.webservice.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Throws if id, lat, lon or name is null, or if name is blank.
 */
fun ChargingStationResponse.toChargingStation(): Place.ChargingStation = Place.ChargingStation(
	id = id!!,
	latLng = LatLng(lat!!, lon!!),
	name = name.setNullIfBlank()!!,
	brandId = operatorId,
	evses = evses.mapNotNull {
		try {
			it.toEvse()
		} catch (e: Exception) {
			Timber.w(e)
			null
		}
	},
	typeActions = actions.toPlaceTypeAction(
		id,
		id,
		operatorId,
		Poi(name!!, latLng = LatLng(lat!!, lon!!))
	)
)

/**
 * Capability strings that match no enum constant are logged and left out. A null status becomes
 * UNKNOWN, but an unknown status string makes valueOf throw, so toChargingStation drops this whole
 * EVSE.
 */
fun ChargingStationResponse.EvseResponse.toEvse(): Place.ChargingStation.Evse = Place.ChargingStation.Evse(
	id = id!!,
	capabilities = capabilities.mapNotNull {
		try {
			Place.ChargingStation.Evse.Capabilities.valueOf(it)
		} catch (e: Exception) {
			Timber.w(e)
			null
		}
	},
	status = Place.ChargingStation.Evse.Status.valueOf(status ?: Place.ChargingStation.Evse.Status.UNKNOWN.toString()),
	connectors = connectors.mapNotNull {
		try {
			it.toConnector()
		} catch (e: Exception) {
			Timber.w(e)
			null
		}
	}
)

/**
 * Any null field or unmatched enum name throws, and toEvse then drops the connector.
 */
fun ChargingStationResponse.EvseResponse.ConnectorReponse.toConnector(): Place.ChargingStation.Evse.Connector =
	Place.ChargingStation.Evse.Connector(
		id = this.id!!,
		kwPower = power!!,
		standard = Place.ChargingStation.Evse.Connector.Standard.valueOf(standard!!),
		powerType = Place.ChargingStation.Evse.Connector.PowerType.valueOf(powerType!!)
	)
