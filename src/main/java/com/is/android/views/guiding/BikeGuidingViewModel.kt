/*
 * Runs bike turn-by-turn guidance for a journey: it fetches a bike itinerary, publishes guidance
 * status, progress and route points as LiveData, and passes device locations to the navigation
 * manager while guidance runs. Two listeners registered in init turn the manager's callbacks into
 * status pairs that carry the current guiding journey. onCleared undoes that registration, stops
 * location observation and cancels the load scope. loadBikeGuidanceItinerary should run before
 * startNavigation, because it sets the journey and favorite name used for the deep link. The last
 * itinerary, extended by its walking ends, can be exported to a GPX file.
 */
package com.`is`.android.views.guiding

import android.app.Application
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.Parameters
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.step.WalkStep
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.BikeNavigationProgress
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.NavigationLifecycleListener
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.NavigationProgressListener
import com.`is`.android.helper.DeepLinkingHelper
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.Tools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.guiding.gpx.GpxHelper
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.nornetorBikeType
import com.`is`.android.views.guiding.model.getFromToPairs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BikeGuidingViewModel(
    application: Application,
    private val navManager: NavigationManagerWrapper,
    private val searchBikeItinerary: BikeGuidingSearchItineraryUseCase,
    private val bikeItineraryRepository: ItineraryRepository,
    private val fusedLocationClient: FusedLocationClient,
    private val prefs: SharedPreferences,
) : AndroidViewModel(application) {


    // keep a reference of the listener so we can remove it later
    private val bikeNavLifecycleListener = object : NavigationLifecycleListener {
        // Reaching an intermediate waypoint changes no published state.
        override fun onNavigationReachedWaypoint(pointId: String) {

        }

        // Each lifecycle callback reads guidingJourney when it fires, so after reset observers
        // receive a null journey.
        override fun onNavigationStarted(journeyId: String) {
            (guidingStatus as MutableLiveData).value = NavigationStatus.STARTED to guidingJourney
        }

        override fun onNavigationReachedDestination(journeyId: String) {
            (guidingStatus as MutableLiveData).value = NavigationStatus.FINISHED to guidingJourney
        }

        override fun onNavigationPaused() {
            (guidingStatus as MutableLiveData).value = NavigationStatus.PAUSED to guidingJourney
        }

        override fun onNavigationResumed() {
            (guidingStatus as MutableLiveData).value = NavigationStatus.IN_PROGRESS to guidingJourney
        }

        // Progress is cleared so the UI keeps no stale progress after a stop.
        override fun onNavigationStopped() {
            (guidingStatus as MutableLiveData).value = NavigationStatus.STOPPED to guidingJourney
            (bikeNavigationProgress as MutableLiveData).value = null
        }
    }

    private val bikeNavProgressListener = object : NavigationProgressListener {
        // Any progress update counts as IN_PROGRESS, so it also ends a PAUSED or OFF_TRACK status.
        override fun onNavigationProgressChanged(navigationProgress: BikeNavigationProgress) {
            (guidingStatus as MutableLiveData).value = NavigationStatus.IN_PROGRESS to guidingJourney
            (bikeNavigationProgress as MutableLiveData).value = navigationProgress
        }

        // Off track clears progress until the next progress update arrives.
        override fun onNavigationOffTrack() {
            (guidingStatus as MutableLiveData).value = NavigationStatus.OFF_TRACK to guidingJourney
            (bikeNavigationProgress as MutableLiveData).value = null
        }
    }

    /**
     * The listeners are held in fields so that onCleared can pass these same instances to
     * clearListeners.
     */
    init {
        navManager.init(bikeNavLifecycleListener, bikeNavProgressListener)
    }

    /**
     * Lazy, so one observer instance is shared by every observeForever and removeObserver call;
     * each location is forwarded to the navigation manager.
     */
    private val locationUpdateObserver by lazy {
        Observer<Location> {
            navManager.updateLocation(it)
        }
    }

    fun onSentToBackground() {
        navManager.onSentToBackground()
    }

    fun onBroughtToForeground() {
        navManager.onBroughtToForeground()
    }

    /**
     * observeForever is not bound to a lifecycle, so without removal the observer would keep
     * feeding locations after the view model is gone; cancelling the scope stops a pending load
     * from posting to LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        fusedLocationClient.location.removeObserver(locationUpdateObserver)
        navManager.clearListeners(bikeNavLifecycleListener, bikeNavProgressListener)
        loadScope.cancel()
    }

    /**
     * Exposed read-only; internal writes cast to MutableLiveData and use value, so they must run
     * on the main thread, which is why loadScope uses Dispatchers.Main.
     */
    val guidingStatus: LiveData<Pair<NavigationStatus, GuidingJourney?>> =
        MutableLiveData<Pair<NavigationStatus, GuidingJourney?>>()

    val bikeNavigationProgress: LiveData<BikeNavigationProgress> = MutableLiveData()
    /**
     * One list of coordinates per point list held by the itinerary repository.
     */
    val itineraryPoints: LiveData<List<ParcelableArrayListLatLng>> = MutableLiveData()

    private var guidingJourney: GuidingJourney? = null
    private var currentFavoriteName: String? = null

    /**
     * Set only after a load finds an itinerary; combined with the feature flag in
     * shouldShowGpxExportMenuItem.
     */
    private var shouldShowGpxExport: Boolean = false

    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A null or blank name gives the generic guidance feature; for example "Home" gives
     * favoriteJourneyRoadmap with journeyName "Home".
     */
    private fun getDeepLinkUri(favoriteName: String?): Uri {
        return DeepLinkingHelper.buildDeepLinkUri(
            if (favoriteName.isNullOrBlank()) {
                mapOf("featureName" to "journeyRoadmapGuidance")
            } else {
                mapOf(
                    "featureName" to "favoriteJourneyRoadmap",
                    "journeyName" to favoriteName
                )
            }
        )
    }


    /**
     * With no itinerary, the journey is marked UNAVAILABLE and running guidance for its endpoints
     * is stopped, while the stored journey and name stay as they were. Otherwise both are stored,
     * and guidance already running for these endpoints is re-attached by observing location and
     * replaying the current progress.
     */
    private fun updateCurrentItinerary(
        itinerary: String?,
        guidingJourney: GuidingJourney,
        favoriteName: String? = ""
    ) {
        val journey = guidingJourney.journey
        if (itinerary.isNullOrBlank()) {
            (guidingStatus as MutableLiveData).value = NavigationStatus.UNAVAILABLE to guidingJourney
            shouldShowGpxExport = false
            if (isGuidanceInProgress(journey)) {
                // stop navigation
                navManager.stop()
            }
        } else {
            shouldShowGpxExport = true
            currentFavoriteName = favoriteName
            this.guidingJourney = guidingJourney
            if (isGuidanceInProgress(journey)) {
                (guidingStatus as MutableLiveData).value = NavigationStatus.IN_PROGRESS to guidingJourney
                // observe location
                fusedLocationClient.location.observeForever(locationUpdateObserver)
                // update current UI just in case
                navManager.currentNavigationProgress?.let {
                    bikeNavProgressListener.onNavigationProgressChanged(it)
                }
            } else {

                (guidingStatus as MutableLiveData).value = NavigationStatus.STOPPED to guidingJourney
                // STOPPED is emitted before the stop and READY after it, both synchronously, so
                // active observers see the two states in order.
                navManager.stop()
                (guidingStatus as MutableLiveData).value = NavigationStatus.READY to guidingJourney

            }
        }
    }

    /**
     * Compares the journey's endpoints with the navigation the manager is running; a null journey
     * is never in progress.
     */
    fun isGuidanceInProgress(journey: Journey?): Boolean {
        if (journey == null) return false
        val (from, to) = journey.getFromToPairs()
        return navManager.isInProgress(from, to)
    }

    fun isGuidanceInBikeSection(): Boolean {
        return navManager.isInBikeSection()
    }

    /**
     * Uses the journey and favorite name from the last successful load; the journey is null if
     * none has succeeded.
     */
    fun startNavigation() {
        navManager.start(
            NavigationDeepLink(
                getDeepLinkUri(currentFavoriteName),
                guidingJourney
            )
        )
        fusedLocationClient.location.observeForever(locationUpdateObserver)
    }

    fun stopNavigation() {
        navManager.stop()
        fusedLocationClient.location.removeObserver(locationUpdateObserver)
    }

    /**
     * Only clears local state; it neither stops the navigation manager nor removes the location
     * observer.
     */
    fun reset() {
        currentFavoriteName = null
        shouldShowGpxExport = false
        guidingJourney = null
        (guidingStatus as MutableLiveData).value = NavigationStatus.UNAVAILABLE to guidingJourney
    }

    /**
     * Endpoints are read on the calling thread; the search and every LiveData update run inside
     * the main-dispatcher scope.
     */
    fun loadBikeGuidanceItinerary(guidingJourney: GuidingJourney, favoriteName: String? = "") {
        val journey = guidingJourney.journey
        val (from, to) = journey.getFromToPairs()
        loadScope.launch {
            val startDateTime = DateTools.parseISO8601Date(journey.realstartdatetime)
            val endDateTime = DateTools.parseISO8601Date(journey.arrivaldatetime)
            val bikeProfile = getBikeProfile()
            val bikeType = journey.nornetorBikeType()
            val optimization = getNornetorCriterion(journey.criterion)

            val itinerary = searchBikeItinerary(
                dateOfArrival = endDateTime,
                dateOfDeparture = startDateTime,
                departure = from,
                arrival = to,
                bikeProfile = bikeProfile,
                bikeType = bikeType,
                criterion = optimization,
            )
            // A null or empty result marks the journey as unavailable, while the
            // itinerary points below are still republished from the repository.
            if (!itinerary.isNullOrEmpty()) {
                updateCurrentItinerary(itinerary, guidingJourney, favoriteName)
            } else {
                updateCurrentItinerary(null, guidingJourney, favoriteName)
            }
            (itineraryPoints as MutableLiveData).value = bikeItineraryRepository.itineraryPoints.map { p ->
                ParcelableArrayListLatLng().apply {
                    addAll(p.map { LatLng(it.first, it.second) })
                }
            }
        }
    }

    /**
     * For example "BIKE_SAFER" maps to "SAFER"; any unlisted criterion maps to "RECOMMENDED".
     */
    private fun getNornetorCriterion(criterion: String): String {
        return when (criterion) {
            "BIKE_FASTER" -> "FASTER"
            "BIKE_SAFER" -> "SAFER"
            else -> "RECOMMENDED"
        }
    }

    private fun getBikeProfile(): ItineraryParams.BikeProfile {
        // The speed preference is stored as a string: a missing value reads as "0" and gives
        // BEGINNER, and an unknown value gives MEDIAN.
        return when (prefs.getString("pref_bike_speed", "0")) {
            "0" -> ItineraryParams.BikeProfile.BEGINNER
            "1" -> ItineraryParams.BikeProfile.MEDIAN
            "2" -> ItineraryParams.BikeProfile.EXPERT
            else -> ItineraryParams.BikeProfile.MEDIAN
        }
    }

    /**
     * True only when bike guiding is enabled and the last load found an itinerary.
     */
    fun shouldShowGpxExportMenuItem(): Boolean {
        return Parameters.hasBikeGuiding(getApplication()) && shouldShowGpxExport
    }

    fun exportJourneyGpx(journey: Journey?) {
        // A missing journey or display name appears in the name as the text null.
        val journeyName = "${journey?.from?.displayName}_${journey?.to?.displayName}_bike"
        //get points from last itinerary
        val points = navManager.getItineraryPoints()
        // Without itinerary points from the manager, no file is written.
        if (points != null) {
            journey?.let {
                // The bike section starts at the first step that is not a walk: the first walk
                // before it and the last walk from it on give the two ends.
                val bikeSection = maxOf(it.steps?.indexOfFirst { step -> step !is WalkStep } ?: 0, 0)
                val walkStepBefore = it.steps?.take(bikeSection)?.firstOrNull { step -> step is WalkStep }
                val walkStepEnd = it.steps?.drop(bikeSection)?.lastOrNull { step -> step is WalkStep }
                // Reversing each decoded polyline, then the list, then the flattened result
                // restores the original order. For polylines [a1,a2] and [b1,b2] the steps give
                // [b2,b1,a2,a1] and then [a1,a2,b1,b2].
                val pointsBeforeBikeSection = walkStepBefore?.routeProjection
                    ?.map { polyline ->
                        MapTools.decode(polyline).reversed().map { p ->
                            p.latitude to p.longitude
                        }
                    }
                    ?.reversed()
                    ?.flatten()
                    ?.reversed()
                    ?: emptyList()
                val pointsWalkingToDestination = walkStepEnd
                    ?.routeProjection
                    ?.map { polyline ->
                        MapTools.decode(polyline).reversed().map { p ->
                            p.latitude to p.longitude
                        }
                    }
                    ?.reversed()
                    ?.flatten()
                    ?.reversed()
                    ?: emptyList()
                // The walk to the bike section goes before the itinerary points, and the walk to
                // the destination goes after them.
                points.addAll(0, pointsBeforeBikeSection)
                points.addAll(pointsWalkingToDestination)
            }
            //generate gpx file
            val gpx = GpxHelper.getPointsGpxAsString(journeyName, points)
            //save file
            val file =
                File(getApplication<Application>().getExternalFilesDir(null), "GPX_${journeyName.replace(File.separatorChar, '_')}.gpx")
            if (!file.exists()) {
                file.createNewFile()
            }
            // The writer replaces any earlier content, so exporting the same journey again
            // overwrites its file, and use closes the writer even when writing fails.
            file.bufferedWriter().use { out -> out.write(gpx) }
            Tools.toast(getApplication(), "File saved in:${file.absolutePath}")
        }
    }
}
