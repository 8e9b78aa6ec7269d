/*
 * Loads the stop areas near the device once, when the view model is built, and turns each one into
 * an accessible list item with its next departures. getProximity asks the use case for stops
 * around the last known or network position. getNextDepartures then calls loadSchedulesFromAPI for
 * each stop in turn on the IO dispatcher. Items gather in stopAreaList and are published through
 * stopAreas after every stop has been tried, with loading cleared just before. A failed stop
 * lookup emits an emptyArea event instead.
 */
package com.calberio.homearoundme.ui.accessibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import java.io.IOException

class AroundMeAccessibleViewModel(private val getItems: GetFilteredStopAreaUseCase, private val locationClient: FusedLocationClient) :
        ViewModel(),
    KoinComponent {
    private val _stopAreas = MutableLiveData<List<AroundMeAccessibleItem>>()

    private val _loading = MutableLiveData<Boolean>()

    private val _emptyArea = MutableLiveData<Event<Unit>>()

    /**
     * Replaced by a new list on each getNextDepartures run, filled by loadSchedulesFromAPI, and
     * published only after the loop ends.
     */
    private var stopAreaList: MutableList<AroundMeAccessibleItem> = mutableListOf()

    private val nextDepartureAdapterItemFactory = NextDepartureAdapterItemFactory()

    init {
        // Loading starts from the constructor, so the first loading value observers see is true.
        getProximity()
    }

    val stopAreas: LiveData<List<AroundMeAccessibleItem>>
        get() = _stopAreas

    val loading: LiveData<Boolean>
        get() = _loading

    val emptyArea: LiveData<Event<Unit>>
        get() = _emptyArea

    private fun getProximity() {
        _loading.value = true
        viewModelScope.task {
            request {
                getItems(
                    locationClient.getLastWithinBoundsOrNetworkPosition(),
                    MAX_DISTANCE
                )
            }

            success { getNextDepartures(it) }

            // The error branch only emits emptyArea and leaves stopAreas unchanged.
            error { _emptyArea.value = Event(Unit) }
        }
    }

    internal fun getNextDepartures(list: List<StopArea>) {
        viewModelScope.launch {
            stopAreaList = mutableListOf()
            // Schedules are fetched with blocking calls, so keep them off the main thread
            withContext(Dispatchers.IO) {
                list.forEach { stopArea ->
                    loadSchedulesFromAPI(stopArea)
                }
            }
            _loading.value = false
            // Stops whose request failed or returned no stop areas are left out, so this list can
            // be shorter than the input; an empty input publishes an empty list.
            _stopAreas.postValue(stopAreaList)
        }
    }

    @Suppress("NestedBlockDepth")
    internal fun loadSchedulesFromAPI(stopArea: StopArea) {
        val networkId = Contents.get().network.id
        val stopRequest =
            Contents.get().instantServicev3.getSchedules(networkId, stopArea.id, null, null, null)
        val response = try {
            stopRequest.execute()
        } catch (e: IOException) {
            // A network failure skips only this stop; the loop in getNextDepartures goes on with
            // the next one.
            return
        }
        val result = response.body()
        if (response.isSuccessful && result != null && result.stopAreas.isNotEmpty()) {
            // Only the first stop area of the response feeds the departure rows; an empty
            // stopAreas list is skipped.
            val listItems =
                nextDepartureAdapterItemFactory.getAdapterItems(result.stopAreas[0], true)
            stopAreaList.add(
                AroundMeAccessibleItem.StopArea(
                    stopArea, listItems,
                    result.stopAreas
                )
            )
        }
    }

    companion object {
        /**
         * Passed to the use case as the distance bound for the stop-area query.
         */
        const val MAX_DISTANCE = 30
    }
}
