/*
 * Holds the state of a route search screen: a JourneyRequest kept in LiveData and mirrored into
 * the SavedStateHandle, plus texts derived from it, date choices, itinerary tabs and the list of
 * avoided lines and stops. After init, every change to the request goes through updateParams,
 * which applies a copy function and writes the result back to the handle. Nothing changes until a
 * request has been restored, because updateParams only copies an existing one. Settings come from
 * SharedPreferences and resources in resetJourneySettings. refresh, updateSettings, the avoid-item
 * clicks and a Room invalidation observer all call it again; the observer watches the avoided-line
 * and avoided-stop tables and is removed in onCleared.
 */
package com.calberio.route.ui

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.network.getMaximumTripFutureDate
import com.calberio.core.data.preferences.PreferenceModesHelper
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.JourneyRequest.RouteDateType
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.JourneyDatabase
import com.calberio.route.R
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.domain.GetAvoidItemsUseCase
import com.calberio.route.domain.GetAvoidLinesRequestUseCase
import com.calberio.route.domain.GetAvoidStopsRequestUseCase
import com.calberio.route.domain.RemoveAvoidLineUseCase
import com.calberio.route.domain.RemoveAvoidStopUseCase
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.map
import com.`is`.android.sharedextensions.toString
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RouteViewModel(
    val handle: SavedStateHandle,
    private val res: Resources,
    private val prefs: SharedPreferences,
    private val appNetworkManager: AppNetworkManager,
    private val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val getAvoidedLinesRequest: GetAvoidLinesRequestUseCase,
    private val getAvoidedStopsRequest: GetAvoidStopsRequestUseCase,
    internal val getAvoidItems: GetAvoidItemsUseCase,
    internal val removeAvoidLine: RemoveAvoidLineUseCase,
    internal val removeAvoidStop: RemoveAvoidStopUseCase,
    private val journeyDatabase: JourneyDatabase
) : ViewModel() {
    /**
     * Null until init restores it from the handle, and stays null if the handle held no request
     * under that key.
     */
    private val _journeyRequest = MutableLiveData<JourneyRequest>()

    val journeyRequestLiveData: LiveData<JourneyRequest>
        get() = _journeyRequest

    /**
     * Empty string when there is no origin. For a POI with name Central, city Springfield and
     * postal code 12345 the text is "Central - Springfield (12345)".
     */
    val fromText = journeyRequestLiveData.map { journeyRequest ->
        formatPoiText(journeyRequest.from?.poi) ?: ""
    }

    val toText = journeyRequestLiveData.map { journeyRequest ->
        formatPoiText(journeyRequest.to?.poi) ?: ""
    }

    /**
     * Unlike from and to, this is left null when the request has no via, so observers can tell
     * that none is set. Only the first via is shown.
     */
    val viaText = journeyRequestLiveData.map { journeyRequest ->
        formatPoiText(journeyRequest.via.firstOrNull()?.poi)
    }

    val viaDuration = journeyRequestLiveData.map { journeyRequest ->
        journeyRequest.via.firstOrNull()?.duration
    }

    private val _dateOptions = MutableLiveData<Event<List<BottomSheetMenuItem>>>()
    val dateOptions: LiveData<Event<List<BottomSheetMenuItem>>>
        get() = _dateOptions

    private val _showDateTimePicker = MutableLiveData<Event<DatePickerEvent>>()
    val showDateTimePicker: LiveData<Event<DatePickerEvent>>
        get() = _showDateTimePicker

    /**
     * The first value is a string resource for the label (departure or arrival); the second is the
     * formatted date text or the "now" string.
     */
    private val _selectedDate = MutableLiveData<Pair<@StringRes Int, String>>()
    val selectedDate: MutableLiveData<Pair<Int, String>>
        get() = _selectedDate

    private val _dateSelectedEvent = MutableLiveData<Event<Unit>>()
    val dateSelectedEvent: MutableLiveData<Event<Unit>>
        get() = _dateSelectedEvent

    private val _displayTab = MutableLiveData<Boolean>()
    val displayTab: LiveData<Boolean>
        get() = _displayTab

    private val _errorButton = MutableLiveData<Event<Unit>>()
    val errorButton: LiveData<Event<Unit>>
        get() = _errorButton

    private val _showJourneyTimeUpdateButtons = MutableLiveData<Boolean>()
    val showJourneyTimeUpdateButtons: LiveData<Boolean>
        get() = _showJourneyTimeUpdateButtons

    private val _avoidItems: MutableLiveData<List<AvoidItem>> = MutableLiveData()
    val avoidItems: LiveData<List<AvoidItem>> get() = _avoidItems

    /**
     * Read from the network layout on first use and kept for the life of the ViewModel;
     * resetJourneySettings sends a walk distance only when this is true.
     */
    private val hasWalkDistanceOption by lazy { appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.WALKDISTANCE) }
    val hasViaOption by lazy { appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.VIA) }
    val hasViaWithDurationOption by lazy { appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.VIAWITHDURATION) }

    /**
     * Remembered so that onJourneyDataLoaded, which is given no position, knows whether the
     * transport tab is showing.
     */
    private var lastTabPosition = 0
    /**
     * Assigned by updateTabs during init, before any caller can reach tabList() or onTabSelected.
     */
    private lateinit var tabList: List<AppNetwork.Layouts.Itinerary>
    /**
     * Taken from the last transport results; onGoLaterClick and onArriveEarlierClick shift these
     * by five minutes, and the time buttons are shown only while the earliest departure is set.
     */
    private var transportJourneyResultEarliestTime: Date? = null
    private var transportJourneyResultEarliestEndTime: Date? = null

    /**
     * Returns null for a null POI. The postal code is appended only when a non-blank city is
     * present, so a POI with a postal code but no city gets just its name.
     */
    private fun formatPoiText(poi: Poi?): String? {
        var formattedName: String? = poi?.name
        val city = poi?.city
        val postalCode = poi?.postalCode
        if (!city.isNullOrBlank()) {
            formattedName += " - $city"
            if (!postalCode.isNullOrBlank()) {
                formattedName += " ($postalCode)"
            }
        }
        return formattedName
    }

    init {
        // Must run before resetJourneySettings, because updateParams does nothing when there is no
        // request to copy.
        _journeyRequest.value = handle["com.calberio.route.ui.RouteFragment.intent-param"]
        updateTabs(PreferenceModesHelper.getExcludedModeList())
        updateAvoidedItems()
        resetJourneySettings()
        _displayTab.value = appNetworkManager.network.layouts.displayTab
    }

    private fun resetJourneySettings() {
        // Rebuilds every preference-driven field while keeping the places, via, date and
        // avoidDisruption. Bike and walk speeds are stored as strings, so their integer resource
        // defaults are turned into strings. The avoided lines and stops are read by blocking on
        // the io dispatcher.
        updateParams {
            it.copy(
                bike = JourneyRequest.Bike(
                    prefs.getString(
                        "pref_bike_speed",
                        res.getInteger(R.integer.default_bike_speed).toString()
                    )!!
                ),
                accessible = prefs.getBoolean("pref_wheelchair", false),
                criterion = prefs.getString("pref_criterion", res.getString(R.string.default_criterion))!!,
                excludedModes = PreferenceModesHelper.getExcludedModes().mapNotNull(Modes::mode),
                excludedOperators = getExcludedOperators(),
                walk = JourneyRequest.Walk(
                    prefs.getString(
                        "pref_walk_speed",
                        res.getInteger(R.integer.default_walk_speed).toString()
                    )!!,
                    if (hasWalkDistanceOption) prefs.getInt("pref_walk_distance", res.getInteger(R.integer.default_walk_duration)) else null
                ),
                car = JourneyRequest.Car(
                    prefs.getBoolean("pref_avoid_tolls", false)
                ),
                useScholarLines = prefs.getBoolean("pref_use_school_trip", false),
                evictLines = getEvictLines(),
                evictStops = getEvictStops()
            )
        }
    }

    // The avoided lines, read before the request is published: the search that follows sends them
    private fun getEvictLines(): List<JourneyRequest.EvictLine> = runBlocking(coroutineDispatcher.io) {
        getAvoidedLinesRequest.invoke()
    }

    // The avoided stops, likewise
    private fun getEvictStops(): List<JourneyRequest.EvictStop> = runBlocking(coroutineDispatcher.io) {
        getAvoidedStopsRequest.invoke()
    }

    private fun getExcludedOperators(): List<String> {
        // An unset preference gives an empty list rather than null.
        return prefs.getStringSet("pref_excluded_operators", null)?.toList() ?: emptyList()
    }

    internal fun updateParams(block: ((JourneyRequest) -> JourneyRequest)? = null) {
        // With no current request the value stays null. A null block re-emits the same request,
        // which still notifies observers.
        _journeyRequest.value = journeyRequestLiveData.value?.let {
            block?.invoke(it) ?: it
        }
        // Written under the key that init reads, so the request survives recreation of the
        // ViewModel.
        handle["com.calberio.route.ui.RouteFragment.intent-param"] = journeyRequestLiveData.value
    }

    private fun updateTabs(excludedModesList: List<Modes?>) {
        val excludedTabs = getExcludedTabs(excludedModesList)
        val mTabList = appNetworkManager.network.layouts.itinerary.toMutableList()
        // Drops every tab found in excludedTabs from the network's itinerary order and replaces
        // tabList as a whole.
        mTabList.minus(excludedTabs).also {
            tabList = it
        }
    }

    /**
     * A tab is hidden when all of its modes are excluded. Networks with no itineraryTabs
     * configured use the per-tab rules in getOldRetrocompatExcludedTabs instead.
     */
    private fun getExcludedTabs(excludedModesList: List<Modes?>): List<AppNetwork.Layouts.Itinerary> {
        val excludedTabs = mutableListOf<AppNetwork.Layouts.Itinerary>()
        if (appNetworkManager.network.layouts.itineraryTabs.isEmpty())
            return getOldRetrocompatExcludedTabs(excludedModesList)

        val transportTab = appNetworkManager.network.layouts.itineraryTabs.firstOrNull {
            it.name == AppNetwork.Layouts.Itinerary.TRANSPORT
        }
        // Modes of the transport tab; empty when there is no transport tab, and then the other
        // tabs keep all their modes.
        val pt = transportTab?.modes ?: emptyList()

        appNetworkManager.network.layouts.itineraryTabs.forEach {
            val modes = getTabModesWithoutMultimodalTransport(it, pt)
            // Example: transport [BUS, TRAIN] and bike [BIKE, BUS]; the bike tab is checked on
            // [BIKE] alone. containsAll on an empty list is true, so a tab whose modes are all
            // transport modes counts as excluded.
            if (excludedModesList.containsAll(modes)) {
                excludedTabs.add(it.name)
            }
        }

        return excludedTabs
    }

    /**
     * Strips the transport tab's modes from every other tab, so a shared mode such as a bus only
     * decides whether the transport tab is hidden. The transport tab keeps its full list.
     */
    private fun getTabModesWithoutMultimodalTransport(
        it: AppNetwork.Layouts.ItineraryTabs,
        pt: List<Modes>
    ): MutableList<Modes> {
        val modes = mutableListOf<Modes>()
        if (it.name != AppNetwork.Layouts.Itinerary.TRANSPORT) {
            it.modes.forEach { mode ->
                if (!pt.contains(mode))
                    modes += mode
            }
        } else modes.addAll(it.modes)
        return modes
    }

    /**
     * Checks each configured itinerary against fixed mode groups. Groups are filtered to the modes
     * the network offers, so a group that filters down to nothing hides its tab.
     */
    private fun getOldRetrocompatExcludedTabs(excludedModesList: List<Modes?>): List<AppNetwork.Layouts.Itinerary> {
        val excludedTabs = mutableListOf<AppNetwork.Layouts.Itinerary>()
        appNetworkManager.network.layouts.itinerary.forEach {
            when (it) {
                AppNetwork.Layouts.Itinerary.TRANSPORT -> {
                    // The modes Modes.isPT accepts among those the network offers.
                    val pt = appNetworkManager.network.modes.filter { mode ->
                        Modes.isPT(mode.mode)
                    }
                    if (excludedModesList.containsAll(pt))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.WALK -> {
                    if (excludedModesList.contains(Modes.WALK))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.BIKE -> {
                    // Here the bike tab also covers kick scooter modes, which are not part of the
                    // scooter group.
                    if (excludedModesList.containsAll(getBikeModes()))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.CAR -> {
                    if (excludedModesList.containsAll(getCarModes()))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.RIDESHARING -> {
                    if (excludedModesList.contains(Modes.RIDESHARING))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.SCOOTER -> {
                    if (excludedModesList.containsAll(getScooterModes()))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.VTC -> {
                    if (excludedModesList.contains(Modes.VTC))
                        excludedTabs.add(it)
                }

                AppNetwork.Layouts.Itinerary.PRIVATETAXI -> {
                    if (excludedModesList.contains(Modes.PRIVATETAXI))
                        excludedTabs.add(it)
                }

                else -> {
                    // do nothing
                }
            }
        }
        return excludedTabs
    }

    private fun getCarModes(): List<Modes> {
        return appNetworkManager.network.modes.filter { it == Modes.CAR || it == Modes.CARRENTAL }
    }

    private fun getBikeModes(): List<Modes> {
        return appNetworkManager.network.modes.filter { it == Modes.BIKE || it == Modes.BIKESHARINGSTATION || it == Modes.FREEFLOATINGKICKSCOOTER || it == Modes.KICKSCOOTER }
    }

    private fun getScooterModes(): List<Modes> {
        return appNetworkManager.network.modes.filter { it == Modes.FREEFLOATINGSCOOTER || it == Modes.SCOOTER }
    }

    /**
     * Re-reads all preference-driven settings into the request.
     */
    fun refresh() {
        resetJourneySettings()
    }

    private fun refreshWithoutDisruption() {
        // Sets avoidDisruption on the request; resetJourneySettings leaves that field alone, so it
        // stays set after later refreshes.
        setAvoidDisruption(true)
    }

    fun removeVia() = updateParams {
        it.copy(via = emptyList())
    }

    fun swapFromTo(view: View) {
        // Toggles the button between 0 and 180 degrees over 300 ms, so each tap turns it the other
        // way.
        view.animate().rotation(if (view.rotation == 0f) 180f else 0f).setDuration(300).start()

        updateParams {
            // Each side is rebuilt from its POI alone; a missing side becomes null on the other
            // end.
            it.copy(
                from = it.to?.poi?.let { JourneyRequest.From(it) },
                to = it.from?.poi?.let { JourneyRequest.To(it) },
            )
        }
    }

    fun updateFrom(newFrom: Poi) = updateParams {
        it.copy(from = JourneyRequest.From(newFrom))
    }

    fun updateVia(via: Poi) = updateParams {
        it.copy(
            via = listOf(
                JourneyRequest.Via(via)
            )
        )
    }

    fun updateTo(newTo: Poi) = updateParams {
        it.copy(to = JourneyRequest.To(newTo))
    }

    fun setViaDuration(duration: Int) {
        updateParams {
            val mVia = it.via
            // Needs at least one via, since last() throws on an empty list. The Via object is
            // changed in place and the same list is passed to the copy.
            mVia.last().duration = duration
            it.copy(
                via = mVia
            )
        }
    }

    private fun setAvoidDisruption(value: Boolean) = updateParams {
        it.copy(avoidDisruption = value)
    }

    companion object {
        /**
         * Weekday, day, short month, then 24-hour hours, a literal h and minutes, for example
         * "14h05".
         */
        const val DISPLAY_DATE_FORMAT = "E d MMM HH'h'mm"
    }

    /**
     * The argument is ignored. Tabs are recomputed before the settings are reset, but displayTab
     * is not read again.
     */
    fun updateSettings(@Suppress("UNUSED_PARAMETER") changeSettings: Unit) {
        updateTabs(PreferenceModesHelper.getExcludedModeList())
        resetJourneySettings()
    }

    @Suppress("NAME_SHADOWING")
    fun onClickDateOptions() {
        // Computed once when the menu is built and shared by both picker items.
        val maximumTripFutureDate = appNetworkManager.network.getMaximumTripFutureDate()
        // Each Date() is created when its item is tapped, so the picker opens at the moment of the
        // tap.
        _dateOptions.value = Event(
            listOf(
                BottomSheetMenuItem(
                    label = R.string.leave_now,
                    color = R.color.black,
                    interaction = { onDateTimeSet(RouteDateType.Now) }
                ),
                BottomSheetMenuItem(
                    label = R.string.set_departure_time,
                    color = R.color.black,
                    interaction = {
                        _showDateTimePicker.value = Event(
                            DatePickerEvent(
                                routeDate = RouteDateType.DepartureAt(Date()),
                                maxDateTime = maximumTripFutureDate
                            )
                        )
                    }),
                BottomSheetMenuItem(
                    label = R.string.set_arrival_time,
                    color = R.color.black,
                    interaction = {
                        _showDateTimePicker.value = Event(
                            DatePickerEvent(
                                routeDate = RouteDateType.ArrivalBy(Date()),
                                maxDateTime = maximumTripFutureDate
                            )
                        )
                    }
                )
            )
        )
    }

    fun onDateTimeSet(routeDate: RouteDateType) {
        // The label changes and dateSelectedEvent fires at once, while the request itself is
        // updated by the coroutine below.
        _selectedDate.value = when (routeDate) {
            is RouteDateType.DepartureAt -> R.string.search_places_departure to routeDate.date.toString(
                DISPLAY_DATE_FORMAT
            )

            is RouteDateType.ArrivalBy -> R.string.search_places_arrival to routeDate.date.toString(
                DISPLAY_DATE_FORMAT
            )

            is RouteDateType.Now -> R.string.search_places_departure to res.getString(R.string.route_now)
        }
        _dateSelectedEvent.value = Event(Unit)

        // The request, and anything observing it, changes 200 ms after the label, on the main
        // dispatcher; the job is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(coroutineDispatcher.main) {
            delay(200)
            updateParams {
                it.copy(dateTime = routeDate)
            }
        }
    }

    fun tabList() = tabList

    fun onTabSelected(position: Int) {
        lastTabPosition = position
        // getOrNull gives false for a position outside tabList. Buttons show only on the transport
        // tab once results have an earliest departure.
        _showJourneyTimeUpdateButtons.value = tabList.getOrNull(position) == AppNetwork.Layouts.Itinerary.TRANSPORT && transportJourneyResultEarliestTime != null
    }

    fun onJourneyDataLoaded(earliestDeparture: Date?, earliestArrival: Date?) {
        transportJourneyResultEarliestTime = earliestDeparture
        transportJourneyResultEarliestEndTime = earliestArrival
        if (tabList().getOrNull(lastTabPosition) == AppNetwork.Layouts.Itinerary.TRANSPORT) {
            // postValue lets this be called from any thread. The buttons are left as they are when
            // another tab is showing; onTabSelected sets them on the next switch.
            _showJourneyTimeUpdateButtons.postValue(earliestDeparture != null)
        }
    }

    fun onErrorClick() {
        _errorButton.value = Event(Unit)
    }

    /**
     * Returns null and does nothing when there is no earliest departure. Example: earliest
     * departure 08:12 gives a DepartureAt of 08:17; the buttons are then hidden.
     */
    fun onGoLaterClick() = transportJourneyResultEarliestTime?.let {
        onDateTimeSet(RouteDateType.DepartureAt(Calendar.getInstance().apply {
            time = it
            add(Calendar.MINUTE, 5)
        }.time))
        _showJourneyTimeUpdateButtons.value = false
    }

    /**
     * Example: earliest arrival 09:40 gives an ArrivalBy of 09:35. Does nothing without an
     * earliest arrival.
     */
    fun onArriveEarlierClick() = transportJourneyResultEarliestEndTime?.let {
        onDateTimeSet(RouteDateType.ArrivalBy(Calendar.getInstance().apply {
            time = it
            add(Calendar.MINUTE, -5)
        }.time))
        _showJourneyTimeUpdateButtons.value = false
    }

    /**
     * Set from outside and read only by refreshIfNeeded, which clears whichever one it acts on.
     */
    private var avoidDisruptionFlag = false
    private var refreshFlag = false

    fun setRefreshFlag(flag: Boolean) {
        refreshFlag = flag
    }

    fun setAvoidDisruptionFlag(flag: Boolean) {
        avoidDisruptionFlag = flag
    }

    /**
     * The road map's avoided line or stop is kept by the route's service on its worker, once the road map has popped
     * back here: as it is kept, the route lists it and searches again without it.
     */
    private val avoidedItemsKept = object : InvalidationTracker.Observer(AvoidLineDb.TABLE_NAME, AvoidStopDb.TABLE_NAME) {
        override fun onInvalidated(tables: MutableSet<String>) {
            // Room's tracker does not call this on the main thread, so the LiveData updates are
            // moved onto the main dispatcher.
            viewModelScope.launch(coroutineDispatcher.main) {
                updateAvoidedItems()
                refresh()
            }
        }
    }

    init {
        // Has to stay below the avoidedItemsKept declaration: initializers and init blocks run in
        // textual order, and the observer must already be built when it is registered.
        journeyDatabase.invalidationTracker.addObserver(avoidedItemsKept)
    }

    override fun onCleared() {
        // The tracker belongs to the database, so the observer is removed here to stop it from
        // calling a cleared ViewModel.
        journeyDatabase.invalidationTracker.removeObserver(avoidedItemsKept)
    }

    internal fun updateAvoidedItems() {
        // The success block publishes the list returned by getAvoidItems.
        viewModelScope.task {
            request {
                getAvoidItems()
            }
            success {
                _avoidItems.value = it
            }
        }
    }

    /**
     * Once the line is removed, the list is reloaded and the request is rebuilt so that its
     * evictLines no longer include it.
     */
    fun onClickAvoidLine(id: String) {
        viewModelScope.task {
            request {
                removeAvoidLine(id)
            }
            success {
                updateAvoidedItems()
                refresh()
            }
        }
    }

    /**
     * Same flow as onClickAvoidLine, for stops and evictStops.
     */
    fun onClickAvoidStop(id: String) {
        viewModelScope.task {
            request {
                removeAvoidStop(id)
            }
            success {
                updateAvoidedItems()
                refresh()
            }
        }
    }

    fun refreshIfNeeded() {
        // refreshFlag wins. When both flags are set, only refreshFlag is cleared and
        // avoidDisruptionFlag waits for a later call.
        if (refreshFlag) {
            updateAvoidedItems()
            refresh()
            refreshFlag = false
        } else if (avoidDisruptionFlag) {
            refreshWithoutDisruption()
            avoidDisruptionFlag = false
        }
    }

    /**
     * Null when there is no request or no origin; the next line does the same for the destination.
     */
    fun getCurrentOriginPoi() = journeyRequestLiveData.value?.from?.poi
    fun getCurrentDestinationPoi() = journeyRequestLiveData.value?.to?.poi
}
