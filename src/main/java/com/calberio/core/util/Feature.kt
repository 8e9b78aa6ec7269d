/*
 * Holds, for each app feature, the class names, intent and bundle keys and preference keys that
 * other modules use to reach its screens and services, and loads those classes by name at run
 * time. Launch helpers put values into an Intent or Bundle under the feature's keys, then start an
 * activity, hand the intent to launchSafeService, or navigate with a NavController. The suspending
 * calls in Search and Settings first store a listener in a shared object field, then start the
 * screen or service, and suspend until that listener is invoked; each listener resumes its
 * coroutine at most once. Feature switches are booleans in the default shared preferences, stored
 * under each FeatureInfo's preferenceName and read by hasFeature. The lookup helpers at the end
 * turn a class name into a fragment class, and either throw or return null when the class is not
 * in the build.
 */
package com.calberio.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.Result
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin

/**
 * Names and entry points of the app's features; feature classes are loaded by name.
 */
object Feature {

    /**
     * hasFeature reads preferenceName as a boolean key in the default shared preferences; a null
     * preferenceName makes hasFeature return its default without reading preferences.
     */
    interface FeatureInfo {
        val name: String
        val preferenceName: String?
    }

    object OnBoarding : FeatureInfo {
        override val name = "on_boarding"
        override val preferenceName: String? = null

        const val ON_BOARDING_FRAGMENT = "com.calberio.onboarding.ui.OnBoardingFragment"
    }

    object AroundMeAccessible : FeatureInfo {
        override val name = "around_me_accessible"
        override val preferenceName: String? = null

        const val AROUND_ME_ACCESSIBLE_FRAGMENT = "com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleFragment"
    }

    object HomeAroundMe : FeatureInfo {
        override val name = "homearoundme"

        const val INTENT_REDIRECT_CATEGORY_NAME = "intent-redirect-category-name"
        const val HOME_FRAGMENT = "com.calberio.homearoundme.ui.home.HomeFragment"
        const val HOME_BOTTOM_SHEET_FRAGMENT = "com.calberio.homearoundme.ui.home.HomeBottomSheetFragment"

        /**
         * Receives the chosen proximity category; the implementation to call is whatever is stored
         * in homeListener.
         */
        interface HomeFeatureInterface {
            fun onCategorySelected(categoryString: AppNetwork.Layouts.Proximity.Category)
        }

        override val preferenceName get() = PREFERENCE_NAME
        const val PREFERENCE_NAME = "pref_home_around_me"

        /**
         * One slot held by the object for the whole process; assigning a new listener replaces the
         * previous one.
         */
        var homeListener: HomeFeatureInterface? = null
    }

    object HomeClusterAroundMe : FeatureInfo {
        override val name = "homeclusteraroundme"

        override val preferenceName get() = PREFERENCE_NAME
        const val PREFERENCE_NAME = "pref_home_cluster_around_me"
    }

    object Search : FeatureInfo {
        /**
         * Both callbacks have empty default bodies, so each request overrides only the callback it
         * waits for, and the other callback does nothing.
         */
        interface SearchInterface {
            fun onPoiSelected(poi: Poi) {}
            fun onFromToSelected(fromToPoi: Pair<Poi, Poi>) {}
        }

        /**
         * Because of the empty defaults, a delete result that arrives while the getRecentItems
         * listener is registered lands in the no-op body and is dropped.
         */
        interface RecentInterface {
            fun onRecentItemsFetched(items: List<Poi>) {}
            fun onRecentItemDeleted(result: Result<Unit?>) {}
        }

        /**
         * Sent to the search screen as its name string, so renaming a constant changes the value
         * the screen receives.
         */
        enum class SearchMode {
            BOTH, ORIGIN, DESTINATION, SEARCH, VIA, ADD_FAVORITE
        }

        const val SEARCH_ACTIVITY = "com.calberio.search.ui.SearchActivity"
        const val ROUTE_FRAGMENT = "com.calberio.search.ui.route.RouteFragment"
        const val INTENT_SEARCH_MODE = "intent-search-mode"
        const val INTENT_ORIGIN_POI = "intent-origin-poi"
        const val INTENT_DESTINATION_POI = "intent-destination-poi"
        const val INTENT_SEARCH_PLACE_DATABASE_ID = "intent-search-place-id"
        const val GET_RECENT_INTENT_SERVICE = "com.calberio.search.domain.GetRecentItemsIntentService"
        const val REMOVE_RECENT_INTENT_SERVICE = "com.calberio.search.domain.RemoveRecentItemIntentService"
        const val UPDATE_ITEMS_LIST = "intent-search-items"
        const val UPDATE_LOCAL_PLACES_INTENT_SERVICE = "com.calberio.search.domain.UpdateLocalSearchPlacesService"

        override val preferenceName get() = PREFERENCE_NAME
        const val PREFERENCE_NAME = "pref_new_search"

        override val name: String = "search"

        /**
         * Each suspending call below overwrites one of these fields, so calls of the same kind
         * must not overlap; only the most recently stored listener can resume its caller.
         */
        var searchListener: SearchInterface? = null
        var recentListener: RecentInterface? = null

        suspend fun getRecentItems(context: Context, nbMaxItems: Int? = null): List<Poi> = suspendCoroutine { continuation ->
            var isResumed = false
            // Registered before the service starts, so a reply that comes back quickly still finds
            // this listener.
            recentListener = object : RecentInterface {
                override fun onRecentItemsFetched(items: List<Poi>) {
                    // Resuming a continuation twice throws IllegalStateException, so the flag
                    // turns any repeated callback into a no-op.
                    if (!isResumed) {
                        isResumed = true
                        // Trimmed with take: nbMaxItems 3 with 5 items returns the first 3, null
                        // returns all 5, 0 returns an empty list, and a negative value makes take
                        // throw IllegalArgumentException.
                        continuation.resume(nbMaxItems?.let { items.take(it) } ?: items)
                    }
                }
            }

            // Class.forName throws ClassNotFoundException when the service class is not in the
            // build; the throw happens inside the suspendCoroutine block, so it reaches the caller
            // instead of suspending.
            val intent = Intent(context, Class.forName(GET_RECENT_INTENT_SERVICE))
            launchSafeService(context, intent)
        }

        suspend fun removeRecentItem(context: Context, itemId: String): Result<Unit?> = suspendCoroutine { continuation ->
            var isResumed = false
            recentListener = object : RecentInterface {
                override fun onRecentItemDeleted(result: Result<Unit?>) {
                    if (!isResumed) {
                        isResumed = true
                        // The service's Result is passed back unchanged, failures included, so a
                        // failed delete is returned to the caller rather than thrown.
                        continuation.resume(result)
                    }
                }
            }
            // The service reads the id of the place to delete from the
            // INTENT_SEARCH_PLACE_DATABASE_ID extra.
            val intent = Intent(context, Class.forName(REMOVE_RECENT_INTENT_SERVICE))
                .apply { putExtra(INTENT_SEARCH_PLACE_DATABASE_ID, itemId) }
            launchSafeService(context, intent)
        }

        /**
         * No listener is set and nothing waits here, so the caller gets no signal of when the
         * update finishes or whether it succeeds.
         */
        fun updateRecentItems(context: Context, newPoi: List<CheckPlacePoi>) {
            val intent = Intent(context, Class.forName(UPDATE_LOCAL_PLACES_INTENT_SERVICE))
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type, not any List.
            intent.putParcelableArrayListExtra(UPDATE_ITEMS_LIST, ArrayList(newPoi))
            launchSafeService(context, intent)
        }

        suspend fun getPoi(
            activity: Activity,
            searchMode: SearchMode = SearchMode.SEARCH,
            otherPoi: Poi? = null
        ): Poi = suspendCoroutine { continuation ->
            var isResumed = false
            searchListener = object : SearchInterface {
                override fun onPoiSelected(poi: Poi) {
                    if (!isResumed) {
                        isResumed = true
                        continuation.resume(poi)
                    }
                }
            }

            // The mode is sent by name. For example, ORIGIN with otherPoi set to a destination
            // stores that POI under INTENT_DESTINATION_POI, so the screen knows the fixed end
            // while the user picks the other.
            val bundle = bundleOf(INTENT_SEARCH_MODE to searchMode.name)
            // BOTH, SEARCH, VIA and ADD_FAVORITE ignore otherPoi; in ORIGIN or DESTINATION, a null
            // otherPoi is stored as a null value.
            when (searchMode) {
                SearchMode.ORIGIN -> bundle.putParcelable(INTENT_DESTINATION_POI, otherPoi)
                SearchMode.DESTINATION -> bundle.putParcelable(INTENT_ORIGIN_POI, otherPoi)
                else -> {
                    // other intent are not handled here
                }
            }
            startSearchInternal(activity, bundle)
        }

        /**
         * hasOrigin defaults to position != null, so passing only a position means the origin is
         * known and the user is asked only for the destination.
         */
        suspend fun getFromToPoi(
            activity: Activity,
            position: LatLng? = null,
            hasOrigin: Boolean = position != null,
            hasDestination: Boolean = false,
            destination: Poi? = null
        ): Pair<Poi, Poi> = suspendCoroutine { continuation: Continuation<Pair<Poi, Poi>> ->
            var isResumed = false
            // This pair listener serves the BOTH and DESTINATION modes; the ORIGIN branch below
            // replaces it with a single-POI listener.
            searchListener = object : SearchInterface {
                override fun onFromToSelected(fromToPoi: Pair<Poi, Poi>) {
                    if (!isResumed) {
                        isResumed = true
                        continuation.resume(fromToPoi)
                    }
                }
            }

            // The branches are checked in order. A position with no destination gives DESTINATION,
            // nothing known gives BOTH, only the origin known gives DESTINATION, only the
            // destination known gives ORIGIN, and both known is an error.
            val bundle = when {
                position != null -> {
                    // With a position and hasDestination true, check throws IllegalStateException
                    // to the caller before any screen starts, and searchListener stays set to the
                    // pair listener above.
                    check(!hasDestination) {
                        "You can't start search if you already have origin + destination"
                    }
                    bundleOf(INTENT_SEARCH_MODE to SearchMode.DESTINATION.name)
                }
                !hasOrigin && !hasDestination -> bundleOf(INTENT_SEARCH_MODE to SearchMode.BOTH.name)
                hasOrigin && !hasDestination -> bundleOf(INTENT_SEARCH_MODE to SearchMode.DESTINATION.name)
                // In ORIGIN mode the screen reports one POI through onPoiSelected rather than a
                // pair, so the listener is swapped here to build the pair; it shares the same
                // isResumed flag.
                !hasOrigin && hasDestination -> {
                    // we register the flow correctly when the single poi is selected
                    searchListener = object : SearchInterface {
                        override fun onPoiSelected(poi: Poi) {
                            if (!isResumed) {
                                isResumed = true
                                // The picked POI is the origin and the destination passed in
                                // completes the pair.
                                continuation.resume(Pair(poi, destination ?: poi))
                            }
                        }
                    }
                    // A null destination is stored as a null value, and the pair then repeats the
                    // picked POI as both ends, so picking P resumes with (P, P).
                    bundleOf(INTENT_SEARCH_MODE to SearchMode.ORIGIN.name, INTENT_DESTINATION_POI to destination)
                }
                else -> {
                    // error throws IllegalStateException, so no screen opens and the caller
                    // receives the exception instead of a pair.
                    error("You can't start search if you already have origin + destination")
                }
            }

            startSearchInternal(activity, bundle)
        }

        /**
         * The activity class is resolved by name, so a build without it throws
         * ClassNotFoundException here; a null bundle starts the activity with no extras.
         */
        private fun startSearchInternal(activity: Activity, bundle: Bundle? = null) {
            val intent = Intent(activity, Class.forName(SEARCH_ACTIVITY))
            bundle?.let { intent.putExtras(it) }
            activity.startActivity(intent)
        }
    }

    object Route : FeatureInfo {
        const val ROUTE_FRAGMENT = "com.calberio.route.ui.RouteFragment"
        /**
         * Prefixed with the fragment's class name, so the key reads
         * com.calberio.route.ui.RouteFragment.intent-param.
         */
        const val INTENT_PARAM = "$ROUTE_FRAGMENT.intent-param"

        const val ADD_AVOID_STOP_SERVICE = "com.calberio.route.domain.AddAvoidStopService"
        const val ADD_AVOID_LINE_SERVICE = "com.calberio.route.domain.AddAvoidLineService"

        override val name = "route"

        /**
         * The use case is resolved from Koin on every call rather than cached, and Koin's get
         * throws when no definition for it is registered.
         */
        fun startRoute(fragment: NavigationFragment, origin: Poi, destination: Poi) {
            fragment.getKoin().get<NavigateToTripSearchFragmentUseCase>().invoke(fragment.findNavController(), origin, destination)
        }

        /**
         * Same flow as startRoute, with the parking POI id passed on to the use case as an extra
         * argument.
         */
        fun startRouteWithParameters(fragment: NavigationFragment, origin: Poi, destination: Poi, parkingPoiId: String) {
            fragment.getKoin().get<NavigateToTripSearchFragmentUseCase>().invoke(fragment.findNavController(), origin, destination, parkingPoiId)
        }

        override val preferenceName get() = PREFERENCE_NAME
        const val PREFERENCE_NAME = "pref_new_route"

        /**
         * Both flag setters resolve their use case from Koin and hand it the fragment itself along
         * with the flag.
         */
        fun setRouteRefreshFlag(flag: Boolean, fragment: NavigationFragment) {
            fragment.getKoin().get<SetRouteRefreshFlag>().invoke(flag, fragment)
        }

        fun setAvoidDisruptionFlag(flag: Boolean, fragment: NavigationFragment) {
            fragment.getKoin().get<SetAvoidDisruptionFlag>().invoke(flag, fragment)
        }

        const val AVOID_STOP = "AVOID_STOP"
        /**
         * The AvoidStop travels as an extra under AVOID_STOP, and the service class is resolved by
         * name, so an absent service class throws ClassNotFoundException.
         */
        fun addAvoidStop(context: Context, avoidStop: AvoidStop) {
            val intent = Intent(context, Class.forName(ADD_AVOID_STOP_SERVICE))
            intent.putExtra(AVOID_STOP, avoidStop)
            launchSafeService(context, intent)
        }

        const val AVOID_LINE = "AVOID_LINE"
        fun addAvoidLine(context: Context, avoidLine: AvoidLine) {
            val intent = Intent(context, Class.forName(ADD_AVOID_LINE_SERVICE))
            intent.putExtra(AVOID_LINE, avoidLine)
            launchSafeService(context, intent)
        }
    }

    /**
     * Parameters :
     * - journeys : a string of list of journey
     * - journeyIndex : the position in the list of journey
     * - journeyType : sent as the itinerary type
     */
    object RoadMap {
        const val ROAD_MAP_FRAGMENT = "com.is.android.views.roadmapv2.RoadMapFragment"
        const val INTENT_JOURNEYS_STRING = "$ROAD_MAP_FRAGMENT.intent_journeys_string"
        const val INTENT_JOURNEY_INDEX = "$ROAD_MAP_FRAGMENT.intent_journey_index"
        const val INTENT_JOURNEY_TYPE = "$ROAD_MAP_FRAGMENT.intent_journey_type"
        const val INTENT_JOURNEY_ITINERARY_TYPE = "$ROAD_MAP_FRAGMENT.intent_journey_itinerary_type"

        /**
         * The cast to Class<NavigationFragment> is unchecked, so a name that resolves to an
         * unrelated class is not caught here; journeys may be null and is stored as a null value.
         */
        fun startRoadMap(navController: NavController, journeys: String? = null, journeyIndex: Int = 0, journeyType: String) {
            Timber.d("start road map")
            navController.navigate(
                Class.forName(ROAD_MAP_FRAGMENT) as Class<NavigationFragment>,
                bundleOf(
                    INTENT_JOURNEYS_STRING to journeys,
                    INTENT_JOURNEY_INDEX to journeyIndex,
                    INTENT_JOURNEY_ITINERARY_TYPE to journeyType
                )
            )
        }
    }

    object Eticketing {
        const val HOME_FRAGMENT = "com.calberio.android.eticketing.ui.home.EticketingHomeFragment"
        const val CARD_FRAGMENT = "com.calberio.android.eticketing.ui.cards.UserCreditCardFragment"
        const val SMS_HOME_FRAGMENT = "com.calberio.eticketingsms.ui.home.EticketingSmsHomeFragment"

        const val ARG_POSITION = "ETICKETING_ARG_TAB_POSITION"
        const val ARG_MODE = "ETICKETING_ARG_MODE"
        const val TAB_TICKETS = 0
        const val TAB_PRODUCTS = 1
    }

    object Tod {
        const val TRIP_LIVE_FRAGMENT = "com.calberio.tod.ui.trips.live.TripLiveFragment"
        const val TRIP_DETAIL_FRAGMENT = "com.calberio.tod.ui.trips.details.TripDetailsFragment"

        /**
         * Prefixed like the other keys, so this key reads
         * com.calberio.tod.ui.trips.details.TripDetailsFragment.INTENT-USER-JOURNEY-ID.
         */
        const val INTENT_USER_JOURNEY_ID = "$TRIP_DETAIL_FRAGMENT.INTENT-USER-JOURNEY-ID"
    }

    object Ridesharing : FeatureInfo {
        const val AD_DETAIL_FRAGMENT = "com.is.android.views.multimodal.MultimodalJourneyDetailFragment"
        const val INTENT_JOURNEYS_STRING = "$AD_DETAIL_FRAGMENT.intent_journeys_string"
        const val INTENT_JOURNEY_INDEX = "$AD_DETAIL_FRAGMENT.intent_journey_index"
        const val INTENT_CONTEXT = "intent_ad_context"
        const val RESULTS_READ_ONLY_DETAILS = "RESULTS_READ_ONLY_DETAILS"
        const val CREATE_AD_FRAGMENT = "com.calberio.ridesharing.ui.ads.CreateAdMenuFragment"
        const val NOTIFICATIONS_FRAGMENT = "com.calberio.ridesharing.ui.notifications.NotificationsFragment"
        const val WAITING_ROOM_ACTIVITY = "com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity"

        const val ARGS_USE_TP = "use_tp"
        const val UJID = "intent_ujid"
        const val TYPE = "intent_rstype"
        const val IS_DYNAMIC = "intent_is_dynamic"
        const val IS_RIV2 = "intent_is_RIV2"
        const val FROM_ID = "intent_from_id"
        const val TO_ID = "intent_to_id"
        const val DEPARTURE_DATE = "intent_departure_date"

        override val name: String = "ridesharing"
        override val preferenceName = null

        /**
         * A call with only a NavController resolves to this overload rather than the one below,
         * because Kotlin prefers the candidate that needs no default values; it opens
         * CREATE_AD_FRAGMENT with ARGS_USE_TP true, as startCreateAd does.
         */
        fun startRidesharingAdDetails(navController: NavController) {
            navController.pushFragment(Class.forName(CREATE_AD_FRAGMENT) as Class<NavigationFragment>, bundleOf(ARGS_USE_TP to true))
        }

        /**
         * The detail screen receives RESULTS_READ_ONLY_DETAILS under INTENT_CONTEXT, and
         * journeyIndex 0 points at the first position in the journeys string.
         */
        fun startRidesharingAdDetails(navController: NavController, journeys: String? = null, journeyIndex: Int = 0) {
            Timber.d("start ridesharing ad details")
            navController.navigate(
                Class.forName(AD_DETAIL_FRAGMENT) as Class<NavigationFragment>,
                bundleOf(
                    INTENT_JOURNEYS_STRING to journeys,
                    INTENT_JOURNEY_INDEX to journeyIndex,
                    INTENT_CONTEXT to RESULTS_READ_ONLY_DETAILS
                )
            )
        }

        fun startCreateAd(navController: NavController) {
            navController.pushFragment(Class.forName(CREATE_AD_FRAGMENT) as Class<NavigationFragment>, bundleOf(ARGS_USE_TP to true))
        }

        fun startWaitingRoom(
            activity: Activity,
            journeyId: String? = null,
            ridesharingType: String,
            fromId: String,
            toId: String,
            departureDate: String,
            isRIV2: Boolean,
            isDynamic: Boolean
        ) {
            // A null journeyId is kept as a null value under UJID, and every argument becomes an
            // extra of the waiting-room activity.
            val bundle = bundleOf(
                UJID to journeyId,
                TYPE to ridesharingType,
                IS_DYNAMIC to isDynamic,
                IS_RIV2 to isRIV2,
                FROM_ID to fromId,
                TO_ID to toId,
                DEPARTURE_DATE to departureDate
            )
            val intent = Intent(activity, Class.forName(WAITING_ROOM_ACTIVITY))
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    object Maas : FeatureInfo {
        override val name: String = "maas"
        override val preferenceName = null

        const val KOIN_MODULES = "com.calberio.maas.koin.MaasServiceModules"

        const val BOOKINGS_FRAGMENT = "com.calberio.maas.ui.bookings.BookingsFragment"

        object Services {
            const val SERVICES_FRAGMENT = "com.calberio.maas.ui.services.ServicesFragment"

            const val INTENT_PROVIDER = "provider"
        }

        object Form {
            const val FORM_FRAGMENT = "com.calberio.maas.ui.form.FormFragment"

            const val INTENT_NAME = "formName"
            const val FORM_NAME_CAR_SHARING = "search-car-sharing"
            const val FORM_NAME_RIDE_SHARING = "search-ride-sharing"
            const val FORM_NAME_LOGIN = "login"

            const val INTENT_PROVIDER_ID = "providerId"
            const val INTENT_CALL_CONTEXT = "callContext"
            const val INTENT_POI = "poi"
            const val INTENT_DATE = "date"
        }
    }

    object Authentication : FeatureInfo {
        override val name = "authent"
        /**
         * Unlike most features, this preferenceName is non-null, so hasFeature reads new_authent;
         * the getters below pass false as the default, so the new screens are chosen only when
         * that preference is true.
         */
        override val preferenceName: String = "new_authent"

        const val KOIN_MODULES = "com.calberio.authentication.koin.AuthenticationServiceModules"

        object Main {
            const val LEGACY = "com.is.android.views.authentication.commons.AuthenticationFlowFragment"
            const val DEFAULT = "com.calberio.authentication.ui.main.AuthenticationMainFragment"
        }

        /**
         * A null context gives LEGACY, an unset preference reads false and gives LEGACY, and a
         * true preference gives DEFAULT. The chosen name then goes through getFragmentWithName,
         * which throws ClassNotFoundException if that class is absent.
         */
        fun getMainClass(context: Context?): KClass<out NavigationFragment> =
            (if (context?.hasFeature(Authentication, false) == true) Main.DEFAULT else Main.LEGACY)
                .getFragmentWithName().kotlin

        object Profile {
            const val LEGACY = "com.is.android.views.user.profile.UserProfileTabFragment"
            const val DEFAULT = "com.calberio.authentication.ui.profile.display.UserProfileTabFragment"
        }

        fun getProfileClass(context: Context?): KClass<out NavigationFragment> =
            (if (context?.hasFeature(Authentication, false) == true) Profile.DEFAULT else Profile.LEGACY)
                .getFragmentWithName().kotlin

        object ResetPassword {
            const val LEGACY = "com.is.android.views.passwordreset.PasswordResetFragment"
            const val DEFAULT = "com.calberio.authentication.ui.password.AuthenticationResetPasswordFragment"
        }

        /**
         * Returns a Java Class rather than a KClass like the two getters above, but chooses
         * between the two names by the same rule.
         */
        fun getResetPasswordClass(context: Context?): Class<NavigationFragment> =
            (if (context?.hasFeature(Authentication, false) == true) ResetPassword.DEFAULT else ResetPassword.LEGACY)
                .getFragmentWithName()

        const val INTENT_USER_DISCONNECTED = "INTENT_USER_DISCONNECTED"
    }

    object Settings {
        const val SETTINGS_FRAGMENT = "com.is.android.views.settings.journey.JourneySettingsFragment"

        interface SettingsInterface {
            /**
             * Takes and returns Unit, so the callback carries no data and only signals that the
             * settings screen finished.
             */
            fun onSettingsChanged(result: Unit): Unit = Unit
        }

        /**
         * Shared slot, like the Search listeners; overlapping changeSettings calls overwrite each
         * other's listener.
         */
        var settingsListener: SettingsInterface? = null

        /**
         * Suspends until the settings screen calls onSettingsChanged, or returns at once when that
         * screen's class is not in the build.
         */
        suspend fun changeSettings(navController: NavController): Unit = suspendCoroutine {
            var isResumed = false
            settingsListener = object : SettingsInterface {
                override fun onSettingsChanged(result: Unit) {
                    if (!isResumed) {
                        isResumed = true
                        it.resume(result)
                    }
                }
            }

            // Without this early resume the coroutine would never resume, because
            // navigateToFeatureFragment returns silently for an absent class; isResumed is set
            // first so a later callback does nothing.
            if (getFragmentWithFullName(SETTINGS_FRAGMENT) == null) {
                isResumed = true
                it.resume(Unit)
                return@suspendCoroutine
            }
            navController.navigateToFeatureFragment(SETTINGS_FRAGMENT)
        }
    }
}

/**
 * Whether a feature is on: its preference when it has one and it is set, else defaultValue.
 */
@JvmName("contextHasFeature")
fun Context.hasFeature(feature: Feature.FeatureInfo, defaultValue: Boolean = true): Boolean =
    feature.preferenceName?.let { PreferenceManager.getDefaultSharedPreferences(this).getBoolean(it, defaultValue) }
        ?: defaultValue

fun hasFeature(context: Context, feature: Feature.FeatureInfo, defaultValue: Boolean = true): Boolean =
    context.hasFeature(feature, defaultValue)

/** The fragment class of that name; throws ClassNotFoundException when the feature is absent. */
@Suppress("UNCHECKED_CAST")
fun getFragmentWithName(className: String): Class<NavigationFragment> = Class.forName(className) as Class<NavigationFragment>

/**
 * Renamed on the JVM because, as an extension, it would compile to getFragmentWithName(String),
 * the same signature as the function above.
 */
@JvmName("stringGetFragmentWithName")
fun String.getFragmentWithName(): Class<NavigationFragment> = getFragmentWithName(this)

/** The fragment class of that name, or null when the feature is absent. */
fun getFragmentWithFullName(className: String): Class<*>? = try {
    // Class.forName also initialises the class; only ClassNotFoundException is caught, so an error
    // raised while linking or initialising it still propagates.
    Class.forName(className)
} catch (e: ClassNotFoundException) {
    Timber.w("Feature fragment %s is not in this build", className)
    null
}

/** Opens the fragment of a feature module by name; does nothing when the feature is absent. */
fun NavController.navigateToFeatureFragment(className: String, args: Bundle? = null) {
    // One lookup serves both the check and the navigation; an absent class logs a warning and the
    // call returns without navigating.
    val fragmentClass = getFragmentWithFullName(className) ?: return
    // The cast is unchecked, so a loaded class that is not a Fragment gets through it unnoticed.
    @Suppress("UNCHECKED_CAST")
    navigate(fragmentClass as Class<Fragment>, args)
}
