/*
 * Fetches data about a line from the remote source by line id and turns each response into model
 * types. Every public method simply delegates to a private request method. That method calls the
 * remote and converts the payload inside the imported Result map extension. No state is kept
 * between calls.
 */
package com.calberio.repository.core.data.line

import com.calberio.core.util.extensions.map
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.VehiclesDirection
import com.calberio.model.core.data.zone.Zone
import com.calberio.sdk.result.Result
import com.calberio.webservice.core.data.toDirection
import com.calberio.webservice.core.data.toVehiclesJourney
import com.calberio.webservice.core.data.place.toZoneTod

class LineRepository(
    private val remote: LineRemoteDataSource,
) {
    suspend fun getRealTimeVehicles(lineId: String): Result<List<VehiclesDirection>> {
        return requestRealTimeVehicles(lineId)
    }

    private suspend fun requestRealTimeVehicles(lineId: String): Result<List<VehiclesDirection>> {
        // The mapping always builds exactly two entries, outward first and return second, so
        // callers can rely on that order.
        return remote.getRealTimeVehicles(lineId)
            .map { data ->
                listOf(
                    data.outwardDirection.toVehiclesJourney(VehiclesDirection.DirectionType.OUTWARD),
                    data.returnDirection.toVehiclesJourney(VehiclesDirection.DirectionType.RETURN)
                )
            }
    }

    suspend fun getLineStops(lineId: String): Result<List<Direction>> {
        return requestLineStops(lineId)
    }

    private suspend fun requestLineStops(lineId: String): Result<List<Direction>> {
        return remote.getLineStops(lineId)
            .map { responseDirections ->
                // Directions that fail to convert are logged and skipped
                responseDirections.mapNotNull {
                    // A failing direction does not affect the others. If every direction fails, or
                    // none arrive, the result is an empty list rather than a failure.
                    try {
                        it.toDirection()
                    } catch (e: Exception) {
                        Timber.w(e)
                        null
                    }
                }

            }
    }

    suspend fun getTodZoneInformation(lineId: String): Result<Zone.Tod> {
        return requestTodZoneInformation(lineId)
    }

    private suspend fun requestTodZoneInformation(lineId: String): Result<Zone.Tod> {
        return remote.getTodZoneInformation(lineId)
            .map {it.toZoneTod()}
    }
}
