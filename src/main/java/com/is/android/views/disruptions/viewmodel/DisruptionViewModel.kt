/*
 * Loads general and per-line disruptions from the repository and publishes them through read-only
 * LiveData for the screens to observe. Each refresh method routes a failure to its own error
 * stream as an image and text resource pair, wrapped in an Event. The detailed line disruption
 * comes either from a disruption the caller already holds or from a repository lookup by id.
 * Refreshes run in viewModelScope, while id lookups run in a private main-thread scope that
 * onCleared cancels.
 */
package com.`is`.android.views.disruptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.`is`.android.R
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.domain.disruptions.LinesDisruption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class DisruptionViewModel(private val disruptionRepository: DisruptionRepository) : ViewModel() {

    /**
     * Parent job of uiScope: cancelling it in onCleared also stops any id lookup still in flight.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _generalDisruptions = MutableLiveData<List<Disruption>>()
    private val _lineDisruptions = MutableLiveData<List<LinesDisruption>>()
    private val _onGeneralError = MutableLiveData<Event<Pair<Int, Int>>>() // Pair<ImageRes, TextRes>
    private val _onLineError = MutableLiveData<Event<Pair<Int, Int>>> ()
    /**
     * Typed as nullable, so whatever the id lookup returns is published as is inside the Event.
     */
    private val _detailedLineDisruption = MutableLiveData<Event<LinesDisruption?>>()

    val generalDisruptions: LiveData<List<Disruption>>
        get() = _generalDisruptions

    val lineDisruptions: LiveData<List<LinesDisruption>>
        get() = _lineDisruptions

    val onGeneralError: LiveData<Event<Pair<Int, Int>>>
        get() = _onGeneralError

    val onLineError: LiveData<Event<Pair<Int, Int>>>
        get() = _onLineError

    /**
     * Results land in generalDisruptions, and failures land in onGeneralError; the line list and
     * its error stream are not touched.
     */
    fun refreshGeneralDisruptions() {
        // The same constant context string is sent on every general refresh.
        val disruptionInfo = DISRUPTION_CONTEXT_INFO
        viewModelScope.task {
            request {
                disruptionRepository.callGeneralDisruptions(disruptionInfo)
            }
            success {
                _generalDisruptions.value = it
            }
            error {
                // An UnknownHostException, SocketTimeoutException or SocketException yields the
                // no-connection image with the not-connected text. Any other exception, such as a
                // parse failure, yields the no-result image with the generic error text.
                when( it.exception ) {
                    is UnknownHostException,
                    is SocketTimeoutException,
                    is SocketException -> {
                        _onGeneralError.value =
                                Event(
                                        R.drawable.ic_no_connection to
                                                R.string.error_network_not_connected
                                )
                    }
                    else -> {
                        _onGeneralError.value = Event(R.drawable.ic_no_result to R.string.error_generic)
                    }
                };
            }
        }
    }

    /**
     * Mirrors the general refresh but takes no context argument. It writes only to lineDisruptions
     * and onLineError, so a failure here leaves the general list as it was.
     */
    fun refreshLineDisruptions() {
        viewModelScope.task {
            request {
                disruptionRepository.callLineDisruptions()
            }
            success {
                _lineDisruptions.value = it
            }
            error {
                when( it.exception ) {
                    is UnknownHostException,
                    is SocketTimeoutException,
                    is SocketException -> {
                        _onLineError.value =
                                Event(
                                        R.drawable.ic_no_connection to
                                                R.string.error_network_not_connected
                                )
                    }
                    else -> {
                        _onLineError.value = Event(R.drawable.ic_no_result to R.string.error_generic)
                    }
                };
            }
        }
    }

    val detailedLineDisruption: LiveData<Event<LinesDisruption?>>
        get() = _detailedLineDisruption

    fun setDetailedLineDisruptionLocalFromId(id: String) {
        // Because the lookup runs in uiScope, it is cancelled if the view model is cleared before
        // it returns.
        uiScope.launch {
            _detailedLineDisruption.postValue(Event(disruptionRepository.callDetailedDisruption(id)))
        }
    }

    fun setDetailedLineDisruption(disruption: LinesDisruption) {
        // Wrapped in an Event like the id-based lookup, so both paths reach observers through the
        // same LiveData; set at once, so the detail screen opened next finds it.
        _detailedLineDisruption.value = Event(disruption)
    }

    override fun onCleared() {
        super.onCleared()
        // Only uiScope depends on this job; viewModelScope is cancelled by the ViewModel base
        // class.
        viewModelJob.cancel()
    }

    companion object {
        /**
         * Context string passed to callGeneralDisruptions.
         */
        const val DISRUPTION_CONTEXT_INFO = "DISRUPTIONS_INFO"
    }


}
