/*
 * Shares schedule state between screens through plain cached fields and loads a line's stop point
 * directions. getStopPointDirections runs the repository call on the io dispatcher, then switches
 * to main to publish either the data or the error on its own LiveData. onCleared cancels the
 * parent job, so a load still in flight does not publish after the ViewModel is cleared.
 */
package com.`is`.android.views.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Result
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharedSchedulesViewModel(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val scheduleRepository: ScheduleRepository,
) : ViewModel() {
    /**
     * Cached line and stop point
     */

    var line: Line? = null
    var stopPoint: StopPoint? = null

    /**
     * Cached directions and selected direction position
     */

    var scheduleDirectionsPosition = 0
    /**
     * scheduleDirectionsPosition is meant as an index into this list, but nothing here keeps the
     * two in step. Callers must check the index against the list size.
     */
    var scheduleDirections: List<ScheduleDirection>? = null

    private val _stopPointDirections = MutableLiveData<List<ScheduleDirection>>()
    val stopPointDirections: LiveData<List<ScheduleDirection>>
        get() = _stopPointDirections

    private val _stopPointDirectionsError = MutableLiveData<Result.Error>()
    val stopPointDirectionsError: LiveData<Result.Error>
        get() = _stopPointDirectionsError

    private val parentJob: CompletableJob = Job()
    /**
     * Every coroutine launched here is a child of parentJob, which is what lets onCleared cancel
     * all pending loads at once.
     */
    private val scope = CoroutineScope(dispatcherProvider.io + parentJob)

    fun getStopPointDirections(lineId: String, stopPoints: Boolean = false) {
        scope.launch {
            val result = scheduleRepository.getStopPointDirections(lineId, stopPoints)
            // LiveData.value may only be set on the main thread, hence the switch. Success and
            // error use separate LiveData, so an old error stays visible after a later success.
            // Overlapping calls finish independently, and the last to complete wins.
            withContext(dispatcherProvider.main) {
                when (result) {
                    is Result.Success -> _stopPointDirections.value = result.data
                    is Result.Error -> _stopPointDirectionsError.value = result
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
