/*
 * Fetches an airport's flight schedules from the schedule repository and converts a successful
 * payload to a FlightSchedule, while an Error result is returned unchanged.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.data.schedules.model.toFlightSchedule

class GetFlightSchedulesUseCase(private val repository: ScheduleRepository) {


    suspend operator fun invoke(
        airportId: String
    ): Result<FlightSchedule> {

        return when (val result = repository.getFlightSchedules(airportId)) {
            is Result.Success -> {
                // If the conversion yields null, an empty FlightSchedule is wrapped in Success
                // instead.
                val flightScheduleResultData = result.data.toFlightSchedule() ?: FlightSchedule()
                Result.Success(flightScheduleResultData)

            }
            is Result.Error -> result
        }
    }

    fun getRepository() = repository


}
