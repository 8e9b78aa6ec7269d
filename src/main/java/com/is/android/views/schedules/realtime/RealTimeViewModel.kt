package com.`is`.android.views.schedules.realtime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.sdk.result.CoroutinesDispatcherProvider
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
 * The stops of a bus line and where its vehicles are, asked again every 15 seconds until stopped; the states that the
 * real-time screen's layout binds (loading, loaded, error).
 */
class RealTimeViewModel(
    private val getBusLineStops: GetBusLineStopsUseCase,
    private val getBusLineRealTime: GetBusLineRealTimeUseCase,
    private val context: Context,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    private val _stops = MutableLiveData<Set<LineStop>>()
    val stops: LiveData<Set<LineStop>> get() = _stops

    /** The vehicles under way; empty when none runs now. */
    private val _vehicles = MutableLiveData<Set<LineVehicle>>()
    val vehicles: LiveData<Set<LineVehicle>> get() = _vehicles

    private val _stopsLoading = MutableLiveData(false)
    val stopsLoading: LiveData<Boolean> get() = _stopsLoading
    val stopsLoaded: LiveData<Boolean> = Transformations.map(_stops) { true }

    private val _vehiclesLoading = MutableLiveData(false)
    val vehiclesLoading: LiveData<Boolean> get() = _vehiclesLoading

    /** Why the stops or the vehicles could not be had; null while there is no error. */
    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?> get() = _errorMessage
    val showErrorMessage: LiveData<Boolean> = Transformations.map(_errorMessage) { it != null }
    val showErrorImage: LiveData<Boolean> get() = showErrorMessage

    private var lineId: String? = null
    private var polling: Job? = null

    fun start(lineId: String) {
        this.lineId = lineId
        polling?.cancel()
        polling = viewModelScope.launch {
            _errorMessage.value = null
            _stopsLoading.value = true
            when (val result = withContext(dispatcher.io) { getBusLineStops(lineId) }) {
                is Result.Success -> _stops.value = result.data
                is Result.Error -> _errorMessage.value = context.getString(R.string.error_generic)
            }
            _stopsLoading.value = false
            while (isActive && _errorMessage.value == null) {
                loadVehicles(lineId)
                delay(REFRESH_DELAY)
            }
        }
    }

    fun stop() {
        polling?.cancel()
    }

    /** Asks the stops and the vehicles again (after an error). */
    fun refresh() {
        lineId?.let { start(it) }
    }

    /** Asks where the vehicles are now. */
    fun refreshVehicles() {
        lineId?.let { viewModelScope.launch { loadVehicles(it) } }
    }

    private suspend fun loadVehicles(lineId: String) {
        _vehiclesLoading.value = true
        when (val result = withContext(dispatcher.io) { getBusLineRealTime(lineId) }) {
            is Result.Success -> _vehicles.value = result.data
            is Result.Error -> _errorMessage.value = context.getString(R.string.error_generic)
        }
        _vehiclesLoading.value = false
    }

    companion object {
        private const val REFRESH_DELAY = 15_000L
    }
}
