/*
 * Loads journey results for one itinerary type and exposes them, the quickest route time for its
 * tab, loading state and error events as LiveData. Public entry points either merge a new request
 * with the stored one (setParams) or reuse the stored one (refreshJourneys), and both end in
 * loadJourneys. loadJourneys saves the request, cancels any in-flight load and publishes either
 * the items or an error. Roadmap and ad detail lookups run separately on the IO dispatcher and
 * report through one-shot events.
 */
package com.calberio.route.ui.result

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.network.NetworkCallException
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.domain.GetJourneyUseCase
import com.calberio.route.domain.GetSavedJourneyRequestUseCase
import com.calberio.route.domain.SaveJourneyRequestUseCase
import com.calberio.route.domain.StartRoadMapUseCase
import com.calberio.sdk.result.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * itineraryType is passed as its name to every use case call and is paired with each tab time.
 */
class ResultViewModel(private var itineraryType: AppNetwork.Layouts.Itinerary, private val res: Resources, private val appNetworkManager: AppNetworkManager) : ViewModel(), KoinComponent {
    private val getJourneys: GetJourneyUseCase by inject()
    private val startRoadMapUseCase: StartRoadMapUseCase by inject()
    private val getSavedRequest: GetSavedJourneyRequestUseCase by inject()
    private val saveJourneyRequest: SaveJourneyRequestUseCase by inject()

    /**
     * Holds only the latest journey load, so a newer request can cancel the older one.
     */
    private var requestJob: Job? = null

    private val _list = MutableLiveData<List<JourneyItem>>()
    val list: LiveData<List<JourneyItem>>
        get() = _list

    private val _startRoadMap = MutableLiveData<Event<RoadmapJourneyItem>>()
    val startRoadMap: LiveData<Event<RoadmapJourneyItem>>
        get() = _startRoadMap

    private val _startAdDetails = MutableLiveData<Event<RoadmapJourneyItem>>()
    val startAdDetails: LiveData<Event<RoadmapJourneyItem>>
        get() = _startAdDetails

    private val _tabMinTime = MutableLiveData<Pair<AppNetwork.Layouts.Itinerary, String>>()
    val tabMinTime: LiveData<Pair<AppNetwork.Layouts.Itinerary, String>>
        get() = _tabMinTime

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    var errorHappened = MutableLiveData<Boolean>()

    var showRefreshButton = MutableLiveData<Boolean>()

    /**
     * First is a drawable resource id, second a string resource id, both shown together as an
     * error state.
     */
    private val _errorEvent = MutableLiveData<Pair<Int, Int>>()
    val errorEvent: LiveData<Pair<Int, Int>>
        get() = _errorEvent

    /**
     * Runs on IO, so results go out with postValue; a null roadmap becomes the generic error
     * instead.
     */
    fun seeRoadMap(id: String) = viewModelScope.launch(Dispatchers.IO) {
        startRoadMapUseCase(itineraryType.name, id)?.let {
            Timber.d(it.toString())
            _startRoadMap.postValue(Event(it))
        } ?: _errorEvent.postValue(Pair(R.drawable.ic_no_result, R.string.error_generic))
    }

    /**
     * Same lookup as seeRoadMap; only the LiveData that receives the item differs.
     */
    fun seeAdDetails(id: String) = viewModelScope.launch(Dispatchers.IO) {
        startRoadMapUseCase(itineraryType.name, id)?.let {
            Timber.d(it.toString())
            _startAdDetails.postValue(Event(it))
        } ?: _errorEvent.postValue(Pair(R.drawable.ic_no_result, R.string.error_generic))
    }

    fun setParams(params: JourneyRequest) {
        viewModelScope.task<JourneyRequest> {
            request {
                getSavedRequest()
            }
            success { saved ->
                // Null fields of params are taken from the saved request
                val properties = JourneyRequest::class.declaredMemberProperties.associateBy { it.name }
                // Both non-null assertions require every constructor parameter to have a declared
                // property with the same name.
                val constructor = JourneyRequest::class.primaryConstructor!!
                val arguments = constructor.parameters.associate { parameter ->
                    val property = properties[parameter.name]!!
                    // For example, params with a null origin and a set destination keep that
                    // destination and take origin from saved.
                    parameter to (property.get(params) ?: property.get(saved))
                }
                loadJourneys(constructor.callBy(arguments))
            }
            // If no saved request can be read, params are loaded unmerged, nulls included.
            error {
                loadJourneys(params)
            }
        }
    }

    /**
     * There is no error branch, so a missing saved request leaves the screen unchanged.
     */
    fun refreshJourneys() {
        viewModelScope.task<JourneyRequest> {
            request {
                getSavedRequest()
            }
            success {
                loadJourneys(it)
            }
        }
    }

    private fun loadJourneys(parameters: JourneyRequest) {
        // The request is stored before loading, so later refreshes reuse it even if this load
        // fails.
        saveJourneyRequest(parameters)
        requestJob?.cancel()
        // The new Job is handed to the task, so the next call's cancel stops this load before it
        // can overwrite the list.
        requestJob = Job()
        _isLoading.value = true
        viewModelScope.task<List<JourneyItem>>(job = requestJob) {
            request {
                getJourneys(itineraryType.name, parameters)
            }
            success { items ->
                _isLoading.value = false
                // Only Route items count; for routes of 900 s and 1200 s the tab gets 900 s, and
                // other item kinds are ignored.
                val minTime = items.filterIsInstance<JourneyItem.Result.Route>().minByOrNull { it.totalTime }?.totalTime
                minTime?.let {
                    _tabMinTime.value = itineraryType to formatTimeTab(it, !res.getBoolean(R.bool.display_full_time_route_tab))
                } ?: kotlin.run {
                    _errorEvent.value = R.drawable.ic_no_result to R.string.trip_results_no_journeys_text
                    _tabMinTime.value = itineraryType to "-"
                }
                _list.value = items
                // True when no route was found, even if items holds other entries.
                errorHappened.postValue(minTime == null)
                showRefreshButton.postValue(false)
            }
            error { error ->
                _isLoading.value = false
                // Only a network failure offers the refresh button; other failures get a message
                // that depends on whether any itinerary tabs are configured.
                if (error.exception is NetworkCallException) {
                    _errorEvent.value = R.drawable.ic_no_connection to R.string.error_network_not_connected
                    showRefreshButton.postValue(true)
                } else {
                    showRefreshButton.postValue(false)
                    if (appNetworkManager.network.layouts.itineraryTabs.isEmpty()) {
                        _errorEvent.value = R.drawable.ic_no_result to R.string.itinerary_tabs_empty
                    } else {
                        _errorEvent.value = R.drawable.ic_no_result to R.string.trip_results_no_journeys_text
                    }
                }
                _tabMinTime.value = itineraryType to "-"
                _list.value = emptyList()
                errorHappened.postValue(true)
            }
        }
    }

    /**
     * With shortenHours false, 3700 s gives the hour number, hourLabel, then zero-padded minutes
     * "01"; with it true it gives "> 1 " plus hourLabel; 45 s gives "< 1 " plus minLabel.
     */
    fun formatTimeTab(timeInSec: Int, shortenHours: Boolean): String {
        val hourLabel: String = res.getString(R.string.suffix_unit_hour)
        val minLabel: String = res.getString(R.string.suffix_unit_minutes)
        val min = (timeInSec / 60) % 60
        // Hours are not wrapped, so 216000 s (60 h) gives hours 60, and 3700 s gives hours 1, min 1.
        val hours = timeInSec / 3600

        // Null unless hours are shortened and at least one hour exists, which sends the caller to
        // the full label.
        fun getOneElementLabel(): String? = "> $hours $hourLabel".takeIf {
            hours > 0 && shortenHours
        }
        fun getFullTimeLabel(): String = (if (hours > 0) {
            "$hours$hourLabel" + (if (hours > 0 && min < 10) "0" else "") + min
        } else {
            if (min > 0) "$min $minLabel" else "< 1 $minLabel"
        })
        return (getOneElementLabel() ?: getFullTimeLabel())
    }
}
