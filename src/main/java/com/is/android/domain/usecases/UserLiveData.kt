/*
 * Polls the live state of one user journey for as long as the LiveData has active observers, and
 * publishes each result as a LiveService. Each time it becomes active, it launches a coroutine in
 * the given scope that fetches from the repository, sets the value, and sleeps until the server's
 * next refresh time. That time is also kept in pullingTime, so after a deactivation the next
 * activation waits for it instead of fetching at once. Polling stops for good in that run when a
 * fetch fails or the refresh time cannot be parsed. The private helpers turn the raw vehicle and
 * live status strings into display text and flags.
 */
package com.`is`.android.domain.usecases

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.calberio.core.data.type.StringResource
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.data.userjourney.model.LiveStatus
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.data.userjourney.model.VehicleStatus
import com.`is`.android.data.userjourney.model.toLiveService
import com.`is`.android.data.userjourney.model.toVehicleStatus
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.tools.date.DateTools
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Setting value inside the coroutine uses LiveData.setValue, which must run on the main thread, so
 * the scope passed in has to dispatch there.
 */
class UserLiveData(
    private val context: Context,
    private val scope: CoroutineScope,
    private val userJourneyId: String,
    private val userJourney: UserJourneyResponse,
    private val repository: UserJourneyRepository
) : LiveData<LiveService>() {

    /**
     * The coroutine started by the latest onActive; it is replaced on each activation.
     */
    private var pullingJob: Job? = null
    /**
     * Epoch milliseconds of the next scheduled fetch, kept across deactivations; it stays null
     * until the first successful fetch.
     */
    private var pullingTime: Long? = null

    override fun onInactive() {
        Timber.d("ON_INACTIVE")
        super.onInactive()
        // Only the job is cancelled; pullingTime is kept so that reactivation can resume the
        // schedule.
        pullingJob?.cancel()
    }

    override fun onActive() {
        Timber.d("ON_ACTIVE")
        super.onActive()
        pullingJob = scope.launch {
            // Resume polling at the refresh time scheduled before the previous deactivation
            pullingTime?.takeIf { it > Date().time }?.let {
                // Only a future time is awaited; if the scheduled time has already passed, the
                // loop fetches at once.
                delay(it - Date().time)
            }
            // cancel() below cancels this coroutine's own scope, so isActive turns false and the
            // loop ends after the current pass.
            while (isActive) {
                Timber.d("FETCH USER JOURNEY LIVE ${userJourney.id}")
                when (val result = repository.fetchUserJourneyLive(userJourneyId)) {
                    is Result.Success -> {
                        val userJourneyLive = result.data

                        // The helpers all read the same vehicleStatus string, so the text and the
                        // flags always describe one status.
                        value = userJourneyLive.toLiveService().apply {
                            liveInformation = getLiveInformation(context, userJourneyLive.vehicleStatus)
                            vehicleDetailInformation = StringResource(getVehicleDetailInformation(userJourneyLive.vehicleStatus))
                            timeInformation = getTimeInformation(context, userJourney, userJourneyLive.vehicleStatus, userJourneyLive.arrivalHour)
                            isLive = isLive(userJourneyLive.vehicleStatus)
                            isOnTime = isOnTime(userJourneyLive.vehicleStatus)
                            isArrived = isArrived(userJourneyLive.vehicleStatus)
                            hasVehicleIncoming = hasVehicleIncomming(userJourneyLive.status)
                        }

                        DateTools.getDate(userJourneyLive.nextRefreshTime, "yyyy-MM-dd'T'HH:mm:ssZ")?.let {
                            pullingTime = it.time
                            // A refresh time already in the past gives a non-positive delay, which
                            // returns immediately and triggers the next fetch at once.
                            delay(it.time - Date().time)
                        } ?: run {
                            Timber.d("DATE NULL -> CANCEL USER JOURNEY LIVE ${userJourney.id}")
                            cancel()
                        }
                    }
                    else -> {
                        // A failed fetch clears the value, so observers see null rather than stale
                        // data.
                        value = null
                        Timber.d("RESULT ERROR -> FETCH USER JOURNEY LIVE ${userJourney.id}")
                        cancel()
                    }
                }
            }
        }
    }

    private fun getLiveInformation(context: Context, vehicleStatus: String): String {
        // A status string that is not a VehicleStatus constant reads as UNKNOWN, here and in
        // every helper below.
        return when(vehicleStatus.toVehicleStatus()) {
            VehicleStatus.ARRIVED -> context.getString(R.string.tod_journey_live_details_vehicle_status_arrived)
            VehicleStatus.UNKNOWN -> context.getString(R.string.tod_journey_live_estimated_departure)
            else -> context.getString(R.string.tod_journey_live_driver_arrive)
        }
    }

    /**
     * Returns an empty string for ARRIVED. For UNKNOWN it returns the departure window, e.g. 10:05
     * and 10:20 give "10:05 - 10:20", equal times give "10:05", and an unparsable bound gives
     * "--". For any other status it returns the time left until arrivalHour, formatted as a
     * duration.
     */
    private fun getTimeInformation(context: Context, userJourney: UserJourneyResponse, vehicleStatus: String, arrivalHour: String?): String {
        return when(vehicleStatus.toVehicleStatus()) {
            VehicleStatus.ARRIVED -> ""
            VehicleStatus.UNKNOWN -> {
                // The pattern follows the device's 12- or 24-hour setting, so the window matches
                // the clock shown elsewhere.
                val timeFormat = if (DateFormat.is24HourFormat(context)) {
                    context.getString(R.string.trip_search_time_format_24_hours)
                } else {
                    context.getString(R.string.trip_search_time_format_12_hours)
                }
                val earliestTime = DateTools.getDate(userJourney.earliestDeparture, "yyyy-MM-dd'T'HH:mm:ssZ")?.let {
                    DateTools.getDateAsString(it, timeFormat)
                } ?: ""
                val latestTime = DateTools.getDate(userJourney.latestDeparture, "yyyy-MM-dd'T'HH:mm:ssZ")?.let {
                    DateTools.getDateAsString(it, timeFormat)
                } ?: ""
                when {
                    earliestTime.isEmpty() || latestTime.isEmpty() -> "--"
                    earliestTime != latestTime -> "$earliestTime - $latestTime"
                    else -> earliestTime
                }
            }
            else -> {
                DateTools.getDate(arrivalHour, "yyyy-MM-dd'T'HH:mm:ssZ")?.let {
                    // The difference is in milliseconds and is divided by 1000 to give seconds
                    // before formatting; a blank formatted result falls back to "--".
                    CoreFormatTools.formatDurationToDisplay(((it.time - Date().time) / 1000), context.resources).toString().setNullIfBlank()
                        ?: "--"
                } ?: "--"
            }
        }
    }

    /**
     * True for every status other than UNKNOWN and ARRIVED, meaning a vehicle is on its way with a
     * known timing.
     */
    private fun isLive(vehicleStatus: String): Boolean {
        return when(vehicleStatus.toVehicleStatus()) {
            VehicleStatus.UNKNOWN-> false
            VehicleStatus.ARRIVED-> false
            else -> true
        }
    }

    private fun isOnTime(vehicleStatus: String): Boolean {
        return when(vehicleStatus.toVehicleStatus()) {
            VehicleStatus.ON_TIME -> true
            else -> false
        }
    }

    private fun isArrived(vehicleStatus: String): Boolean {
        return when(vehicleStatus.toVehicleStatus()) {
            VehicleStatus.ARRIVED -> true
            else -> false
        }
    }

    private fun hasVehicleIncomming(status: String): Boolean {
        // Enum valueOf throws IllegalArgumentException for a name it does not know, so, unlike the
        // vehicle status helpers, an unexpected live status has no fallback here.
        return when(LiveStatus.valueOf(status)) {
            LiveStatus.VEHICLE_INCOMING -> true
            else -> false
        }
    }

    @StringRes
    private fun getVehicleDetailInformation(vehicleStatus: String): Int {
        // The when has no else branch, so it lists every VehicleStatus value, and a new value must
        // get a string here before this compiles.
        return when(vehicleStatus.toVehicleStatus()) {
            VehicleStatus.EARLY -> R.string.tod_journey_live_details_vehicle_status_early
            VehicleStatus.LATE -> R.string.tod_journey_live_details_vehicle_status_late
            VehicleStatus.ARRIVED -> R.string.tod_journey_live_details_vehicle_status_arrived
            VehicleStatus.ON_TIME -> R.string.tod_journey_live_details_vehicle_status_on_time
            VehicleStatus.UNKNOWN -> R.string.tod_journey_live_details_vehicle_status_unknown
        }
    }
}
