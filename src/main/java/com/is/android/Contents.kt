package com.`is`.android

import android.location.Location
import androidx.preference.PreferenceManager
import com.calberio.core.util.createWebService
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.`is`.android.data.local.InstantDatabaseHelper
import com.`is`.android.data.remote.InstantService
import com.`is`.android.data.remote.UserService
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.disruptions.LinesDisruptionManager
import com.`is`.android.domain.favorites.place.datasource.LegacyFavoritePlaceManager
import com.`is`.android.domain.network.Network
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.network.location.line.LineManager
import com.`is`.android.domain.network.location.stop.StopAreaManager
import com.`is`.android.domain.poi.PoiManager
import com.`is`.android.domain.poi.recent.RecentQueriesManager
import com.`is`.android.domain.trip.TripParameter
import com.`is`.android.domain.trip.lastsearch.LastTripSearchManager
import com.`is`.android.domain.trip.results.step.PrivateBikeStep
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.helper.Env
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandInterface
import okhttp3.OkHttpClient
import org.koin.core.context.KoinContextHandler

/**
 * What the screens share while the app runs: the network and its managers, the services of the
 * back end, the current search, the user's position.
 */
class Contents private constructor() {

    enum class UserRole { DRIVER, PASSENGER }

    /** Last known position of the user. */
    var location: Location? = null

    /** The sub-networks the user chose (null or empty: none chosen yet), kept on the device. */
    var subNetworkList: List<SubNetwork>?
        get() = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).getString(KEY_SUB_NETWORKS, null)
            ?.let { Gson().fromJson(it, Array<SubNetwork>::class.java).toList() }
        set(value) {
            PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).edit()
                .putString(KEY_SUB_NETWORKS, value?.let { Gson().toJson(it) }).apply()
        }

    /** The chosen sub-networks as the services take them: their ids separated by commas, or null. */
    val subNetworkListForWS: String?
        get() = subNetworkList?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.id }

    /**
     * The network the app runs on: the one kept on the device (or bundled), else a bare one with its id;
     * read again once another network is kept (a later fetch saves it).
     */
    val network: Network
        get() {
            val ctx = ISApp.getAppContext()
            val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            val kept = prefs.getString(NetworkLocalDataSource.PREF_NETWORK, null)
            networkRead?.takeIf { it.first == kept }?.let { return it.second }
            return (NetworkLocalDataSource(prefs, ctx.assets).getNetwork()
                ?.let { Gson().run { fromJson(toJson(it), Network::class.java) } }
                ?: Network().apply { id = Parameters.getNetwork(ctx) }).also { networkRead = kept to it }
        }
    private var networkRead: Pair<String?, Network>? = null

    val userManager: UserManager by lazy { KoinContextHandler.get().get() }
    val lineManager by lazy { LineManager() }
    val linesDisruptionManager by lazy { LinesDisruptionManager(ISApp.getAppContext()) }
    val stopAreaManager by lazy { StopAreaManager() }
    val poiManager by lazy { PoiManager() }
    val recentQueriesManager by lazy { RecentQueriesManager() }
    val legacyFavoritePlaceManager by lazy { LegacyFavoritePlaceManager() }
    val database by lazy { InstantDatabaseHelper(ISApp.getAppContext()) }
    private val lastTrips = LastTripSearchManager()

    val instantService: InstantService by lazy { service(Env.V1) }
    val instantServicev2: InstantService by lazy { service(Env.V2) }
    val instantServicev3: InstantService by lazy { service(Env.V3) }
    val userService: UserService by lazy { service(Env.USER_V1) }

    private inline fun <reified T> service(path: String): T = createWebService(
        KoinContextHandler.get().get<OkHttpClient>(), Parameters.getOrConfigureAddress(ISApp.getAppContext()) + path
    )

    /** The search being made or shown. */
    var tripParameters: TripParameter? = null

    fun clearTripParameters() {
        tripParameters = null
    }

    /** The ride-sharing journeys the user picked, the bike step and the stand whose alternatives are asked. */
    var rideSharingJourneySelected: JourneysReponse? = null
    var privateBikeStep: PrivateBikeStep? = null
    var stand: TimelineStandInterface? = null

    fun getLastTrip(journeyType: Int, tripParameter: TripParameter?): JourneysReponse? =
        lastTrips.getLastTrip(journeyType, tripParameter)

    /** The user's position as a place named "my position", or null while it is unknown. */
    val currentPlace: Place?
        get() = location?.let {
            Place(null, ISApp.getAppContext().getString(R.string.my_position), it.latitude, it.longitude)
        }

    /** True when the user's position is known and inside the network's bounds. */
    fun inBounds(): Boolean {
        val here = location ?: return false
        return network.bounds != null && network.isInBounds(LatLng(here.latitude, here.longitude))
    }

    companion object {
        private const val KEY_SUB_NETWORKS = "KEY_SUB_NETWORKS"
        private val instance by lazy { Contents() }

        @JvmStatic
        fun get(): Contents = instance
    }
}
