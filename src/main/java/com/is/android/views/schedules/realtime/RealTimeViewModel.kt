package com.`is`.android.views.schedules.realtime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.data.line.model.LineStop
import com.`is`.android.data.line.model.LineVehicle
import com.`is`.android.domain.usecases.realtime.GetBusLineRealTimeUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stops of a bus line and where its vehicles are, asked again every 15 seconds until stopped.
 */
class RealTimeViewModel(
    private val getBusLineStops: GetBusLineStopsUseCase,
    private val getBusLineRealTime: GetBusLineRealTimeUseCase,
    private val context: Context,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    private val _stops = MutableLiveData<Set<LineStop>>()
    val stops: LiveData<Set<LineStop>> get() = _stops

    private val _vehicles = MutableLiveData<Set<LineVehicle>>()
    val vehicles: LiveData<Set<LineVehicle>> get() = _vehicles

    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> get() = _error

    private var polling: Job? = null

    fun start(lineId: String) {
        polling?.cancel()
        polling = viewModelScope.launch {
            when (val result = withContext(dispatcher.io) { getBusLineStops(lineId) }) {
                is Result.Success -> _stops.value = result.data
                is Result.Error -> _error.value = Event(context.getString(R.string.error_generic))
            }
            while (isActive) {
                when (val result = withContext(dispatcher.io) { getBusLineRealTime(lineId) }) {
                    is Result.Success -> _vehicles.value = result.data
                    is Result.Error -> _vehicles.value = emptySet()
                }
                delay(REFRESH_DELAY)
            }
        }
    }

    fun stop() {
        polling?.cancel()
    }

    companion object {
        private const val REFRESH_DELAY = 15_000L
    }
}
