/*
 * Decides whether a favorite journey is now slower by car than the journey stored with it. When
 * disruption alerting is enabled, it requests car journeys that start now for the favorite's trip
 * parameters and compares the first result's duration with the stored one. invoke stores the
 * favorite in a field that the comparison reads, so the two must run in that order on one
 * instance.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.transport.Modes
import com.`is`.android.data.journey.JourneyRepository
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.tools.date.DateTools
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class GetFavoriteJourneyTrafficAlertingUseCase(
    private val repository: JourneyRepository
) {

    /**
     * Set by invoke before hasJourneyTrafficChanged reads it; concurrent calls on one instance
     * would share it.
     */
    private lateinit var favoriteJourney: FavoriteJourney

    suspend operator fun invoke(favoriteJourney: FavoriteJourney): Boolean {
        if (!AlertingCompat.hasAlertDisruption()) return false

        this.favoriteJourney = favoriteJourney

        val calendarParameters = Calendar.getInstance()
        // Only the seconds are cleared, so the departure time keeps the current minute.
        calendarParameters.set(Calendar.SECOND, 0)

        val tripParameter = JourneysParametersRequest.Builder()
                .tripParameter(favoriteJourney.tripParameter)
                .mode(Modes.CAR)
                .departureDate(calendarParameters.time)
                .build()

        val response: com.`is`.android.data.remote.response.JourneysReponse? = repository.getJourneys(tripParameter)
        // A null response counts as no change.
        return response != null && hasJourneyTrafficChanged(response)
    }

    private fun hasJourneyTrafficChanged(journeys: com.`is`.android.data.remote.response.JourneysReponse): Boolean {

        val refJourney = favoriteJourney.journey
        // A favorite without a stored journey has no reference, so the result is false.
        if(refJourney != null) {
            val previousDiffInMinutes =  arrivalDateMinusStartDateToMinutes(refJourney)
            return  journeys.journeys?.firstOrNull()?.let {
                // Example: a stored journey of 30 minutes and a new journey of 31 minutes give a
                // diff of 1, which meets the threshold and returns true; an equal or shorter
                // duration returns false.
                val diff:Long = arrivalDateMinusStartDateToMinutes(it) - previousDiffInMinutes
                diff >= JOURNEY_DIFF_MINUTES
            }  == true
        }

        return false
    }


    private fun arrivalDateMinusStartDateToMinutes(refJourney: Journey):Long{
        // An unparseable date falls back to the current time, so a missing date skews the duration
        // instead of failing. toMinutes truncates, so 90 seconds counts as 1 minute.
        val arrivalDate: Date = DateTools.parseISO8601Date(refJourney.arrivaldatetime) ?: Date()
        val previousDiffInMillis = arrivalDate.time - (DateTools.parseISO8601Date(refJourney.realstartdatetime) ?: Date()).time
        return TimeUnit.MILLISECONDS.toMinutes(previousDiffInMillis)
    }

    companion object {
        /**
         * Minimum increase in journey minutes reported as a traffic change.
         */
        const val JOURNEY_DIFF_MINUTES = 1
    }

}
