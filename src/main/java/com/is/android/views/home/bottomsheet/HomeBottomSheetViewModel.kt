/*
 * Keeps the home sheet's list of sections. Most loaders fetch on the io dispatcher, then on the
 * main thread replace only their own section, using a filter that matches both that section's
 * header and its items. Every change ends in rebuild: it orders all items by the home panel, drops
 * sections the panel doesn't list, and drops headers when a screen reader is on. It then shapes
 * each run of cards and publishes the list. load starts the loaders the panel asks for plus a
 * departures poll on its own Job, which onCleared cancels; later refreshes call single loaders.
 */
package com.`is`.android.views.home.bottomsheet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.util.AccessibilityHelper
import com.calberio.core.util.Feature
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork.Layouts.HomePanelItems
import com.calberio.model.core.data.ticket.ActiveTicket
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.ISAppSourceProvider
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.aroundme.Proximity
import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.poi.POI
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetBookingsUseCase
import com.`is`.android.domain.usecases.GetFavoriteDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteNextDepartureUseCase
import com.`is`.android.domain.usecases.GetGeneralDisruptionUseCase
import com.`is`.android.domain.usecases.GetHomeTodUserJourneysUseCase
import com.`is`.android.domain.usecases.GetProximityUseCase
import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.infrastructure.receiver.JourneyNotificationAlarm
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The home sheet's dashboard: the sections the network lists (its home panel), each filled by its
 * own loader: favourite and recent places, favourite stops with their next departures (polled),
 * favourite lines with their disruptions, the network's disruptions, the stops around the user,
 * the tickets in use, the bookings, transport-on-demand and ride-sharing trips. Every loader
 * rebuilds the list in the home panel's order, each card shaped for its place in its section.
 */
class HomeBottomSheetViewModel(
    private val appSourceProvider: ISAppSourceProvider,
    val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), KoinComponent {

    /**
     * Requires the app source provider to also be a Context, or the cast throws
     * ClassCastException; the cast is evaluated on every read.
     */
    val applicationContext: Context get() = appSourceProvider as Context
    val accessibilityHelper: AccessibilityHelper by lazy { AccessibilityHelper(applicationContext) }

    private val appNetworkManager: AppNetworkManager by inject()
    private val favoritesManager: FavoritesManagerImpl by inject()
    internal val location: FusedLocationClient by inject()
    internal val favoriteDisruptions: GetFavoriteDisruptionsUseCase by inject()
    internal val favoriteNextDepartures: GetFavoriteNextDepartureUseCase by inject()
    internal val disruptions: GetGeneralDisruptionUseCase by inject()
    internal val proximityUseCase: GetProximityUseCase by inject()
    internal val bookingsUseCase: GetBookingsUseCase by inject()
    internal val activeWeekUseCase: GetActiveWeekUseCase by inject()
    /**
     * Falls back to a default-constructed use case when Koin has none registered, and the
     * ride-sharing one below does the same.
     */
    internal val inUseTicketsUseCase: GetTicketsUseCase by lazy { getKoin().getOrNull<GetTicketsUseCase>() ?: GetTicketsUseCase() }
    internal val ridesharingAdsUseCase: GetRidesharingAdsUseCase by lazy { getKoin().getOrNull<GetRidesharingAdsUseCase>() ?: GetRidesharingAdsUseCase() }
    internal val userManager get() = Contents.get().userManager
    private val homeTodUserJourneys = HomeTodUserJourneysProvider()
    private val favoriteJourneyTrafficAlerting = FavoriteJourneyTrafficAlertingProvider()
    /**
     * Lazy, so the provider is invoked once, on first use, and its use case is kept for the view
     * model's life.
     */
    internal val todLiveUserJourney: GetTodLiveUserJourneysUseCase by lazy { TodLiveUserJourneysProvider()() }

    /**
     * Starts empty so homeItems has a base before any loader answers. It is written with setValue,
     * so only from the main thread.
     */
    internal val _bottomSheetList = MutableLiveData<List<HomeItem>>(emptyList())
    val bottomSheetList: LiveData<List<HomeItem>> get() = _bottomSheetList

    /**
     * Each Event carries the home tab's menu id and its badge count.
     */
    internal val _bottomBarNotification = MutableLiveData<Event<Pair<Int, Int>>>()
    val bottomBarNotification: LiveData<Event<Pair<Int, Int>>> get() = _bottomBarNotification

    /** The items shown now, which every loader starts from. */
    val homeItems: List<HomeItem> get() = _bottomSheetList.value.orEmpty()

    /** The sections of the sheet, in the network's order. */
    val homePanelOrderItems: List<HomePanelItems> get() = appNetworkManager.network.layouts.homePanel

    /**
     * Runs on its own Job, not on a child of viewModelScope's job, so onCleared has to cancel it.
     */
    private var pollingJob: Job? = null

    fun getTodUserJourneys_2(): GetHomeTodUserJourneysUseCase = homeTodUserJourneys()

    // region loading

    /** Loads every section of the home panel, and starts polling the favourite stops' departures. */
    fun load() {
        // The panel is read once here, and sections it doesn't list are not loaded. Places always
        // load, but rebuild shows them only if the panel lists their section.
        val panel = homePanelOrderItems
        loadPlaces()
        if (HomePanelItems.SAVED_ROADMAPS in panel) loadJourneys()
        val schedules = HomePanelItems.FAVOURITE_SCHEDULES in panel || HomePanelItems.FAVOURITE_NEAR_SCHEDULES in panel
        val lines = HomePanelItems.FAVOURITE_LINE_DISRUPTIONS in panel || HomePanelItems.FAVOURITE_SCHEDULE_DISRUPTIONS in panel
        // the favourite lines are those of the favourite stops, once listed
        if (schedules || lines) viewModelScope.launch(dispatcherProvider.io) {
            // Run in sequence in one coroutine: the stops' section is already in the list when the
            // lines loader starts. With safely, a failure of the first doesn't skip the second.
            if (schedules) safely { loadFavoriteSchedules() }
            if (lines) safely { loadFavoritesDisruptions() }
        }
        if (HomePanelItems.GENERAL_DISRUPTIONS in panel) {
            viewModelScope.launch(dispatcherProvider.io) { safely { loadGeneralDisruptions() } }
        }
        if (HomePanelItems.NEAR_STOPAREAS in panel) {
            viewModelScope.launch(dispatcherProvider.io) { safely { loadProximities(kotlin.jvm.internal.Ref.BooleanRef()) } }
        }
        if (HomePanelItems.ETICKET_IN_USE in panel) viewModelScope.task(builder = InUseTicketsBuilder(this))
        if (HomePanelItems.ONGOING_TRIPS in panel) viewModelScope.task(builder = OngoingBookingsBuilder(this))
        if (HomePanelItems.INCOMING_TRIPS in panel) viewModelScope.task(builder = IncomingBookingsBuilder(this))
        if (HomePanelItems.TOD_TRIPS in panel) {
            viewModelScope.launch(TodUserJourneysExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler, this)) {
                task(builder = TodUserJourneysBlock(this@HomeBottomSheetViewModel))
            }
        }
        if (HomePanelItems.ACTIVE_RIDESHARING_TRIPS in panel) viewModelScope.task(builder = RidesharingUserJourneysBlock(this))
        if (HomePanelItems.PROPOSED_RIDESHARING_TRIPS in panel) {
            viewModelScope.launch(dispatcherProvider.io) { safely { loadProposedTrips() } }
        }
        // Called on every load; startPolling cancels any previous poll first, so repeated loads
        // keep a single poll.
        startPolling()
    }

    /**
     * Logs and swallows any Exception, so one failing section leaves the others loading; the
     * result is Unit either way.
     */
    private suspend fun safely(block: suspend () -> Unit) = try {
        block()
    } catch (e: Exception) {
        Timber.w(e)
    }

    private fun startPolling() {
        pollingJob?.cancel()
        // A standalone Job passed to launch replaces the scope's job as parent, so clearing
        // viewModelScope doesn't stop the poll; it is cancelled through pollingJob.
        val job = kotlinx.coroutines.Job()
        pollingJob = job
        viewModelScope.launch(job) { pollFavoriteNextDepartures(job, this@HomeBottomSheetViewModel) }
    }

    /** The favourite and recent places again (one added, changed or removed). */
    fun loadPlaces() {
        viewModelScope.launch(dispatcherProvider.io) { safely { loadFavoritePlaces() } }
    }

    /** The kept journeys (as their road map keeps them), each flagged when the traffic now makes it longer. */
    fun loadJourneys() {
        // When the feature is off nothing loads, and the journeys section keeps what it had.
        if (!LegacyFavoriteJourneyManager.isFavoriteJourneyEnabled()) return
        viewModelScope.launch(dispatcherProvider.io) {
            safely {
                // Favourites without a journey are skipped. A start date that doesn't parse falls
                // back to now, and each path gives one mode and line entry.
                val journeys = LegacyFavoriteJourneyManager.getInstance().all.filter { it.journey != null }.map { favorite ->
                    val journey = favorite.journey
                    HomeItem.Journey(journey.id, favorite.name, journey.from?.nameAndCity.orEmpty(), journey.from?.position,
                        journey.to?.nameAndCity.orEmpty(), journey.to?.position, DateTools.parseISO8601Date(journey.realstartdatetime) ?: Date(),
                        journey.paths.map { ModeLineItem(Modes.fromEnum(it.mode), it.vehiclejourney?.line) },
                        hasAlertDisruption = TrafficAlertingJourneyId(this@HomeBottomSheetViewModel, favorite)() != null)
                }
                withContext(dispatcherProvider.main) {
                    // Back on the main thread because replaceSection ends in a LiveData setValue.
                    replaceSection(HomeItem.JourneyHeader(R.string.home_bottom_sheet_header_journeys), journeys, RoadMapJourneyFilter1)
                }
            }
        }
    }

    /** Removes a place, a stop or a kept journey from the favourites, or a recent place, then lists its section again. */
    fun remove(item: HomeItem) = viewModelScope.launch(dispatcherProvider.io) {
        // Each branch reloads only its own section after the removal, and other item types are
        // ignored. Place and stop removals first wait for the favourites' LiveData to settle.
        safely {
            when (item) {
                is HomeItem.Favorite -> awaitResource(favoritesManager.removeFavoritePlace(item.id)).also { loadFavoritePlaces() }
                is HomeItem.Recent -> Feature.Search.removeRecentItem(applicationContext, item.poi.data.id).also { loadFavoritePlaces() }
                is HomeItem.FavoriteSchedule -> awaitResource(favoritesManager.removeFavoriteSchedule(item.favoriteSchedule.favoriteId)).also { loadFavoriteSchedules() }
                is HomeItem.Journey -> {
                    // as the favourites' journeys page removes it: its reminder, by its name, then the journey
                    if (applicationContext.resources.getBoolean(R.bool.has_journeys_alarm_notifications)) JourneyNotificationAlarm(applicationContext).removeOne(item.name)
                    // The reminder was looked up by name; the journey itself is removed by id,
                    // then the journeys section is listed again.
                    LegacyFavoriteJourneyManager.getInstance().remove(item.id)
                    loadJourneys()
                }
                else -> Unit
            }
        }
    }

    private suspend fun loadFavoritePlaces() {
        // A null resource or null data gives null places to the loader.
        @Suppress("UNCHECKED_CAST")
        val places = awaitResource(favoritesManager.favoritePlaces)?.data as List<IFavoritePlace<Any>>?
        FavoritesItemsLoader(this, places).load()
    }

    private suspend fun loadFavoriteSchedules() {
        @Suppress("UNCHECKED_CAST")
        val resource = awaitResource(favoritesManager.favoriteSchedules) as Resource<List<IFavoriteSchedule<Any>>>?
        if (!SuccessfulFavoriteSchedules(resource)) return
        val schedules = resource!!.data!!.map { HomeItem.FavoriteSchedule(it) }
        withContext(dispatcherProvider.main) {
            // The filter matches the header and the stops, so the old header goes with the old
            // stops.
            replaceSection(HomeItem.FavoriteScheduleHeader(R.string.home_bottom_sheet_header_favorite_schedules), schedules) {
                it is HomeItem.FavoriteScheduleHeader || it is HomeItem.FavoriteSchedule
            }
        }
        // Next departures are fetched one stop at a time after the section is shown. Each failure
        // is logged and doesn't stop the rest.
        schedules.forEach { getFavoriteNextDeparture(it) }
    }

    /** The value a favourites' LiveData settles on, read on the main thread. */
    private suspend fun <T> awaitResource(liveData: LiveData<Resource<T>>): Resource<T>? = withContext(Dispatchers.Main) {
        // Observes on the main thread, where observeForever and removeObserver must be called, and
        // skips LOADING values. A LiveData that already holds a settled value answers at once.
        suspendCancellableCoroutine { continuation ->
            val observer = object : Observer<Resource<T>> {
                override fun onChanged(value: Resource<T>) {
                    if (value.status == Status.LOADING) return
                    // The observer is removed before resuming, so a later value can't resume the
                    // continuation again. isActive guards against a cancellation that has already
                    // happened.
                    liveData.removeObserver(this)
                    if (continuation.isActive) continuation.resume(value)
                }
            }
            liveData.observeForever(observer)
            // On cancellation the observer is removed as well, so none outlives the wait.
            continuation.invokeOnCancellation { liveData.removeObserver(observer) }
        }
    }

    // endregion

    // region accessors of the loaders

    /** The recent searches after the favourites, at most five, without the places already there. */
    suspend fun getRecentItemsList(favorites: List<HomeItem>): List<HomeItem> {
        // At most five recents are fetched, then those titled like a favourite are dropped, so
        // fewer may remain: five recents with two named like favourites leave three. Any error
        // gives an empty list.
        val favoriteNames = favorites.filterIsInstance<HomeItem.Favorite>().map { it.title }
        return try {
            Feature.Search.getRecentItems(applicationContext, MAX_RECENT_ITEMS)
                .filter { it.name !in favoriteNames }
                .map { poi ->
                    val place = Place(poi.id, poi.name, poi.latLng.latitude, poi.latLng.longitude).apply {
                        city = poi.city
                        postCode = poi.postalCode
                    }
                    HomeItem.Recent(poi.name, POI(place))
                }
        } catch (e: Exception) {
            Timber.w(e)
            emptyList()
        }
    }

    /**
     * Null, not an empty list, when no favourite stop is shown.
     */
    fun getFavoriteSchedules(): List<HomeItem>? = homeItems.filterIsInstance<HomeItem.FavoriteSchedule>().takeIf { it.isNotEmpty() }

    /**
     * The ids of the favourite line items currently shown.
     */
    fun getFavoriteLines(): List<String> = homeItems.filterIsInstance<HomeItem.FavoriteLine>().map { it.line.id }

    suspend fun getFavoriteNextDeparture(favoriteSchedule: HomeItem.FavoriteSchedule) = safely { favoriteNextDeparture(favoriteSchedule) }

    /** Without favourite stops, the disruptions of the favourite lines are those shown. */
    fun fetchFavoriteDisruptions() {
        viewModelScope.launch(dispatcherProvider.io) { safely { favoriteLinesDisruptions() } }
    }

    fun applyFavoriteDisruptions(result: List<LineTimeSortedLinesDisruptions>, lineIds: List<String>) {
        // Assigning the property runs its setter, which replaces the favourite lines section.
        favoriteLineItems = filterLineTimeSortedDisruptions(result, lineIds)
    }

    fun updateFavoriteLinesDisruptionsOnMain(result: List<LineTimeSortedLinesDisruptions>, lineIds: List<String>) =
        applyFavoriteDisruptions(result, lineIds)

    fun clearFavoriteLinesDisruptionsOnMain() {
        // An empty value removes the favourite lines section and its header.
        favoriteLineItems = emptyList()
    }

    /** The lines among lineIds that are disrupted, with their disruptions. */
    fun filterLineTimeSortedDisruptions(disruptions: List<LineTimeSortedLinesDisruptions>, lineIds: List<String>): List<HomeItem> =
        disruptions.filter { it.line?.id in lineIds }
            .map {
                // Lines with a null id, or not in lineIds, are dropped before this step; current
                // disruptions come before future ones.
                val lineDisruptions = it.currentDisruptions.orEmpty() + it.futureDisruptions.orEmpty()
                // the line opens on its disruptions in force, or on those to come when none is
                DisruptionsStatesFavLineDisruptionsAdapterItem(it.line, lineDisruptions.toMutableList(), false, !it.currentDisruptions.isNullOrEmpty())
            }
            .filter(FavoriteLineWithDisruptions)
            .map(ToFavoriteLineItem)

    /**
     * The provider is invoked on each call, and its result is then applied to the journey.
     */
    suspend fun hasJourneyTrafficAlertingUseCase(favoriteJourney: FavoriteJourney): Boolean =
        favoriteJourneyTrafficAlerting()(favoriteJourney)

    fun getLiveUserJourney(context: Context, userJourney: HomeItem.UserJourneyTod) {
        viewModelScope.task(builder = LiveUserJourneyBuilder(this, context, userJourney))
    }

    suspend fun todLiveUserJourney(context: Context, scope: CoroutineScope, id: String) = todLiveUserJourney.invoke(context, scope, id)

    fun setProximityItems(proximities: List<Proximity>) {
        // The filtered proximities keep their order; an empty result removes the section and its
        // header.
        val items = proximities.filter(ProximityOfTypeOne).map(ProximityToHomeItem)
        replaceSection(HomeItem.ProximityHeader(R.string.home_bottom_sheet_header_proximity), items, ProximityItemsFilter)
    }

    fun setTripsItems(ads: List<RidesharingAd>?) {
        // All ads go into a single card that carries their count, sorted by the comparator; with
        // no ads the section is removed.
        val sorted = ads.orEmpty().sortedWith(RidesharingAdCreateDateComparator())
        val items = if (sorted.isEmpty()) emptyList() else listOf(HomeItem.ProposedTrip(sorted.size, sorted))
        replaceSection(HomeItem.ProposedTripsHeader(R.string.home_bottom_sheet_header_proposed_trips), items, ProposedTripFilter)
    }

    fun setActiveTripsItems(activeWeeks: List<HomeItem.ActiveWeek>) {
        // one card a day (the home adapter's active trips row)
        replaceSection(HomeItem.ActiveTripHeader(R.string.home_bottom_sheet_header_active_trips), activeWeeks) {
            it is HomeItem.ActiveTripHeader || it is HomeItem.ActiveTrip || ActiveWeekFilter(it)
        }
    }

    fun setBookingsItems(bookings: List<HomeItem>) {
        // Ongoing and incoming bookings share BookingItem; filterHomeItemForHomeCard later splits
        // them by status.
        replaceSection(HomeItem.OngoingTripsItemHeader(R.string.home_bottom_sheet_header_ongoing_trips), bookings) {
            it is HomeItem.OngoingTripsItemHeader || it is HomeItem.BookingItem
        }
    }

    fun updateOngoingTrips(ongoingItems: MutableList<HomeItem>) = setBookingsItems(ongoingItems)

    fun updateInUseTickets(tickets: List<ActiveTicket>) {
        ticketItems = tickets.map { HomeItem.Ticket(it.id, it.label, it.numbervalidated) }
        // The badge is the sum of validations, so tickets validated 1 and 2 times give 3. It uses
        // setValue, so it runs on the main thread only.
        _bottomBarNotification.value = Event(Pair(R.id.navigation_home, tickets.sumOf { it.numbervalidated }))
    }

    suspend fun tickets() = inUseTicketsUseCase.getInUseTickets()

    // endregion

    // region sections

    var favoriteScheduleNextDepartureItem: HomeItem.FavoriteSchedule? = null
        set(value) {
            // Null is stored but changes nothing shown. Otherwise the shown stop with this same
            // schedule object is swapped in place, keeping the order; if none matches, the list is
            // rebuilt unchanged.
            field = value
            value ?: return
            // each answer goes to its own favourite: those kept on the phone have no id
            rebuild(homeItems.map { item ->
                if (item is HomeItem.FavoriteSchedule && item.favoriteSchedule === value.favoriteSchedule) value else item
            })
        }

    /**
     * Like every setter here, it stores the value and replaces its section at once, so it must be
     * assigned on the main thread.
     */
    var disruptionItems: List<Disruption> = emptyList()
        set(value) {
            field = value
            replaceSection(HomeItem.DisruptionHeader(R.string.home_bottom_sheet_header_disruptions), value.map(DisruptionToHomeItemMapper), DisruptionItemFilter)
        }

    var ticketItems: List<HomeItem> = emptyList()
        set(value) {
            field = value
            replaceSection(HomeItem.TicketHeader(R.string.home_bottom_sheet_header_tickets), value, TicketItemFilter)
        }

    var favoriteLineItems: List<HomeItem> = emptyList()
        set(value) {
            field = value
            replaceSection(HomeItem.FavoriteLineHeader(R.string.home_bottom_sheet_header_favorite_lines), value, FavoriteLineHeaderFilter)
        }

    var todUserJourneyItems: List<HomeItem.UserJourneyTod> = emptyList()
        set(value) {
            field = value
            replaceSection(HomeItem.UserJourneyTodHeader(R.string.home_bottom_sheet_header_tod), value, TodUserJourneysFilter)
        }

    /** Shapes every card for its place in its section: the first rounded on top, the last at the bottom. */
    var cardOptions: List<HomeItem> = emptyList()
        set(value) {
            field = value
            // Shapes the list in place, so it must be the MutableList that rebuild passes.
            setCardOptions(value)
        }

    @JvmName("applyCardOptions")
    fun setCardOptions(items: List<HomeItem>) {
        // A list that isn't a MutableList is left unshaped.
        val list = items as? MutableList<HomeItem> ?: return
        var index = 0
        // Walks runs of consecutive HomeItem.Card items, and any other item ends a run. In a run
        // of three, the first gets the top margin and corners, the last the bottom ones, and the
        // middle only side margins. A run of one gets both ends.
        while (index < list.size) {
            if (list[index] !is HomeItem.Card) {
                index++
                continue
            }
            val start = index
            while (index < list.size && list[index] is HomeItem.Card) index++
            for (i in start until index) {
                val options = HomeItem.CardOptions(
                    hasTopMargin = i == start, hasBottomMargin = i == index - 1,
                    hasLeftMargin = true, hasRightMargin = true,
                    hasTopCorners = i == start, hasBottomCorners = i == index - 1
                )
                // Each card is replaced by a copy carrying its options.
                list[i] = list[i].withCardOptions(options)
            }
        }
    }

    /** The items of a section of the home panel, found among items. */
    fun filterHomeItemForHomeCard(card: HomePanelItems, items: List<HomeItem>): List<HomeItem> = items.filter(
        when (card) {
            // Both schedule sections share one filter, and both favourite line sections share
            // another. Bookings are split on status: CONFIRMED ones are incoming, all others
            // ongoing. A section holding only headers counts as empty, so a lone header is never
            // shown.
            HomePanelItems.FAVOURITE_PLACES -> FavoritesSectionFilter
            HomePanelItems.SAVED_ROADMAPS -> RoadMapJourneyFilter1
            HomePanelItems.GENERAL_DISRUPTIONS -> DisruptionItemFilter
            HomePanelItems.FAVOURITE_LINE_DISRUPTIONS, HomePanelItems.FAVOURITE_SCHEDULE_DISRUPTIONS -> FavoriteLineHeaderFilter
            HomePanelItems.FAVOURITE_SCHEDULES, HomePanelItems.FAVOURITE_NEAR_SCHEDULES -> FavoriteScheduleFilter
            HomePanelItems.NEAR_STOPAREAS -> ProximityItemFilter
            HomePanelItems.TOD_TRIPS -> TodUserJourneysFilter
            HomePanelItems.ETICKET_IN_USE -> TicketItemFilter
            HomePanelItems.PROPOSED_RIDESHARING_TRIPS -> ProposedTripFilter
            HomePanelItems.ACTIVE_RIDESHARING_TRIPS -> { it: HomeItem -> it is HomeItem.ActiveTripHeader || it is HomeItem.ActiveTrip || ActiveWeekFilter(it) }
            HomePanelItems.ONGOING_TRIPS -> { it: HomeItem -> OngoingTripsOrJourneyFilter(it) || (it is HomeItem.BookingItem && it.status != HomeItem.BookingItem.Status.CONFIRMED) }
            HomePanelItems.INCOMING_TRIPS -> { it: HomeItem -> it is HomeItem.IncomingTripsItemHeader || (it is HomeItem.BookingItem && it.status == HomeItem.BookingItem.Status.CONFIRMED) }
            HomePanelItems.BANNERS -> InfoItemsFilter
        }
    ).let { section -> if (section.all { it is HomeItem.Header }) emptyList() else section }

    /** The banners of the network, shown as information cards. */
    fun setInfoItems(banners: List<com.`is`.android.data.banners.model.Banner>) {
        // Banners the mapper turns into null are left out.
        replaceSection(HomeItem.InfoHeader(R.string.home_bottom_sheet_header_info), banners.mapNotNull(BannerToInfoItem), InfoItemsFilter)
    }

    /** Replaces the items of a section (matched by belongs) with header and items, then rebuilds. */
    private fun replaceSection(header: HomeItem, items: List<HomeItem>, belongs: (HomeItem) -> Boolean) {
        // The section's old items are removed first, the header too when belongs matches it. The
        // header is added only with at least one item, so an empty answer clears the section.
        val list = homeItems.filterNot(belongs).toMutableList()
        if (items.isNotEmpty()) {
            list.add(header)
            list.addAll(items)
        }
        rebuild(list)
    }

    /** Orders items in the home panel's sections, without headers for screen readers, shaping the cards. */
    private fun rebuild(items: List<HomeItem>) {
        // Sections are joined in the panel's order, so items of sections the panel doesn't list
        // are dropped.
        val ordered = homePanelOrderItems.flatMap { filterHomeItemForHomeCard(it, items) }
            .filter { !accessibilityHelper.isAccessibilityOn() || it !is HomeItem.Header }
            .toMutableList()
        // Shaped before publishing, because the cardOptions setter changes this same list in
        // place.
        cardOptions = ordered
        _bottomSheetList.value = ordered
    }

    // endregion

    override fun onCleared() {
        // The poll isn't a child of viewModelScope, so it is cancelled here by hand.
        pollingJob?.cancel()
        super.onCleared()
    }

    private companion object {
        /**
         * The number of recent searches fetched, before those matching favourites are removed.
         */
        const val MAX_RECENT_ITEMS = 5
    }
}

/** The same card, shaped for its place in its section. */
internal fun HomeItem.withCardOptions(options: HomeItem.CardOptions): HomeItem = when (this) {
    is HomeItem.Info -> copy(cardOptions = options)
    is HomeItem.GuidingRoadMapJourney -> copy(cardOptions = options)
    is HomeItem.Journey -> copy(cardOptions = options)
    is HomeItem.UnsetFavorite -> copy(cardOptions = options)
    is HomeItem.Favorite -> copy(cardOptions = options)
    is HomeItem.Recent -> copy(cardOptions = options)
    is HomeItem.FavoriteLine -> copy(cardOptions = options)
    is HomeItem.FavoriteSchedule -> copy(cardOptions = options)
    is HomeItem.Disruption -> copy(cardOptions = options)
    is HomeItem.Proximity -> copy(cardOptions = options)
    is HomeItem.Ticket -> copy(cardOptions = options)
    is HomeItem.ProposedTrip -> copy(cardOptions = options)
    is HomeItem.ActiveTrip -> copy(cardOptions = options)
    is HomeItem.UserJourneyTod -> copy(cardOptions = options)
    is HomeItem.BookingItem -> copy(cardOptions = options)
    is HomeItem.ActiveWeek -> copy(cardOptions = options)
    else -> this
}
