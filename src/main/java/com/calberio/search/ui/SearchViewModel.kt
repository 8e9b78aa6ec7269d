/*
 * Drives a place search screen that picks an origin, destination, via step or favorite, and
 * reports the choice through one-shot Event LiveData. Typing goes through onTextChanged, which
 * cancels the previous job and calls getSearchResults. That method filters the local default
 * places by the text first, then, after a pause, runs a remote lookup seeded with those defaults.
 * Clicks go through onSearchItemClick, which routes the item by the constructor's search mode and
 * blocks picking the same place for both ends. Deletes and favorite saves reload the default list
 * uncached, and the current search mode sets the edit-text hint and whether the user's position is
 * listed.
 */
package com.calberio.search.ui

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.Feature
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.extensions.getOrElse
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Poi
import com.calberio.model.search.data.SearchPlace
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * originPoi and destinationPoi are ends chosen before this screen opened; onSearchItemClick
 * compares only their ids against the clicked item.
 */
class SearchViewModel(
    private val originPoi: Poi?,
    private val destinationPoi: Poi?,
    private val searchMode: Feature.Search.SearchMode,
    private val defaultPlaces: GetDefaultSearchItemsUseCase,
    private val places: GetSearchItemsRemoteUseCase,
    private val savePlace: AddPlaceLocalUseCase,
    private val deletePlace: DeleteSearchItemByIdLocalUseCase,
    private val deleteFavoritePlace: DeleteFavoritePlaceByIdUseCase,
    private val saveRecentToFavorite: AddRecentItemToFavoritesLocalUseCase,
    private val locationClient: FusedLocationClient,
    private val resources: Resources,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    private var _origin: SearchItem? = null
        set(value) {
            field = value
        }
    private var _destination: SearchItem? = null
        set(value) {
            field = value
        }
    private var searchDebounceJob: Job? = null
    /**
     * Setting the mode first pushes the matching hint string into searchEditTextResHint, then
     * stores the value; SEARCH and ADD_FAVORITE share the generic search hint.
     */
    private var _currentSearchMode = CurrentSearchMode.ORIGIN
        private set(value) {
            searchEditTextResHint.set(
                when (value) {
                    CurrentSearchMode.ORIGIN -> R.string.search_places_departure
                    CurrentSearchMode.SEARCH, CurrentSearchMode.ADD_FAVORITE -> R.string.search
                    CurrentSearchMode.VIA -> R.string.trip_search_step_hint
                    CurrentSearchMode.DESTINATION -> R.string.search_places_arrival
                }
            )
            field = value
        }
    private val currentSearchMode get() = _currentSearchMode

    private var _placeList = listOf<SearchPlace>()
    private var currentFilter: String? = null
    private var _searchList = MutableLiveData<List<SearchItem>>(listOf())
    val searchList: LiveData<List<SearchItem>>
        get() = _searchList
    val origin : SearchItem? get() = _origin
    val destination : SearchItem? get() = _destination
    private var _originEvent = MutableLiveData<Event<SearchItem>>()
    val originEvent: LiveData<Event<SearchItem>>
        get() = _originEvent
    private var _destinationEvent = MutableLiveData<Event<SearchItem>>()
    val destinationEvent: LiveData<Event<SearchItem>>
        get() = _destinationEvent
    private var _animateToOrigin = MutableLiveData<Event<Unit>>()
    val animateToOrigin: LiveData<Event<Unit>>
        get() = _animateToOrigin
    private var _closeViewEvent = MutableLiveData<Event<Unit>>()
    val closeViewEvent: LiveData<Event<Unit>>
        get() = _closeViewEvent
    private var _errorEvent = MutableLiveData<Event<String>>()
    val errorEvent: LiveData<Event<String>>
        get() = _errorEvent
    /**
     * Starts true so a spinner shows until the first load started in init ends; getDefaultPlaces
     * turns it back off.
     */
    val progress = ObservableBoolean(true)
    /**
     * Set when a click would make origin and destination the same place; cleared by the next
     * click, a reset or a clear.
     */
    val sameOriginDestinationError = ObservableBoolean()
    val searchEditTextResHint = ObservableInt()
    val searchEditText = MutableLiveData<String?>("")

    init {
        // The mode is mapped first so the hint and the mode checks in getDefaultPlaces are in
        // place before the first list load, which bypasses the cache.
        setSearchMode(searchMode)
        resetListAndEditTextState(cached = false)
    }

    /**
     * Set origin with the searchItem selected
     */
    fun setOrigin(it: SearchItem) {
        _origin = it
    }

    /**
     * Set destination with the searchItem selected
     */
    fun setDestination(it: SearchItem) {
        _destination = it
    }

    /**
     * Set the favorite selected from search view
     */
    fun addToFavoriteDestination(item: SearchItem.Place) = viewModelScope.task {
        request {
            saveRecentToFavorite(item)
        }
        success(IO) {
            // Short pause before reloading the list
            delay(10L)
            // Reloads bypassing the cache so the list reflects the newly saved favorite.
            updateResult(getDefaultPlaces(cached = false))
        }

        error { error ->
            _errorEvent.postValue(Event(error.localizedMessage.orEmpty()))
        }
    }

    /**
     * Get the result for the text typed
     */
    fun onTextChanged(cs: CharSequence) {
        // Cancelling the previous job debounces typing: a new keystroke cancels a search still
        // waiting before its remote call, so only the latest text posts a list.
        searchDebounceJob?.cancel()
        searchDebounceJob = viewModelScope.launch {
            val result = getSearchResults(cs.toString())
            _searchList.postValue(result)
        }
    }

    /**
     * Launch when pressing on an item on the list
     */
    fun onSearchItemClick(it: SearchItem) = viewModelScope.launch(dispatcherProvider.io) {
        // Stops any pending text search so a late result cannot overwrite the list after the
        // choice.
        searchDebounceJob?.cancel()
        if (sameOriginDestinationError.get()) sameOriginDestinationError.set(false)

        if (it is SearchItem.Place) {
            // Places that came from the server are stored locally before being reported, except
            // when adding a favorite; the save's result is not checked.
            if (it.context == SearchItem.Place.Context.Server && currentSearchMode != CurrentSearchMode.ADD_FAVORITE) {
                savePlace(it.id)
            }
        }

        // Routing follows the mode given at construction; currentSearchMode is consulted only
        // inside BOTH.
        when (searchMode) {
            Feature.Search.SearchMode.ORIGIN -> {
                // Rejects the item if it equals the chosen destination or shares its id with
                // destinationPoi, e.g. picking the destination's own place sets the error flag and
                // keeps the view open.
                if (it != destination && it.id != destinationPoi?.id) {
                    _originEvent.postValue(Event(it))
                    _closeViewEvent.postValue(Event(Unit))
                } else
                    sameOriginDestinationError.set(true)
            }
            Feature.Search.SearchMode.VIA -> {
                _originEvent.postValue(Event(it))
                _closeViewEvent.postValue(Event(Unit))
            }
            Feature.Search.SearchMode.DESTINATION -> {
                if (it != origin && it.id != originPoi?.id) {
                    _destinationEvent.postValue(Event(it))
                    _closeViewEvent.postValue(Event(Unit))
                } else
                    sameOriginDestinationError.set(true)
            }
            Feature.Search.SearchMode.BOTH -> {
                // BOTH picks the destination first. This branch posts it, asks the view to animate
                // to the origin field and reloads the list, but leaves currentSearchMode at
                // DESTINATION, so the ORIGIN branch is reached only after updateSearchMode(ORIGIN)
                // is called.
                if (currentSearchMode == CurrentSearchMode.DESTINATION) {
                    _destinationEvent.postValue(Event(it))
                    _animateToOrigin.postValue(Event(Unit))
                    resetListAndEditTextState()
                } else if (currentSearchMode == CurrentSearchMode.ORIGIN) {
                    // Only the chosen destination SearchItem is compared here; destinationPoi is
                    // not checked in this mode.
                    if (it != destination) {
                        _originEvent.postValue(Event(it))
                        _closeViewEvent.postValue(Event(Unit))
                    } else
                        sameOriginDestinationError.set(true)
                }
            }
            Feature.Search.SearchMode.SEARCH, Feature.Search.SearchMode.ADD_FAVORITE -> {
                _originEvent.postValue(Event(it))
                _closeViewEvent.postValue(Event(Unit))
            }
        }
    }

    /**
     * Reset the list and the search text
     */
    fun onResetButtonClick() {
        // Besides restoring the default list and emptying the text, this hides any same-place
        // error.
        resetListAndEditTextState()
        sameOriginDestinationError.set(false)
    }

    /**
     * Clear the list and the search text
     */
    fun onClearButtonClick() {
        resetListAndEditTextState()
        sameOriginDestinationError.set(false)
    }

    /**
     * Delete from recents places
     */
    fun deleteRecentItem(it: SearchItem.Place) = viewModelScope.task {
        request {
            deletePlace(it.id)
        }
        success(IO) {
            // Reloads uncached so the deleted recent place disappears from the list.
            updateResult(getDefaultPlaces(cached = false))
        }
        error { error ->
            _errorEvent.postValue(Event(error.localizedMessage.orEmpty()))
        }
    }

    /**
     * Delete from favorite places
     */
    fun deleteFavoriteItem(favoritePlace: SearchItem.Place) =
        this.deleteFavoriteItem(itemId = (favoritePlace.context as SearchItem.Place.Context.Favorite).id)

    /**
     * Set search mode
     */
    private fun setSearchMode(searchMode: Feature.Search.SearchMode) {
        // BOTH starts at DESTINATION, matching the destination-first flow in onSearchItemClick.
        _currentSearchMode = when (searchMode) {
            Feature.Search.SearchMode.ORIGIN -> CurrentSearchMode.ORIGIN
            Feature.Search.SearchMode.SEARCH -> CurrentSearchMode.SEARCH
            Feature.Search.SearchMode.VIA -> CurrentSearchMode.VIA
            Feature.Search.SearchMode.ADD_FAVORITE -> CurrentSearchMode.ADD_FAVORITE
            Feature.Search.SearchMode.BOTH, Feature.Search.SearchMode.DESTINATION -> CurrentSearchMode.DESTINATION
        }
    }

    private fun updateResult(results: List<SearchItem>, shouldShowNoResultMessage: Boolean = false) {
        // NoResult replaces an empty list only when asked. The callers here use the default, so an
        // empty reload posts an empty list.
        _searchList.postValue(if (shouldShowNoResultMessage && results.isEmpty()) listOf(SearchItem.NoResult) else results)
    }

    suspend fun getSearchResults(
        searchText: String,
        delayBeforeRemote: Long = DEFAULT_SEARCH_REMOTE_DEBOUNCE
    ): List<SearchItem> {

        // Local defaults are always filtered first; they are the answer for short text and the
        // base passed to the remote search.
        val default = getDefaultPlaces(searchText)

        val filteredResult = if (default.isEmpty()) {
            listOf(SearchItem.NoResult)
        } else {
            default
        }
        // Text shorter than three characters, or blank text such as three spaces, stops here; e.g.
        // "ab" returns the filtered defaults or a single NoResult.
        if (searchText.isBlank() || searchText.length < 3) {
            return filteredResult
        }
        // With the default 600 ms, "abc" waits 600 ms and then queries remotely; a failed result
        // becomes a single NoResult, dropping the local matches.
        delay(delayBeforeRemote)
        return places(default, searchText).getOrElse { listOf(SearchItem.NoResult) }
    }

    suspend fun getDefaultPlaces(
        filter: String? = null,
        cached: Boolean = true
    ): List<SearchItem> {
        // Favorite-adding mode lists no defaults, so the list is empty and the spinner is switched
        // off at once.
        if(_currentSearchMode == CurrentSearchMode.ADD_FAVORITE) {
            progress.set(false)
            return emptyList()
        }
        progress.set(true)
        // A failed result is skipped below, leaving at most the user-position row.
        val recentPlacesResult = defaultPlaces(filter, cached)

        return mutableListOf<SearchItem>().apply {
            // The current-position row is added only when not choosing a destination, the boolean
            // resource allows it and a last known position within bounds exists; it goes before
            // the defaults.
            if (
                currentSearchMode != CurrentSearchMode.DESTINATION &&
                resources.getBoolean(R.bool.has_user_position)
            ) {
                val current = locationClient.getLastKnownPositionWithinBounds()
                current?.let {
                    val userPositionLabel =
                        resources.getString(R.string.user_navigation_current_position)
                    add(SearchItem.UserPosition(it, userPositionLabel))
                }
            }
            (recentPlacesResult as? Result.Success)?.let {
                addAll(it.data)
            }
        }.also {
            progress.set(false)
        }
    }

    // region Private methods

    private fun resetListAndEditTextState(cached: Boolean = true) =
        viewModelScope.launch(dispatcherProvider.io + CoroutineExceptionHandler { _, exception ->
            Timber.d(exception)
            // The handler only logs, so a failure during the reload leaves the list as it was.
            return@CoroutineExceptionHandler
        }) {
            // reset edit text
            searchEditText.postValue(null)
            // reset list
            updateResult(getDefaultPlaces(cached = cached))

            progress.set(false)
        }

    /**
     * Backs the public deleteFavoriteItem, which takes the id from the place's Favorite context; a
     * place with any other context fails that cast before reaching here.
     */
    private fun deleteFavoriteItem(itemId: String) = viewModelScope.task {
        request {
            deleteFavoritePlace(itemId)
        }
        success {
            updateResult(getDefaultPlaces(cached = false))
        }
        error { error ->
            _errorEvent.postValue(Event(error.exception.localizedMessage))
        }
    }

    /**
     * Switches the step, e.g. from DESTINATION to ORIGIN in BOTH mode; the setter updates the
     * hint, but the list is not reloaded here.
     */
    fun updateSearchMode(newMode: CurrentSearchMode) {
        this@SearchViewModel._currentSearchMode = newMode
    }

    /**
     * Pause before the remote search in getSearchResults; with the job cancellation in
     * onTextChanged, it acts as the typing debounce.
     */
    private val DEFAULT_SEARCH_REMOTE_DEBOUNCE = 600L
}
