/*
 * Loads airports through GetAirportsUseCase and exposes the list, a loading flag and an error
 * signal as LiveData for observers. A first load starts on construction with cached data allowed,
 * and refreshAirports repeats it with cachedData set to false. Each run posts a loading event,
 * then either success or error ends it and publishes the list or the error signal.
 */
package com.`is`.android.views.schedules.airports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.domain.usecases.GetAirportsUseCase
import kotlinx.coroutines.Job

class AirportsViewModel(internal val airports: GetAirportsUseCase) : ViewModel() {

    private val _airportList = MutableLiveData<List<Airport>>()
    val airportList: LiveData<List<Airport>> get() = _airportList

    internal val _onLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val onLoading: LiveData<Event<Boolean>> get() = _onLoading

    private val _onError: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onError: LiveData<Event<Unit>> get() = _onError

    init {
        callAirportsInternal(true)
    }

    /**
     * The returned Job lets callers of refreshAirports hold the running load.
     */
    private fun callAirportsInternal(cachedData: Boolean): Job = viewModelScope.task {
        _onLoading.postValue(Event(true))
        request {
            airports.invoke(cachedData)
        }

        success {
            setAirports(it)
        }

        error {
            setError()
        }
    }

    fun refreshAirports() = callAirportsInternal(false)

    internal fun setAirports(airports: List<Airport>) {
        // Loading is switched off before the list is set, in both outcomes.
        _onLoading.value = Event(false)
        _airportList.value = airports
    }

    internal fun setError() {
        _onLoading.value = Event(false)
        // Event(Unit) carries no data; only its arrival marks a failed load.
        _onError.value = Event(Unit)
    }
}
