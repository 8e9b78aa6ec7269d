/*
 * Backs the road map screen, which shows one journey out of a list of computed journeys together
 * with its map shape, timeline, real-time schedules and menu actions. One of the init overloads
 * loads the journeys from a favorite, a JSON string or the shared Contents singleton. finishInit
 * then creates one empty shape per journey and prepareJourneyForDisplay builds the steps and shape
 * for the selected index, publishes them through LiveData and starts schedule polling every 30
 * seconds. Map and timeline callbacks change stands, evict lines or stops, or switch journeys.
 * They either re-query the journeys service and swap the journey at the current index, or post
 * commands that the fragment observes. Polling must be stopped through stopRefreshSchedules or
 * onCleared.
 */
package com.`is`.android.views.roadmapv2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.network.AppNetwork.Layouts.Itinerary
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.result.Event
import com.`is`.android.tools.StringTools
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.RecursiveTag
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.exception.ErrorResponse
import com.`is`.android.data.remote.request.CreateUserJourneyRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest.JourneyFromTo
import com.`is`.android.data.remote.response.JourneySchedulesResponse
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.domain.network.location.BikePark
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.network.location.bikesharingstation.BikeSharingStation
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.parks.Park
import com.`is`.android.domain.network.location.parks.ParkAndRide
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.poi.POI
import com.`is`.android.domain.ridesharing.userjourney.UserJourney
import com.`is`.android.domain.trip.TripParameter
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.JourneyType
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.helper.tracking.xiti.XitiAdapter
import com.`is`.android.infrastructure.receiver.JourneyNotificationAlarm
import com.`is`.android.tools.Tools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.ads.create.CreateAdActivity
import com.`is`.android.views.elevator.crowdsourcing.repository.ElevatorsRepository
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.roadmapv2.map.RoadMapV2MapListener
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface
import com.`is`.android.views.trip.search.TripParameterFactory
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import java.net.HttpURLConnection
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Needs the Application for resources and for starting activities, the guiding manager for
 * geofences and guidance state, and the guiding repository to hand a journey over to the guiding
 * screen. It implements both the map and the timeline listener interfaces, so those views call the
 * override methods below directly.
 */
class RoadMapViewModel(
    application: Application,
    private val guidingManager: GuidingManager,
    private val guidingRepo: GuidingRepository
) : AndroidViewModel(application), RoadMapV2MapListener, RoadmapV2TimelineListener {

    /**
     * Tracks prepareJourneyForDisplay: INITIALIZING while steps and shape are built, INITIALIZED
     * once a journey with steps is published, and back to UNINITIALIZED when steps are missing.
     * startRefreshSchedules acts only in the INITIALIZED state.
     */
    enum class JourneyStatus {
        UNINITIALIZED, INITIALIZING, INITIALIZED
    }

    // region Attributes
    private var idBikeStartSelected: String? = null
    /**
     * Ids of the start and end bike sharing stations the user picked. Each one is set only after a
     * successful change response. changeBikeStation reads them so that changing one end keeps the
     * other end at the station picked earlier.
     */
    private var idBikeEndSelected: String? = null
    /**
     * True only after init(favoriteJourneyName). It hides the add-to-favorite menu item and is
     * passed to buildStepsV2 when steps are built.
     */
    private var modeLoadedCache = false

    /**
     * Holds the timestamp of the latest requestSchedules batch. Schedule responses that belong to
     * an older batch are dropped.
     */
    var scheduleLastRequestId: Long = 0
    /**
     * Search parameters for the displayed journeys. They come from the favorite or from
     * Contents.tripParameters. evictLine and evictPoint change them and write them back to
     * Contents.
     */
    var tripParameter: TripParameter? = null
        private set
    /**
     * Position of the displayed journey in journeys.journeys. The same index selects the matching
     * entry in shapes. A null value is read as 0 everywhere.
     */
    private var journeyIndex = MutableLiveData<Int>()

    /**
     * Full search response, including journeycount, which the previous/next bounds use instead of
     * the list size.
     */
    private var journeys = MutableLiveData<JourneysReponse>()
    /**
     * Journey currently displayed. prepareJourneyForDisplay posts it only after its steps exist.
     */
    private var currentJourney = MutableLiveData<Journey>()

    /**
     * The [List] of computed [TripShapeV2]s. One [TripShapeV2] element for one element of the
     * [JourneysReponse.journeys] list of elements.
     */
    private var shapes = MutableLiveData<List<TripShapeV2>>()
    /**
     * Entry of shapes at journeyIndex, posted together with currentJourney. Guiding observers
     * combine the two.
     */
    private var currentTripShape = MutableLiveData<TripShapeV2>()

    /**
     * Enabled states of the previous and next buttons, recomputed each time a journey is
     * displayed.
     */
    private var enablePreviousJourneyButton = MutableLiveData<Boolean>()
    /**
     * Events are wrapped in Event and set with value, so these setters must run on the main
     * thread. The command streams further down use postValue, so they can be fed from network
     * callbacks.
     */
    private var _popFragment = MutableLiveData<Event<Unit>>()
    private var _newRoute = MutableLiveData<Event<NewRouteParameter>>()
    private var enableNextJourneyButton = MutableLiveData<Boolean>()
    /**
     * Describe the line, stop or disruption that the user chose to avoid. Each of them is emitted
     * just before FinishAndRequestSearchRefresh is posted.
     */
    private val _avoidLineLiveData = MutableLiveData<Event<AvoidLine>>()
    private val _avoidStopLiveData = MutableLiveData<Event<AvoidStop>>()
    private val _avoidDisruptionLiveData = MutableLiveData<Event<Unit>>()
    private var journeyStatus = JourneyStatus.UNINITIALIZED

    /**
     * Data-binding flag for the disruption alert button. onAlertDisruptionClicked clears it before
     * it emits the click event.
     */
    val visibleAlertDisruption = ObservableBoolean(false)
    private val _alertDisruptionClicked = MutableLiveData<Event<Unit>>()

    val devOptionDebugHighlight = MutableLiveData<Boolean>()

    val mainFragmentCommands =
        SingleLiveEvent<MainFragmentCommand>() // Transmit commands to the Fragment which are not navigation related.
    val mainFragmentNavigationCommands =
        SingleLiveEvent<NavigationCommand>() // Transmit a navigation command to the Fragment.
    val timelineCommands =
        SingleLiveEvent<TimelineCommand>() // Transmit commands to the timeline.
    // endregion

    // region Gettable attributes
    fun getJourneys(): LiveData<JourneysReponse> = journeys

    /**
     * Exposes the mutable holders as read-only LiveData, so only this class writes them.
     */
    fun getCurrentJourney(): LiveData<Journey> = currentJourney

    fun getCurrentTripShape(): LiveData<TripShapeV2> = currentTripShape

    val isPreviousJourneyButtonEnabled: LiveData<Boolean>
        get() = enablePreviousJourneyButton

    val popFragment: LiveData<Event<Unit>>
        get() = _popFragment

    val newRoute: LiveData<Event<NewRouteParameter>>
        get() = _newRoute

    val isNextJourneyButtonEnabled: LiveData<Boolean>
        get() = enableNextJourneyButton

    val avoidLineLiveData: LiveData<Event<AvoidLine>>
        get() = _avoidLineLiveData

    val avoidStopLiveData: LiveData<Event<AvoidStop>>
        get() = _avoidStopLiveData

    val avoidDisruptionLiveData: LiveData<Event<Unit>>
        get() = _avoidDisruptionLiveData

    val alertDisruptionClicked: LiveData<Event<Unit>>
        get() = _alertDisruptionClicked

    //region guiding
    fun getGeofencesStops() = guidingManager.geofencesStops

    /**
     * Combines currentJourney and currentTripShape into one GuidingJourney stream. The two Ref
     * holders are shared by both observers, in swapped argument order, so an emission from one
     * source can be paired with the latest value from the other. Each call builds a new mediator
     * with its own holders.
     */
    fun getGuidingRoadMapJourney(): LiveData<GuidingJourney> {
        val currentShape = Ref.ObjectRef<TripShapeV2?>()
        val currentJourney = Ref.ObjectRef<Journey?>()
        return MediatorLiveData<GuidingJourney>().apply {
            addSource(this@RoadMapViewModel.currentJourney, GuidingRoadMapJourneyObserver(this, currentJourney, currentShape))
            addSource(currentTripShape, GuidingRoadMapShapeObserver(this, currentShape, currentJourney))
        }
    }

    /**
     * Collects the stops of every non-null step of the current journey, in order, for guiding. A
     * StopPoint served by exactly one line is skipped if an earlier kept stop already had that
     * single line. Example: stops A(L1), B(L1), C(L2), D(L1,L2), E(L1) give A, C, D. D has two
     * lines, so it is always kept and records nothing. The result is empty when no journey is
     * displayed.
     */
    fun getAllPTGuidingStops(): List<Stop> {
        val allPTGuidingStops = mutableListOf<Stop>()
        val lineAlreadyCrossed = mutableListOf<Line>()

        fun addStop(stop: Stop) {
            // Skip rule: only stops with exactly one line take part. Stops with no line, several
            // lines or a type other than StopPoint always pass.
            if (stop is StopPoint && stop.lines?.count() == 1 && lineAlreadyCrossed.contains(
                    stop.lines!!.first()
                )
            ) {
                return
            }
            allPTGuidingStops.add(stop)
            // Records the single line only for a kept stop, so later stops on that line are
            // dropped.
            if (stop is StopPoint && stop.lines?.count() == 1) {
                lineAlreadyCrossed.add(stop.lines!!.first())
            }
        }
        currentJourney.value?.steps?.filterNotNull()?.flatMap { it.stops }?.forEach(::addStop)
        return allPTGuidingStops
    }

    //endregion
    // endregion

    // region public methods
    /**
     * Init RoadMap with a favorite journey
     *
     * @param favoriteJourneyName Name of the favorite
     */
    fun init(favoriteJourneyName: String) {
        // Wraps the favorite's journey in a one-element response. If no favorite has that name,
        // the list holds one null and the type falls back to PUBLIC_TRANSPORT. finishInit then
        // finds nothing at index 0 and displays nothing.
        val favHelper = LegacyFavoriteJourneyManager.getInstance()
        val favJourney = favHelper.getFavoriteJourneyWithName(favoriteJourneyName)

        val response = JourneysReponse()
        response.journeys = listOf(favJourney?.journey)
        response.journeyType = favJourney?.journey?.journeyType ?: JourneyType.PUBLIC_TRANSPORT

        journeys.value = response
        tripParameter = favJourney?.tripParameter
        journeyIndex.value = 0

        // Marks the screen as loaded from a favorite, before finishInit builds the steps with this
        // flag.
        modeLoadedCache = true

        finishInit()
    }

    /**
     * Init the roadMap with journeys given as a string.
     * @param journeys The journeys
     * @param pJourneyType Type of the specified journey
     * @param pJourneyIndex Index of the specified journey
     */
    fun init(journeys: String, pJourneyType: String?, pJourneyIndex: Int = 0) {
        // JSON parsing runs on the IO dispatcher. Any parse failure becomes a null response, and
        // the init overload below then falls back to the journeys held in Contents. Resolving the
        // type and calling init switch back to Main because init sets LiveData values directly. An
        // out-of-range index gives a null journey, so the type comes from the string alone.
        viewModelScope.launch(Dispatchers.IO) {

            val jr: JourneysReponse? = try {
                Gson().fromJson(journeys, JourneysReponse::class.java)
            } catch (e: Exception) {
                Timber.w(e, "Failed to read specified journeys")
                null
            }

            withContext(Dispatchers.Main) {
                init(
                    pJourneys = jr,
                    pJourneyType = getJourneyTypeFromJourney(
                        pJourneyType,
                        jr?.journeys?.getOrNull(pJourneyIndex)
                    ),
                    pJourneyIndex = pJourneyIndex
                )
            }
        }
    }

    /**
     * Resolve the journey type matching the given itinerary and store it in the journey.
     */
    internal fun getJourneyTypeFromJourney(pJourneyType: String?, journey: Journey?): Int {
        // The string must be an exact Itinerary constant name for valueOf. A null string gives
        // PUBLIC_TRANSPORT. For BIKE the journey's paths decide the type, and the free-floating
        // check-in mode is tested first: a journey with both that mode and a bike sharing station
        // path becomes KICKSCOOTER. With neither mode it stays BIKE.
        val journeyType = pJourneyType?.let {
            when (Itinerary.valueOf(it)) {
                Itinerary.WALK -> JourneyType.WALK
                Itinerary.BIKE -> when {
                    journey?.paths?.any { path -> path.mode == Modes.FREEFLOATINGVEHICLECHECKIN.mode } == true -> {
                        JourneyType.KICKSCOOTER
                    }
                    journey?.paths?.any { path -> path.mode == Modes.BIKESHARINGSTATION.mode } == true -> {
                        JourneyType.BIKE_SHARING
                    }
                    else -> {
                        JourneyType.BIKE
                    }
                }
                Itinerary.CAR -> 10
                Itinerary.RIDESHARING -> 9
                Itinerary.VTC -> JourneyType.VTC
                Itinerary.SCOOTER -> JourneyType.SCOOTER
                else -> JourneyType.PUBLIC_TRANSPORT
            }
        } ?: JourneyType.PUBLIC_TRANSPORT
        // Besides returning the type, writes it into the journey, so later getTripType and
        // trackRoute calls see the resolved type.
        journey?.journeyType = journeyType
        return journeyType
    }

    /**
     * Initialise the road map with specified journeys
     *
     * @param pJourneys     The journeys
     * @param pJourneyType  The type of journeys
     */
    fun init(pJourneys: JourneysReponse? = null, pJourneyType: Int, pJourneyIndex: Int = 0) {
        // Clears the favorite flag first, so a journey list loaded afterwards can be added to
        // favorites again.
        Timber.d("init road map")
        modeLoadedCache = false

        journeyIndex.value = pJourneyIndex

        // When no trip parameters are shared yet, asks the factory to build one from the from and
        // to places of the selected journey. tripParameter is then read back from Contents.
        if (Contents.get().tripParameters == null) {

            val poiTo = POI(pJourneys?.journeys?.get(pJourneyIndex)?.to as? Place)
            val poiFrom = POI(pJourneys?.journeys?.get(pJourneyIndex)?.from as? Place)

            TripParameterFactory().buildTripParameterFroTo(
                poiFrom, poiTo,
                TripParameter.TripType.TRIP
            )
        }

        tripParameter = Contents.get().tripParameters

        // With no journeys given, ride sharing types read the selected ride sharing response.
        // Every other type asks Contents for the last trip of that type and trip parameter.
        if (pJourneys != null) {
            journeys.value = pJourneys
        } else {
            journeys.value = if (JourneyType.RIDESHARING_JOURNEY.contains(pJourneyType))
                Contents.get().rideSharingJourneySelected
            else
                Contents.get().getLastTrip(pJourneyType, tripParameter)
        }

        finishInit()
    }

    /**
     * Reset all values
     */
    fun reset() {
        // Clears the published journey, journey list and shape. Schedule polling and journeyIndex
        // are left untouched.
        journeys.value = null
        currentJourney.value = null
        currentTripShape.value = null
    }

    /**
     * Check if there is a guidance already in progress.
     */
    fun isGuidanceInProgress() = guidingManager.isGuidingRunning().value == true

    /**
     * Check if the menuItem for starting guidance in debug mode should be displayed or not.
     */
    fun displayGuidanceDevMenu() =
        Parameters.isDemoMode(getApplication<Application>()) && Parameters.hasGuiding(getApplication<Application>())
    // endregion

    // region private methods
    /**
     * Init the shapes
     */
    private fun finishInit() {
        // Creates one empty TripShapeV2 per journey, so that shapes and journeys share indexes; an
        // empty or missing list gives an empty shapes list. If journeyIndex is outside the list or
        // points to a null journey, getOrElse returns null and the journey is neither tracked nor
        // displayed. Example: 3 journeys and index 5 display nothing.
        shapes.value = mutableListOf<TripShapeV2>().apply {
            repeat(journeys.value?.journeys?.size ?: 0) {
                add(TripShapeV2())
            }
        }

        journeys.value?.journeys?.getOrElse(journeyIndex.value ?: 0) { null }?.let {
            trackRoute(it)
            prepareJourneyForDisplay()
        }
    }

    /**
     * True when any step is a public transport step in BUS mode. By default it checks the
     * displayed journey, and prepareJourneyForDisplay passes the journey it is about to show.
     */
    private fun shouldEnableCrowdSourcing(journey: Journey? = currentJourney.value) =
        journey?.steps?.any { it is PTStep && it.mode == Modes.BUS } == true

    fun shouldShowStopsCrowdSourcingMenuItem() =
        Parameters.hasCrowdsourcingStopFeature() && shouldEnableCrowdSourcing()

    /**
     * True when any path starts or ends at a stop with real-time elevator data.
     */
    private fun shouldEnableElevatorsCrowdSourcing() =
        currentJourney.value?.paths?.any { it.start.hasElevatorRealTimeOnStop() || it.end.hasElevatorRealTimeOnStop() } == true

    fun shouldShowElevatorsCrowdSourcingMenuItem() =
        Parameters.hasElevatorsCrowdsourcing(ISApp.appContext) && shouldEnableElevatorsCrowdSourcing()

    /**
     * The name is trimmed of every leading and trailing character up to and including space. A
     * local reminder alarm is scheduled only when asked for, when the journey notification
     * preference is on (it defaults to true) and when the app resource flag allows it. The
     * favorite is then inserted first in the list and the addition is tracked.
     */
    fun addJourneyToFavorite(favName: String, localReminder: Boolean = false) {
        val isApp = getApplication<Application>() as ISApp
        val favoriteJourney = FavoriteJourney(
            favName.trim { it <= ' ' }, tripParameter, currentJourney.value
        )

        if (localReminder) {
            if (PreferenceManager.getDefaultSharedPreferences(isApp)
                    .getBoolean("pref_journey_notification", true) && isApp.resources.getBoolean(R.bool.has_journeys_alarm_notifications)
            ) {
                JourneyNotificationAlarm(isApp).addOne(favoriteJourney)
            }
        }

        // Save in FavoriteManager
        LegacyFavoriteJourneyManager.getInstance().insertAtFirstPosition(favoriteJourney)

        ISApp.tagManager.track(
            "favoris_add", "event", listOf(
                BaseTag("chapter1", "rechercher_itineraire"),
                BaseTag("chapter2", "detail"),
                BaseTag("chapter3", getTripType())
            )
        )
    }

    /**
     * Should add to favorite menu item be shown or not
     * Menu item should not be show if loaded from favorite or current journey is already favorite
     */
    fun shouldShowFavoriteMenuItem() =
        LegacyFavoriteJourneyManager.isFavoriteJourneyEnabled() && !modeLoadedCache &&
                currentJourney.value != null &&
                LegacyFavoriteJourneyManager.getInstance().get(currentJourney.value!!.id) == null

    /**
     * For each BUS public transport step, adds the step's line once and its from and to stops,
     * cast to StopPoint. Each stop's lines are overwritten in place with just that step's line.
     * Example: two bus steps give two lines and four stops, with duplicates kept. The chapter
     * bundle carries the same tracking chapters used elsewhere in this class.
     */
    fun onStopsCrowdSourcingItemClick() {
        val stops = arrayListOf<StopPoint>()
        val lines = arrayListOf<Line>()

        currentJourney.value?.steps?.forEach {
            if (it is PTStep && it.mode == Modes.BUS) {
                val stepLine = it.line
                lines.add(it.line)
                stops.add(
                    (it.fromStop as StopPoint).apply {
                        this.lines = listOf(stepLine)
                    }
                )
                stops.add(
                    (it.toStop as StopPoint).apply {
                        this.lines = listOf(stepLine)
                    }
                )
            }
        }

        mainFragmentNavigationCommands.postValue(
            NavigationCommand.NavigateToCrowdSourcingScreen(lines,
                stops,
                bundleOf(
                    "intent_key_chapter_1" to "rechercher_itineraire",
                    "intent_key_chapter_2" to "detail",
                    "intent_key_chapter_3" to getTripType()
                )
            )
        )
    }

    /**
     * Tracks opening of the overflow menu with the trip type of the displayed journey as third
     * chapter.
     */
    fun onRoadMapOverflowMenuOpened() {
        ISApp.tagManager.track(
            "services", "event", listOf(
                BaseTag("chapter1", "rechercher_itineraire"),
                BaseTag("chapter2", "detail"),
                BaseTag("chapter3", getTripType())
            )
        )
    }

    /**
     * Starts GPX debug guiding only when the manager has no geofences yet, so a running setup is
     * not replaced.
     */
    fun initDebugGuidingArgs(guidingJourney: GuidingJourney) {
        if (!guidingManager.hasGeofences()) {
            guidingManager.initDebugForGPX(getApplication<Application>(), guidingJourney)
        }
    }

    /**
     * Saves the guiding journey in the repository before the navigation command is posted.
     */
    fun onGuidingRoadmapClick(guidingJourney: GuidingJourney) {
        guidingRepo.saveGuiding(guidingJourney)
        mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToGuidingRoadMapScreen())
    }

    // endregion

    // region Schedules
    private fun requestSchedules(journey: Journey) {
        // Sends one schedules request per public transport step, taking the path at the same index
        // as the step, so steps and paths must line up. Missing vehicle journey fields are sent as
        // empty strings, and the departure date is formatted as ISO 8601. The captured now
        // identifies this batch. Example: a batch at 1000 ms, then a newer batch at 31000 ms; a
        // late answer to the first batch no longer matches and is ignored.
        val now = System.currentTimeMillis()
        scheduleLastRequestId = now

        journey.steps?.forEachIndexed { i, step ->
            if (Modes.isPT(step.mode.mode)) {
                journey.paths!![i].apply {
                    val instantService = Contents.get().instantServicev3

                    instantService
                        .getJourneySchedules(
                            Contents.get().network.id.toString(),
                            start.stopareaid,
                            start.id,
                            end.stopareaid,
                            end.id,
                            vehiclejourney?.direction ?: "",
                            vehiclejourney?.line?.id ?: "",
                            vehiclejourney?.destinationdisplay ?: "",
                            DateTools.formatDateIso8601(departureDate)
                        )
                        .enqueue(object : Callback<JourneySchedulesResponse> {
                            override fun onResponse(
                                call: Call<JourneySchedulesResponse>,
                                response: Response<JourneySchedulesResponse>
                            ) {
                                // Only the answers of the latest request are displayed
                                if (now == scheduleLastRequestId) {
                                    timelineCommands.postValue(
                                        TimelineCommand.UpdateStepWithRealTime(step, response.body())
                                    )
                                }
                            }

                            // Failures are only logged. The step keeps its earlier data until the
                            // next polling round.
                            override fun onFailure(call: Call<JourneySchedulesResponse>, t: Throwable) {
                                Timber.w(t)
                            }
                        })
                }
            }
        }
    }
    // endregion

    // region previous / next
    /**
     * Select the previous journey
     */
    override fun selectPreviousJourney() {
        // At index 0 nothing happens. A previous journey that is multimodal or a ride sharing ad
        // is not shown here: the fragment is asked to replace itself with the multimodal detail
        // screen, and journeyIndex stays unchanged. Otherwise the previous index is displayed.
        val index = journeyIndex.value ?: 0
        if (index > 0) {
            val previousIndex = index - 1
            journeys.value?.journeys?.getOrNull(previousIndex).let {
                if (it != null && (it.isJourneyMultimodal || it.isJourneyRideSharingAd)) {
                    mainFragmentNavigationCommands.postValue(
                        NavigationCommand.ReplaceWithMultimodalDetailFragment(journeys.value?.journeys!!, it)
                    )
                } else {
                    selectJourneyAtIndex(previousIndex)
                }
            }
        }
    }

    /**
     * Select the next journey
     */
    override fun selectNextJourney() {
        // The upper bound comes from journeycount rather than the list size. Example: journeycount
        // 3 and index 1 gives 1 < 2, so index 2 is shown; at index 2 nothing happens. A multimodal
        // or ride sharing ad journey at the next index opens the multimodal detail screen instead.
        val nextIndex = (journeyIndex.value ?: 0)
        if (nextIndex.toLong() < (journeys.value?.journeycount ?: 0L) - 1) {
            val journeyAtNextIndex = journeys.value?.journeys?.getOrNull(nextIndex.plus(1))

            if (journeyAtNextIndex != null && (journeyAtNextIndex.isJourneyMultimodal || journeyAtNextIndex.isJourneyRideSharingAd)) {
                mainFragmentNavigationCommands.postValue(
                    journeys.value?.journeys?.let {
                        NavigationCommand.ReplaceWithMultimodalDetailFragment(
                            it,
                            journeyAtNextIndex
                        )
                    }
                )
            } else {
                selectJourneyAtIndex(nextIndex + 1)
            }
        }
    }
    // endregion

    // region Mode menu

    override fun editTrip() {
        // Asks the fragment to pop back to the search only when the Route feature is present.
        if (getApplication<Application>().hasFeature(Feature.Route)) {
            _popFragment.value = Event(Unit)
        }
    }

    /**
     * Uses the network's contact address when it is not blank, else the app's default contact
     * string. The chooser is started from the application context, and Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context. Any exception,
     * including one from reading a null tripParameter, is logged and no mail screen opens.
     */
    override fun sendFeedback() {
        val isApp = getApplication<Application>() as ISApp
        try {
            val email = if (!Contents.get().network.contact.isNullOrBlank())
                Contents.get().network.contact!!
            else
                isApp.getString(R.string.contact_email_is)

            val feedbackIntent = Tools.getSendEmailIntent(
                arrayOf(email),
                isApp.getString(R.string.feedback_email_subject),
                getDeviceInfoTripParamForBody(
                    isApp, tripParameter!!
                )
            )
                .run {
                    Intent.createChooser(
                        this,
                        isApp.getString(R.string.feedback)
                    )
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                }

            isApp.startActivity(feedbackIntent)
        } catch (e: Exception) {
            Timber.w(e, "Failed to send email")
        }

    }

    /**
     * Retrieve a string containing trip parameters to put in the mail body when sending an email
     *
     * @param context       The application context
     * @param tripParameter Trip parameters to add in the body
     * @return The string containing trip parameters
     */
    private fun getDeviceInfoTripParamForBody(context: Context, tripParameter: TripParameter): String {
        // Builds a plain-text report: the localized header naming the from and to places, then
        // device info, time, user email when logged in, and every trip option line by line. A
        // missing origin prints a single space. The Firebase installation id is added for support
        // lookups. Evicted lines and points get a section only when their lists are non-null.
        val stringBuilder = StringBuilder().apply {
            append(
                context.getString(
                    R.string.feedback_itinerary_email_body,
                    tripParameter.from?.data?.nameAndCity ?: " ",
                    tripParameter.to.data.nameAndCity
                )
            )
            append(Tools.getDeviceInfoForBody(true, false))
            append("\nAt : " + DateFormat.getDateTimeInstance().format(Date()))
            Contents.get().userManager.user?.let {
                append("\nUser : " + it.email)
            }
            append("\n----------------------")
            append("\nFrom : " + (tripParameter.from?.data?.name ?: " ") + " (" + (tripParameter.from?.data?.id ?: " ") + ')')
            append("\nTo : " + tripParameter.to.data.name + " (" + tripParameter.to.data.id + ")")
            tripParameter.via?.let {
                append("\nVia : " + it.data.name + " (" + it.data.id + ")")
            }
            append("\nDeparture Time : " + tripParameter.departureTime)
            tripParameter.arrivalTime?.let {
                append("\nArrival Time : " + it)
            }
            val refreshedToken = FirebaseInstanceId.getInstance().id
            append("\nId : $refreshedToken")
            append(
                "\nModes : " + tripParameter.modes.joinToString(
                    ", "
                )
            )
            append("\nType : " + tripParameter.type)
            append("\nAccessibility display : " + tripParameter.optionAccessibilityDisplay.value)
            append("\nWheelchair Boarding : " + tripParameter.optionWheelchairBoarding.value)
            append("\nBike Speed : " + tripParameter.optionBikeSpeed?.value)
            append("\nWalk Speed : " + tripParameter.optionWalkSpeed.value)
            append("\nAvoid Tolls : " + tripParameter.isAvoidTolls)
            append("\nCriteria : " + tripParameter.criteria)
            tripParameter.evictLines?.let {
                append("\nLines evicted :")
                it.forEach { line -> append("\n    - id: " + line.id + ", sname: " + line.sname) }
            }

            tripParameter.evictPoints?.let {
                append("\nPoints evicted :")
                it.forEach { stop -> append("\n    - city: " + stop.city + ", name: " + stop.name) }
            }

            append("\n########################\n")
        }

        return stringBuilder.toString()
    }

    /**
     * Shows a progress dialog, then asks the service to create a user journey from the displayed
     * journey's id. A network failure dismisses the dialog and shows a generic error toast.
     * Success dismisses it and navigates to the waiting room; the ride extras are added only when
     * the body is non-null.
     */
    override fun createUserJourney() {
        val app = getApplication<Application>() as ISApp
        val progressMessage = app.getString(R.string.attempt_create_ride)
        mainFragmentCommands.postValue(MainFragmentCommand.ShowCreateJourneyProgressDialog(progressMessage))

        val instantService = Contents.get().instantService
        instantService
            .createUserJourneyFromSearch(CreateUserJourneyRequest(currentJourney.value?.id))
            .enqueue(object : Callback<UserJourney> {
                override fun onFailure(call: Call<UserJourney>, t: Throwable) {
                    Timber.d(t)
                    mainFragmentCommands.postValue(MainFragmentCommand.DismissCreateJourneyProgressDialog)
                    Toast.makeText(app, app.getString(R.string.error_exception), Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<UserJourney>, response: Response<UserJourney>) {
                    if (response.isSuccessful) {
                        val userJourney = response.body()
                        mainFragmentCommands.postValue(MainFragmentCommand.DismissCreateJourneyProgressDialog)
                        val intent = Intent(app, WaitingRoomActivity::class.java)

                        if (userJourney != null) {
                            intent.putExtra("intent_ujid", userJourney.id)
                            intent.putExtra("intent_rstype", userJourney.ridesharingtype)
                            intent.putExtra("intent_is_dynamic", true)
                        }

                        mainFragmentNavigationCommands.postValue(
                            NavigationCommand.NavigateToWaitingRoomIntentAndFinish(
                                intent
                            )
                        )
                    } else {
                        // A 403 error body is parsed with Gson into ErrorResponse to read its
                        // error code.
                        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                            val error = response.errorBody()?.string()
                                ?.let { Gson().fromJson(it, ErrorResponse::class.java) }

                            // Only a 403 answer with the error code USER_WITHOUT_COMMUNITY shows a
                            // toast. Other failures leave the progress dialog
                            // open.
                            if (error?.error == "USER_WITHOUT_COMMUNITY") {
                                val message = error.message ?: ""
                                val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Opens ad creation with fixed extras, the current journey index and the displayed journey's
     * type. Both may be null when nothing is displayed.
     */
    override fun redirectToCreateAd() {
        val isApp = getApplication<Application>() as ISApp
        val intent = Intent(isApp, CreateAdActivity::class.java).apply {
            putExtra("type",  "NORMAL")
            putExtra("use_tp", true)
            putExtra("index_journey_choosen", journeyIndex.value)
            putExtra("args_journey_type", currentJourney.value?.journeyType)
        }
        mainFragmentNavigationCommands.postValue(
            NavigationCommand.NavigateToCreateAdScreen(intent)
        )
    }

    /**
     * Chooses the dialog text and search mode by park type: park-and-ride or plain park. With
     * newRoute the search is restarted through a new route event carrying the park id. Otherwise
     * the current trip is queried again with that park, and the shared stand callback swaps in the
     * result.
     */
    private fun changePark(park: Park<*>, newRoute: Boolean = false) {
        val isApp = getApplication<Application>() as ISApp
        val string = if (park is ParkAndRide) isApp.getString(R.string.change_pr) else isApp.getString(R.string.change_park)
        val parkMode = if (park is ParkAndRide) Modes.PARKANDRIDE else Modes.PARK

        if (newRoute) {
            refreshRouteWithPark(park.id)
        } else {
            showChangeStandProgressDialog(string)

            val request = JourneysParametersRequest.Builder()
                .tripParameter(tripParameter)
                .mode(parkMode)
                .park(JourneyFromTo(park.id))
                .build()

            if (request.valid()) {
                Contents.get().instantServicev3.getJourneys(request)
                    .enqueue(getChangeStandCallback(isApp))
            }
        }
    }

    /**
     * Returns quietly when no response is loaded. Both endpoints need name, lat and lon. A missing
     * type becomes "ADDRESS", and the Poi id is type, a pipe and the place id. Example: type null
     * and id "42" give "ADDRESS|42".
     */
    private fun refreshRouteWithPark(parkId: String) {
        val response = journeys.value ?: return
        response.let {
            val startId = it.from.type ?: "ADDRESS"
            val endId = it.to.type ?: "ADDRESS"

            _newRoute.value =
                Event(
                    NewRouteParameter(
                    Poi(
                        name = it.from.name!!,
                        type = startId,
                        latLng = LatLng(it.from.lat!!, it.from.lon!!),
                        id = startId + "|" + it.from.id
                    ),
                    Poi(
                        name = it.to.name!!,
                        type = endId,
                        latLng = LatLng(it.to.lat!!, it.to.lon!!),
                        id = endId + "|" + it.to.id
                    ),
                    parkId)
                )
        }
    }

    /**
     * Shared callback for park and bike park changes. Only a successful response with a body
     * counts as success. Everything else goes to the failure path with the HTTP message.
     */
    private fun getChangeStandCallback(context: Context) = object : Callback<JourneysReponse> {
        override fun onFailure(call: Call<JourneysReponse>, t: Throwable) {
            onChangeJourneyStandFailure(t)
        }

        override fun onResponse(call: Call<JourneysReponse>, response: Response<JourneysReponse>) {
            val journeys = response.body()

            if (response.isSuccessful && journeys != null) {
                onChangeJourneyStandSuccess(context, journeys)
            } else {
                onChangeJourneyStandFailure(Throwable(response.message()))
            }
        }
    }

    /**
     * Replace the selected bikesharingstation in the request
     *
     * @param bikeSharingStation BikeSharingStation selected
     */
    private fun changeBikeStation(
        bikeSharingStation: BikeSharingStation,
        newRoute: Boolean = false
    ) {
        // Needs trip parameters, so it returns before showing any dialog when they are missing.
        // The stored station ids change only inside a successful response, so a failed change
        // keeps the earlier picks.
        if (tripParameter == null) {
            return
        }
        val context = getApplication<Application>()
        showChangeStandProgressDialog(context.getString(R.string.change_bikesharingstation))

        val startStation = bikeSharingStation.isBikeSharingStationStart
        val idBike = bikeSharingStation.id

        val callbackBikeStation = object : Callback<JourneysReponse> {
            override fun onResponse(call: Call<JourneysReponse>, response: Response<JourneysReponse>) {
                val journeys = response.body()

                if (response.isSuccessful && journeys != null) {
                    onChangeJourneyStandSuccess(context, journeys)
                    if (startStation) {
                        idBikeStartSelected = idBike
                    } else {
                        idBikeEndSelected = idBike
                    }
                } else {
                    onChangeJourneyStandFailure(Throwable(response.message()))
                }
            }

            override fun onFailure(call: Call<JourneysReponse>, t: Throwable) {
                onChangeJourneyStandFailure(t)
            }
        }

        val idFrom: JourneyFromTo?
        val idTo: JourneyFromTo?
        when {
            // Picks the bike endpoints. A start station with no end picked sends only from; an end
            // station with no start picked sends only to; otherwise both are sent and the other
            // side comes from the stored pick. Example: end "B" picked earlier and start "A"
            // picked now send from A and to B.
            startStation && StringTools.isEmpty(idBikeEndSelected) -> {
                idFrom = JourneyFromTo(idBike)
                idTo = null
            }
            startStation.not() && StringTools.isEmpty(idBikeStartSelected) -> {
                idFrom = null
                idTo = JourneyFromTo(idBike)
            }
            else -> {
                idFrom = JourneyFromTo(if (startStation) idBike else idBikeStartSelected)
                idTo = JourneyFromTo(if (startStation) idBikeEndSelected else idBike)
            }
        }

        // Restricts the query to bike and bike sharing modes and passes the trip's bike speed,
        // which must be set.
        val request = JourneysParametersRequest.Builder()
            .tripParameter(tripParameter)
            .modes(
                listOf(
                    Modes.BIKE,
                    Modes.BIKESHARINGSTATION
                )
            )
            .bike(tripParameter!!.optionBikeSpeed.value!!, idFrom, idTo)
            .build()

        if (request.valid()) {
            Contents.get().instantServicev3.getJourneys(request)
                .enqueue(callbackBikeStation)
        }
    }

    /**
     * Replace the selected bikePark in the request
     *
     * @param bikePark BikePark selected
     */
    fun changeBikePark(bikePark: BikePark, newRoute: Boolean = false) {
        // Re-queries the trip in private bike mode, with the chosen bike park as destination id
        // built by getIdPlaceForWS. The result goes through the shared stand callback.
        val context = getApplication<Application>()
        val string = context.getString(R.string.change_bike_park)

        showChangeStandProgressDialog(string)

        val request = JourneysParametersRequest.Builder()
            .tripParameter(tripParameter)
            .mode(Modes.PBIKE)
            .to(
                JourneyFromTo(
                    Tools.getIdPlaceForWS(
                        bikePark
                    )
                )
            )
            .build()

        if (request.valid()) {
            Contents.get().instantServicev3.getJourneys(request)
                .enqueue(getChangeStandCallback(context))
        }
    }

    /**
     * Success callback for the change journey stand API call
     *
     * @param context  Application context
     * @param journeys New journey
     */
    private fun onChangeJourneyStandSuccess(context: Context, journeys: JourneysReponse) {
        // An invalid response shows a message: the dedicated no-journey string when journeycount
        // is 0, else the server's message. The progress dialog is dismissed in both branches.
        if (!journeys.isValid) {
            mainFragmentCommands.postValue(
                MainFragmentCommand.ShowMessage(
                    if (journeys.journeycount == 0L)
                    // A message dedicated to this case
                        context.resources.getString(R.string.error_no_next_journey)
                    else journeys.errormessagefr!!
                )
            )
        } else {
            // Takes the first returned journey and gives it the type of the journey it replaces,
            // or BIKE_SHARING when there is none. It is stored at the current index of a copied
            // list, which is assigned back into the existing response; the journeys LiveData is
            // not set again. The shape is reset and the journey is displayed again.
            val jour = journeys.journeys!![0]
            val oldJourneyType = this.journeys.value?.journeys?.get(journeyIndex.value ?: 0)?.journeyType ?: JourneyType.BIKE_SHARING
            jour.journeyType = oldJourneyType

            val journeyList = this.journeys.value?.journeys?.copyAsArrayList()
            journeyList?.set(journeyIndex.value ?: 0, jour)
            this.journeys.value?.journeys = journeyList

            currentTripShape.value?.reset()
            prepareJourneyForDisplay()
        }

        dismissChangeStandProgressDialog()
    }

    /**
     * Failure callback for the change journey stand API call
     *
     * @param tr The failure throwable
     */
    private fun onChangeJourneyStandFailure(tr: Throwable) {
        // Logs the failure and shows its message only when it has one. The dialog is dismissed
        // either way.
        Timber.w(tr)
        tr.message?.let {
            mainFragmentCommands.postValue(MainFragmentCommand.ShowMessage(it))
        }
        dismissChangeStandProgressDialog()
    }

    private fun showChangeStandProgressDialog(text: String) {
        mainFragmentCommands.postValue(MainFragmentCommand.ShowChangeStandProgressDialog(text))
    }

    private fun dismissChangeStandProgressDialog() {
        mainFragmentCommands.postValue(MainFragmentCommand.DismissStandProgressDialog)
    }
    // endregion

    // region display journey
    /**
     * Prepare the journey to be display
     */
    private fun prepareJourneyForDisplay() {
        // Marks the status INITIALIZING and does the real work later on the main thread, so
        // callers return before steps and shape exist.
        journeyStatus = JourneyStatus.INITIALIZING

        Timber.d("prepareJourneyForDisplay journeyIndex.value " + journeyIndex.value)

        fun refreshPreviousNextButtonsStates() {
            enablePreviousJourneyButton.postValue((journeyIndex.value ?: 0) > 0)
            // The next button uses the same journeycount bound as selectNextJourney. It is false
            // while no response is loaded.
            enableNextJourneyButton.postValue(
                journeys.value?.let {
                    (journeyIndex.value ?: 0).toLong() < (journeys.value?.journeycount ?: 0L) - 1
                } ?: false
            )
        }

        // Builds steps only when the journey has none yet, then builds the shape at the same index
        // unless that shape was already loaded from the journey. A null or empty step list shows a
        // loading error and resets the status to UNINITIALIZED, and nothing is published.
        fun refreshShapeAndJourneySteps() {
            // check the current journey and shape
            val nextJourney = journeys.value?.journeys?.getOrNull(journeyIndex.value ?: 0)

            // Check the steps
            if (nextJourney?.steps == null) {
                nextJourney?.buildStepsV2(ISApp.appContext, tripParameter, modeLoadedCache)
            }

            nextJourney?.steps?.takeIf { it.isNotEmpty() }?.also { steps ->
                val shapeList = shapes.value?.get(journeyIndex.value ?: 0)
                if (shapeList?.shapeLoadedFromJourney() != true ) {
                    shapeList?.buildShape(
                        ISApp.appContext,
                        steps,
                        true,
                        true
                    )
                }

                refreshPreviousNextButtonsStates()

                if (shouldEnableCrowdSourcing(nextJourney) && Parameters.hasCrowdsourcingTutorial()) {
                    mainFragmentNavigationCommands.postValue(
                        NavigationCommand.NavigateToCrowdSourcingWalkThrough
                    )
                }

                // The status must be INITIALIZED before startRefreshSchedules, which does nothing
                // otherwise. Stopping first clears the handler, so polling restarts on the newly
                // displayed journey.
                journeyStatus = JourneyStatus.INITIALIZED

                stopRefreshSchedules()
                startRefreshSchedules()

                // The journey and its shape are posted together, so observers pairing them see a
                // matching couple.
                currentJourney.postValue(nextJourney)
                currentTripShape.postValue(shapeList)

            } ?: run {
                Timber.w(Exception("steps are null for this journey $nextJourney"))
                mainFragmentCommands.postValue(
                    MainFragmentCommand.ShowJourneyLoadingError(
                        (getApplication<Application>() as ISApp).getString(R.string.error_exception)
                    )
                )
                journeyStatus = JourneyStatus.UNINITIALIZED
            }
        }

        // Dispatched to the main thread, where the step and shape building and the LiveData posts
        // run.
        GlobalScope.launch(Dispatchers.Main) {
            refreshShapeAndJourneySteps()
        }
    }
    // endregion

    // region Schedules
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * The no-argument Handler binds to the calling thread's looper. The runnable re-posts itself
     * before each request, so requests repeat every 30000 ms until the callbacks are removed. The
     * first delayed run comes 30 s after startRefreshSchedules' immediate request.
     */
    private fun requestScheduleRepeating(newCurrentJourney: Journey) {
        handler = Handler()
        runnable = Runnable {
            handler?.postDelayed(runnable, 30000.toLong())
            requestSchedules(newCurrentJourney)
        }

        handler?.postDelayed(runnable, 30000.toLong())
    }

    /**
     * Stops the automatic repeated journey schedules requests.
     */
    fun stopRefreshSchedules() {
        // Removes every pending callback and clears the handler, which lets startRefreshSchedules
        // create a new one.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Starts the automatic repeated journey schedules requests.
     */
    fun startRefreshSchedules() {
        // Starts only when no polling is active and a journey with steps is displayed. It requests
        // once immediately, then every 30 seconds.
        if (handler == null && journeyStatus == JourneyStatus.INITIALIZED) {
            journeys.value?.journeys?.getOrNull(journeyIndex.value ?: 0)?.let { journey ->
                journey.steps?.takeIf { it.isNotEmpty() }?.let {
                    requestSchedules(journey)

                    requestScheduleRepeating(journey)
                }
            }
        }
    }

    // endregion

    // region Marketing
    private fun trackRoute(newCurrentJourney: Journey) {
        // Page name suffix: "detail" for public transport, else "detail_" followed by the trip
        // type, giving "RI_detail_velo" for bike journeys. Ride sharing journeys add two custom
        // variables: the joined provider list and the provider count.
        fun getPageSuffix() =
            if (getTripType(newCurrentJourney) != "transport") "detail_${getTripType(newCurrentJourney)}" else "detail"

        val customParams = XitiAdapter.getCustomParams(ISApp.appContext, true)

        if (JourneyType.isRidesharingJourney(newCurrentJourney.journeyType)) {
            customParams.add(
                BaseTag(
                    "6",
                    TextUtils.join(",", XitiAdapter.getCarsharingProviders())
                )
            )
            customParams.add(
                BaseTag(
                    "7",
                    XitiAdapter.getCarsharingProvidersCount().toString()
                )
            )
        }

        val tags = mutableListOf<ISTag<*>>(
            BaseTag("chapter1", "rechercher_itineraire"),
            BaseTag("chapter2", "detail"),
            BaseTag("chapter3", getTripType(newCurrentJourney))
        )

        tags.add(
            RecursiveTag(
            "customVars",
            customParams
        ))

        ISApp.tagManager.track(
            "${"RI_"}${getPageSuffix()}",
            "page",
            @Suppress("UNCHECKED_CAST") (tags as List<ISTag<Any>>)
        )
    }

    /**
     * Trip type of the displayed journey, used as third tracking chapter.
     */
    private fun getTripType() = getTripType(currentJourney.value)

    /**
     * A missing journey counts as "transport".
     */
    private fun getTripType(journey: Journey?) =
        journey?.let {
            // Bike types are tested before ride sharing, so a type matching both reports "velo".
            when {
                JourneyType.isBikeJourney(it.journeyType) -> {
                    "velo"
                }
                JourneyType.isRidesharingJourney(it.journeyType) -> {
                    "covoiturage"
                }
                else -> {
                    "transport"
                }
            }
        } ?: run {
            "transport"
        }
    // endregion

    // region Handle Alert Disruption Fab
    fun updateAlertVisibility(state: Boolean) {
        // Sets the data-binding flag that shows or hides the disruption alert.
        visibleAlertDisruption.set(state)
    }

    fun onAlertDisruptionClicked() {
        updateAlertVisibility(false)
        _alertDisruptionClicked.value = Event(Unit)
    }
    // endregion

    // region Extensions
    /**
     * Copy an existing list of Journey into a new ArrayList
     * @return ArrayList
     */
    private fun List<Journey>.copyAsArrayList(): ArrayList<Journey> {
        // Shallow copy: the new list holds the same Journey objects, so only the slot that is
        // replaced differs from the original.
        val arrayList = arrayListOf<Journey>()
        forEach {
            arrayList.add(it)
        }
        return arrayList
    }
    // endregion

    override fun onCleared() {
        // Cancels pending schedule polling so the handler stops posting requests for this cleared
        // ViewModel.
        super.onCleared()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    // region WRAPPERS
    /**
     * Select a journey at a certain index and notify.
     * @param index the index [Int] of the journey in the journeys [JourneysReponse] list.
     */
    private fun selectJourneyAtIndex(index: Int) {
        // No bounds check; callers check the index before calling.
        journeyIndex.value = index
        prepareJourneyForDisplay()
    }

    override fun seeStepOnMap(step: Step?) {
        // Steps without a from point cannot be placed on the map and are ignored.
        step?.takeIf { it.from != null }?.let {
            mainFragmentCommands.postValue(
                MainFragmentCommand.FocusOnStep(
                    it
                )
            )
        }
    }

    override fun scrollTimelineToSeeAdapterPos(adapterPos: Int) {
        // Negative positions are ignored. They would not match an adapter item.
        if (adapterPos >= 0) {
            timelineCommands.postValue(
                TimelineCommand.ScrollToAdapterPos(
                    adapterPos
                )
            )
        }
    }

    override fun pickBikeParkAlternatives(currentBikeStep: PrivateBikeStep) {
        // Stores the step in the shared Contents before the picker navigation is posted.
        Contents.get().privateBikeStep = currentBikeStep
        mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToBikeParkAlternativesPicker)
    }

    /**
     * Stores the stand in the shared Contents before the picker navigation is posted.
     */
    override fun pickStandAlternatives(currentStand: TimelineStandInterface) {
        Contents.get().stand = currentStand
        mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToStandAlternativesPicker)
    }

    override fun changeStand(timelineStandInterface: TimelineStandInterface, newRoute: Boolean) {
        // Stands that are neither bike sharing stations nor parks are ignored.
        when (timelineStandInterface) {
            is BikeSharingStation -> {
                changeBikeStation(
                    timelineStandInterface,
                    newRoute
                )
            }
            is Park<*> -> {
                changePark(timelineStandInterface, newRoute)
            }
        }
    }

    override fun evictLine(line: Line) {
        // Emits the avoided line with fixed fallback colour strings when the line has none. Adds
        // it to the trip's evicted lines and writes the parameters back to Contents before asking
        // the screen to finish and refresh the search.
        _avoidLineLiveData.value = Event(
            AvoidLine(
                id = line.id,
                operatorId = line.operatorid,
                name = line.sname,
                imageTimestamp = line.imageTimestamp,
                mode = line.mode,
                lineColor = line.coloururl ?: "000000",
                lineTextColor = line.textcoloururl ?: "FFFFFF"
            )
        )

        tripParameter?.addEvictedLine(line)
        Contents.get().tripParameters = tripParameter

        mainFragmentNavigationCommands.postValue(NavigationCommand.FinishAndRequestSearchRefresh)
    }

    /**
     * Emits the avoided stop, adds it to the trip's evicted points and writes the parameters back
     * to Contents before the refresh request.
     */
    override fun evictPoint(stop: Stop) {
        _avoidStopLiveData.value = Event(
            AvoidStop(
                id = stop.id,
                name = stop.name
            )
        )

        tripParameter?.addEvictedPoint(stop)
        Contents.get().tripParameters = tripParameter

        mainFragmentNavigationCommands.postValue(NavigationCommand.FinishAndRequestSearchRefresh)
    }

    /**
     * Emits the disruption event before the finish-and-refresh command.
     */
    override fun avoidDisruption() {
        _avoidDisruptionLiveData.value = Event(Unit)
        mainFragmentNavigationCommands.postValue(NavigationCommand.FinishAndRequestSearchRefresh)
    }

    override fun showElevatorsDetail() {
        // Looks up stop areas with elevators on the displayed journey. It navigates only when at
        // least one is found.
        val stopAreasIds =
            currentJourney.value?.let { ElevatorsRepository.getStopAreasIdsWithElevators(it) }
                ?: emptyArray()

        if (stopAreasIds.isNotEmpty()) {
            mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToElevatorScreen(stopAreasIds))
        }
    }

    override fun showNextDepartures(
        line: Line?,
        departureStopAreaId: String?,
        departureStopAreaName: String?,
        departureStopAreaLat: Double?,
        departureStopAreaLon: Double?,
        toStopAreaId: String?,
        toStopAreaName: String?
    ) {
        // Forwards the departure and destination stop area details unchanged to the fragment,
        // which opens next departures.
        mainFragmentCommands.postValue(
            MainFragmentCommand.ShowNextDeparturesFragment(
                line = line,
                departureStopAreaId = departureStopAreaId,
                departureStopAreaName = departureStopAreaName,
                departureStopAreaLat = departureStopAreaLat,
                departureStopAreaLon = departureStopAreaLon,
                toStopAreaId = toStopAreaId,
                toStopAreaName = toStopAreaName
            )
        )
    }

    /**
     * Variant keyed on a stop point and a direction instead of stop area fields.
     */
    override fun showNextDepartures(line: Line?, stopPoint: StopPoint?, direction: String?) {
        mainFragmentCommands.postValue(
            MainFragmentCommand.ShowNextDeparturesFragmentWithStopPoint(
                line = line,
                stopPoint = stopPoint,
                direction = direction
            )
        )
    }
    // endregion

    // region internal commands

    sealed class MainFragmentCommand {
        /**
         * Commands the fragment reads from mainFragmentCommands. Stand changes and ride creation
         * post a Show command and later its matching Dismiss command.
         */
        class FocusOnStep(val step: Step) : MainFragmentCommand()
        class ShowNextDeparturesFragment(
            val line: Line?,
            val departureStopAreaId: String?,
            val departureStopAreaName: String?,
            val departureStopAreaLat: Double?,
            val departureStopAreaLon: Double?,
            val toStopAreaId: String?,
            val toStopAreaName: String?
        ) : MainFragmentCommand()

        class ShowNextDeparturesFragmentWithStopPoint(
            val line: Line?,
            val stopPoint: StopPoint?,
            val direction: String?
        ) : MainFragmentCommand()

        class ShowChangeStandProgressDialog(val text: String) : MainFragmentCommand()
        object DismissStandProgressDialog : MainFragmentCommand()
        class ShowMessage(val text: String) : MainFragmentCommand()
        class ShowCreateJourneyProgressDialog(val text: String) : MainFragmentCommand()
        object DismissCreateJourneyProgressDialog : MainFragmentCommand()
        class ShowJourneyLoadingError(val text: String) : MainFragmentCommand()
    }

    /**
     * Navigation requests read from mainFragmentNavigationCommands. The Intent-carrying commands
     * are fully built here, and the fragment only starts them.
     */
    sealed class NavigationCommand {
        class NavigateToCrowdSourcingScreen(
            val lines: ArrayList<Line>,
            val stopPoints: ArrayList<StopPoint>,
            val chapterBundle: Bundle
        ) : NavigationCommand()

        object NavigateToCrowdSourcingWalkThrough : NavigationCommand()
        class NavigateToGuidingRoadMapScreen : NavigationCommand()
        object NavigateToBikeParkAlternativesPicker : NavigationCommand()
        object NavigateToStandAlternativesPicker : NavigationCommand()
        class ReplaceWithMultimodalDetailFragment(val journeys: List<Journey>, val journey: Journey) : NavigationCommand()
        object FinishAndRequestSearchRefresh : NavigationCommand()
        class NavigateToCreateAdScreen(val createAdScreenIntent: Intent) : NavigationCommand()
        class NavigateToWaitingRoomIntentAndFinish(val waitingRoomIntent: Intent): NavigationCommand()
        class NavigateToElevatorScreen(val stopAreaIds: Array<String>) : NavigationCommand()
    }

    sealed class TimelineCommand {
        /**
         * Real-time schedule result for one step. The body may be null when the HTTP call failed
         * on the server side.
         */
        class UpdateStepWithRealTime(
            val step: Step,
            val journeySchedulesResponse: JourneySchedulesResponse?
        ) : TimelineCommand()

        class ScrollToAdapterPos(val adapterPos: Int) : TimelineCommand()
    }
    // endregion
}
