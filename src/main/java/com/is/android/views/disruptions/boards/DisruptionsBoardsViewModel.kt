/*
 * Exposes disruption boards to a screen as LiveData: one of four board use cases is chosen from
 * the disruptionsType string, and its result is split into a current list and a future list.
 * Failures become an icon and message pair wrapped in an Event. Tapping a subnetwork runs a
 * separate use case and emits a navigation Event. A current/future mode toggle posts the mode,
 * then sends tracking tags. The Trackable overrides read that mode back through
 * currentDisruptionsMode.
 */
package com.`is`.android.views.disruptions.boards

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.calberio.core.network.NetworkCallException
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.tagmanager.interfaces.Trackable
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.boards.BoardUseCase
import com.`is`.android.domain.disruptions.boards.BoardsLinesUseCase
import com.`is`.android.domain.disruptions.boards.BoardsSubnetworksUseCase
import com.`is`.android.domain.disruptions.boards.GetSubnetworkDisruptionsUseCase
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface

/**
 * disruptionsType must equal the name of a DisruptionsType constant, because callDisruptions
 * resolves it with valueOf, which throws IllegalArgumentException for any other string.
 */
class DisruptionsBoardsViewModel(
    private val disruptionsType: String,
    private val getBoard: BoardUseCase,
    private val getBoardsSubnetworks: BoardsSubnetworksUseCase,
    private val getBoardsLines: BoardsLinesUseCase,
    private val getSubnetworkDisruptions: GetSubnetworkDisruptionsUseCase,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel(), Trackable {

    /**
     * Holds the last chosen mode; it stays null until changeDisruptionsMode posts a change.
     */
    private val _selectedMode: MutableLiveData<Event<DisruptionsMode>> = MutableLiveData()
    val selectedMode: LiveData<Event<DisruptionsMode>> get() = _selectedMode

    private val _currentsList = MutableLiveData<List<DisruptionsStatesAdapterInterface>>()
    val currentsList: LiveData<List<DisruptionsStatesAdapterInterface>> get() = _currentsList

    private val _futuresList = MutableLiveData<List<DisruptionsStatesAdapterInterface>>()
    val futuresList: LiveData<List<DisruptionsStatesAdapterInterface>> get() = _futuresList

    private val _onLoading = MutableLiveData<Boolean>()
    val onLoading: LiveData<Boolean> get() = _onLoading

    /**
     * The pair's first value is a drawable resource id and its second a string resource id.
     */
    private val _onError = MutableLiveData<Event<Pair<Int, Int>>>()
    val onError: LiveData<Event<Pair<Int, Int>>> get() = _onError

    /**
     * Carries the pair returned by getSubnetworkDisruptions, wrapped in an Event.
     */
    private val _goToSubnetworkDisruptions =
        MutableLiveData<Event<Pair<String, TimeSortedLinesDisruptions>>>()
    val goToSubnetworkDisruptions: LiveData<Event<Pair<String, TimeSortedLinesDisruptions>>> get() = _goToSubnetworkDisruptions

    /**
     * Starts at 0, so a first selection of index 0 is treated as unchanged and posts nothing.
     */
    private var lastIndex = 0

    /**
     * Public entry point that delegates to callDisruptions, which re-reads disruptionsType on each
     * call.
     */
    fun getDisruptions() {
        callDisruptions()
    }

    private fun callDisruptions() {
        viewModelScope.task<BoardsDisruptions>(loading = _onLoading) {
            request {
                // The enum is resolved inside the request block, on each call.
                when (DisruptionsType.valueOf(disruptionsType)) {
                    DisruptionsType.BOARD -> getBoard(dispatcher)
                    DisruptionsType.BOARDS_SUBNETWORKS -> getBoardsSubnetworks(dispatcher)
                    // Both line-board types call the same use case; they differ only in the second
                    // argument, 0 here and 1 below.
                    DisruptionsType.BOARDS_LINES -> getBoardsLines(
                        dispatcher,
                        0
                    )
                    DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY -> getBoardsLines(
                        dispatcher,
                        1
                    )
                }
            }
            // Both lists come from one BoardsDisruptions result, so current and future are always
            // set together.
            success { board ->
                _currentsList.value = board.currents
                _futuresList.value = board.futures
            }
            error {
                // Only NetworkCallException gets the no-connection pair; every other failure falls
                // back to the generic one.
                when (it.exception) {
                    is NetworkCallException -> {
                        _onError.value = Event(
                            Pair(
                                R.drawable.ic_no_connection, R.string.error_network_not_connected
                            )
                        )
                    }
                    else -> {
                        _onError.value =
                            Event(Pair(R.drawable.ic_no_result, R.string.error_generic))
                    }
                }
            }
        }
    }

    /**
     * No loading LiveData and no error handler are given here, so a failed lookup posts nothing.
     */
    fun onSubNetworkClicked(subNetworkId: String) {
        viewModelScope.task<Pair<String, TimeSortedLinesDisruptions>> {
            request { getSubnetworkDisruptions(subNetworkId) }
            success {
                _goToSubnetworkDisruptions.value = Event(it)
            }
        }
    }

    /**
     * The button is checked even when the index has not changed, before the early return.
     */
    fun changeDisruptionsMode(index: Int, view: View) {
        //ensure button is checked
        (view as? MaterialButton)?.isChecked = true

        //ensure change is made only if index has changed
        if (lastIndex == index)
            return
        else
            lastIndex = index

        //change disruption mode
        _selectedMode.value = when (index) {
            // Only index 1 selects FUTURE; 0 and any other value select CURRENT.
            0 -> Event(DisruptionsMode.CURRENT)
            1 -> Event(DisruptionsMode.FUTURE)
            else -> Event(DisruptionsMode.CURRENT)
        }

        //tagging
        ISApp.getTagManager().track(this, "", "page")
        // Index 0 tags as now; any other index, even one mapped to CURRENT above, tags as soon.
        val mixPannelTag = if (index == 0) {
            MixPanelTags.TRAFFIC_NOW
        } else {
            MixPanelTags.TRAFFIC_SOON
        }.tag
        // The mode is posted before both track calls, so any getMapped or getContext read during
        // them sees the new mode.
        ISApp.getTagManager().track(mixPannelTag, null, null, false)
    }

    /**
     * return current disruptions mode
     */
    val currentDisruptionsMode: DisruptionsMode get() {
        // Falls back to CURRENT while no mode has been posted, which matches the initial lastIndex
        // of 0.
        return selectedMode.value?.peekContent() ?: DisruptionsMode.CURRENT
    }

    /**
     * return key mapping for "tagging"
     */
    override fun getMapped(mapped: String): String {
        // The argument is ignored; the key depends only on the mode, e.g. FUTURE gives
        // IT_accueil_a_venir.
        return "IT_accueil_${if (currentDisruptionsMode == DisruptionsMode.CURRENT) "maintenant" else "a_venir"}"
    }

    /**
     * return chapter list for "tagging"
     */
    override fun getContext(key: String, type: String): List<ISTag<*>> {
        // key and type are ignored; the list always holds two chapters, and the second one follows
        // the mode.
        val chapterList = mutableListOf<ISTag<*>>()
        chapterList.add(BaseTag("chapter1", "info_trafic"))
        chapterList.add(
            BaseTag(
                "chapter2",
                if (currentDisruptionsMode == DisruptionsMode.CURRENT) "maintenant" else "a_venir"
            )
        )
        return chapterList
    }
}
