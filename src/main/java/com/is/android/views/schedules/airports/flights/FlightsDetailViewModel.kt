/*
 * Loads an airport's flight schedules on the IO dispatcher and exposes departures, arrivals,
 * loading and error states as LiveData for a screen. getSchedulesFor must run before
 * refreshSchedules, because it sets the lateinit airportId that refresh reuses. Calling refresh
 * first throws UninitializedPropertyAccessException. Each fetch is bracketed by true and false
 * loading events, and a failure arrives either as Result.Error or as an exception caught by the
 * handler.
 */
package com.`is`.android.views.schedules.airports.flights

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.domain.usecases.GetFlightSchedulesUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlightsDetailViewModel(private val flightSchedules: GetFlightSchedulesUseCase, private val dispatcherProvider: CoroutinesDispatcherProvider) : ViewModel() {

    /**
     * Starts at 0, which matches DEPARTURE, so selecting index 0 first emits no mode event.
     */
    private var lastIndex = 0

    /**
     * Wrapped in Event so an observer can consume each mode change once.
     */
    private val _selectedMode = MutableLiveData<Event<FlightMode>>()
    val selectedMode = _selectedMode as LiveData<Event<FlightMode>>

    private val _departuresList = MutableLiveData<List<FlightSchedule.Departure>>()
    val departuresList = _departuresList as LiveData<List<FlightSchedule.Departure>>

    private val _arrivalsList = MutableLiveData<List<FlightSchedule.Arrival>>()
    val arrivalsList = _arrivalsList as LiveData<List<FlightSchedule.Arrival>>

    private val _onLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val onLoading = _onLoading as LiveData<Event<Boolean>>

    private val _onError: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onError = _onError as LiveData<Event<Unit>>

    // Runs on the thread that threw, so the error is posted rather than set
    private val flightsExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.w(exception)
            _onLoading.postValue(Event(false))
            _onError.postValue(Event(Unit))
        }
    }

    private lateinit var airportId: String

    fun getSchedulesFor(airportId: String) {
        this.airportId = airportId
        callSchedulesInternal(airportId)
    }

    private fun callSchedulesInternal(airportId: String) =
        viewModelScope.launch(dispatcherProvider.io + flightsExceptionHandler) {
            _onLoading.postValue(Event(true))
            // A throw here skips the line below and reaches flightsExceptionHandler, which posts
            // the false loading event instead.
            val schedules = flightSchedules(airportId)
            // Still on the IO thread here, so postValue is used.
            _onLoading.postValue(Event(false))
            // Switching to main lets the list and error updates use setValue synchronously.
            withContext(dispatcherProvider.main) {
                when (schedules) {
                    is Result.Success -> {
                        // Both lists come from the same success result.
                        _departuresList.value = schedules.data.departures
                        _arrivalsList.value = schedules.data.arrivals
                    }
                    is Result.Error -> {
                        _onError.value = Event(Unit)
                    }
                }
            }
        }

    fun refreshSchedules() {
        callSchedulesInternal(airportId)
    }

    fun changeFlightsMode(index: Int, view: View) {
        (view as? MaterialButton)?.isChecked = true
        if (lastIndex == index) {
            return
        }
        lastIndex = index
        _selectedMode.value = Event(
            when (index) {
                1 -> FlightMode.ARRIVAL
                0 -> FlightMode.DEPARTURE
                else -> FlightMode.DEPARTURE
            }
        )
    }

    /**
     * peekContent reads the value without consuming the event, and DEPARTURE is returned before
     * any mode has been emitted.
     */
    fun getCurrentFlightMode(): FlightMode = selectedMode.value?.peekContent() ?: FlightMode.DEPARTURE
}
