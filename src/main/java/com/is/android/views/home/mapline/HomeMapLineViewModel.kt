/*
 * Loads the list of destinations as soon as the view model is created and publishes either the
 * list or a failure event through read-only LiveData. Line data is requested through the shared
 * line manager in the same init step. Real-time journeys are fetched only when
 * getRealTimeVehiculeJourneys is called. Each failure is a pair of an optional string resource id
 * and an optional repository message.
 */
package com.`is`.android.views.home.mapline

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.network.location.Destination
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.views.home.mapline.HomeMapLineRepository.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeMapLineViewModel(
    context: Context,
    val repository: HomeMapLineRepository
) : ViewModel() {

    /**
     * The first value of the pair is a string resource id and the second is the message returned
     * by the repository.
     */
    private val _failureDestination = MutableLiveData<Event<Pair<Int?, String?>>>()
    private val _destination = MutableLiveData<List<Destination>>()
    private val _failureJourneyDestination = MutableLiveData<Event<Pair<Int?, String?>>>()
    private val _journeyDestination = MutableLiveData<List<Line>>()

    init {
        getDestinations()
        viewModelScope.launch {
            Contents.get().lineManager
                .callLines(context, "PT_SCHEDULES_LINES_V1", null)
        }
    }

    val failureDestination: LiveData<Event<Pair<Int?, String?>>>
        get() = _failureDestination
    val destination: LiveData<List<Destination>>
        get() = _destination
    val failureJourneyDestination: LiveData<Event<Pair<Int?, String?>>>
        get() = _failureJourneyDestination
    val journeyDestination: LiveData<List<Line>>
        get() = _journeyDestination

    fun getDestinations(): Job = viewModelScope.launch {
        // The list is emptied before the fetch so observers drop stale destinations while the
        // request runs; with postValue, only the latest value is delivered if both posts land
        // before the main thread handles them.
        _destination.postValue(emptyList())

        val result = repository.getDestinations()
        when (result) {
            is Result.SUCCESS -> {
                // The safe cast posts null if the data is not a List; the element type is not
                // checked at runtime.
                _destination.postValue(result.data as? List<Destination>)

            }
            is Result.FAILURE -> {
                _failureDestination.postValue(
                    if (result.code != null) {
                        Event(Pair(R.string.map_line_no_line_available, result.message))
                    } else {
                        Event(Pair(R.string.map_line_no_line_available_try_again, result.message))
                    }
                )
            }
        }
    }

    fun getRealTimeVehiculeJourneys() = viewModelScope.launch {
        // This path assigns value directly instead of posting, which relies on viewModelScope
        // running on the main thread.
        when (val result = repository.getRealTimeVehiculeJourneys()) {
            is Result.SUCCESS -> _journeyDestination.value = result.data as? List<Line>
            is Result.FAILURE -> {
                // Observers get either a resource id with a null message or a null id with the raw
                // message, never both, so they must handle each side being null.
                _failureJourneyDestination.value =
                    if (result.message == null) Event(Pair(R.string.map_line_get_line_error, null)) else Event(
                        Pair(null, result.message)
                    )
            }
        }
    }
}
