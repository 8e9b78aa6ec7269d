/*
 * Builds a VehiclesDirection for one direction from vehicle records, leaving out any record whose
 * conversion throws.
 */
package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.VehiclesDirection

internal fun List<VehicleJourneyResponse>.toVehiclesJourney(direction: VehiclesDirection.DirectionType)=
    VehiclesDirection(direction, mapNotNull {
        try {
            it.toVehicleJourney()
        }catch (e:Exception){
            // Logs a warning, and the null below makes mapNotNull drop only this record.
            Timber.w(e)
            null
        }
    })
