/*
 * Loads nearby items from a remote source and turns them into list components or map points, and
 * keeps the last list result in memory for lookups and in-place updates. List loads go through
 * loadProximityList, which records the position and caches the filtered proximities. Map loads go
 * through loadProximityMap or loadAllProximityMap, which drop points that fail conversion and
 * cache nothing. When the network manager's id equals ALESY_NETWORK_ID, both paths keep only ride
 * sharing stations. Clustering levels are parsed from a raw JSON resource and kept after the first
 * read.
 */
package com.calberio.repository.proximity.data

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.point.Point
import com.calberio.repository.proximity.R
import com.calberio.repository.proximity.data.model.ClusterLevel
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.repository.proximity.data.model.ProximityClusteringResponse
import com.calberio.repository.proximity.data.model.ProximityComponent
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.repository.proximity.data.model.toClusterLevel
import com.calberio.repository.proximity.data.model.toProximityComponent
import com.calberio.repository.proximity.data.model.toProximityPoint
import com.calberio.sdk.result.Result
import org.koin.core.KoinComponent
import org.koin.core.get

class ProximityRepository : KoinComponent {

    /**
     * Each dependency is resolved from Koin on first access, and that first resolution takes no
     * lock.
     */
    private val remote by lazy(LazyThreadSafetyMode.NONE) { get<ProximityRemoteDataSource>() }
    private val networkManager by lazy(LazyThreadSafetyMode.NONE) { get<AppNetworkManager>() }
    private val resources by lazy(LazyThreadSafetyMode.NONE) { get<Resources>() }

    /**
     * Set only on a successful list load, so it may hold null when that load was made without a
     * position.
     */
    private var lastPosition: LatLng? = null

    /**
     * Holds the proximities from the last successful list load after the ride sharing filter, and
     * stays null until such a load.
     */
    private var proximities: List<Proximity>? = null
    /**
     * Stays null until getClusteringConfig has run once.
     */
    private var clusteringConfig: List<ClusterLevel>? = null

    // region Load
    suspend fun getProximityListComponent(
        latLng: LatLng?,
        limit: Int? = null
    ): ProximityComponent {
        // Every failure becomes an empty component, so callers see an error the same way as having
        // no results.
        return when (val result = loadProximityList(latLng, limit)) {
            is Result.Success -> result.data
            else -> ProximityComponent(emptyList(), emptyList())
        }
    }

    suspend fun getProximityMapComponent(
        bounds: LatLngBounds,
        requestedType: ProximityContext = ProximityContext.PROXIMITY_HOME,
        limit: Int? = null
    ): Result<List<Point>> {
        // Builds the corners clockwise from north-west. For example, a south-west corner of (1,2)
        // and a north-east corner of (3,4) give (3,2), (3,4), (1,4) and (1,2).
        val location = listOf(
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude),
            LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
            LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude)
        )
        return loadProximityMap(requestedType = requestedType, bounds = location, limit = limit)
    }

    suspend fun getProximityMapComponent(
        latLng: LatLng,
        requestedType: ProximityContext = ProximityContext.PROXIMITY_HOME,
        limit: Int? = null

    ): Result<List<Point>> {
        return loadProximityMap(requestedType = requestedType, latLng = latLng, limit = limit)
    }

    suspend fun getAllProximityMapComponent(
        limit: Int? = null
    ): Result<List<Point>> {
        return loadAllProximityMap(limit = limit)
    }
    // endregion

    // region Cache
    fun getProximityPlaceItemFromCache(id: String): Proximity.ProximityPlace? {
        // Searches only place entries, and returns null when nothing is cached or no id matches.
        return proximities?.filterIsInstance<Proximity.ProximityPlace>()?.find { it.place.id == id }
    }

    fun updateProximityPlaceItem(item: Place): Result<Proximity> {
        return this.proximities?.let { list ->
            val mutableList = list.filterIsInstance<Proximity.ProximityPlace>().toMutableList()
            val index = mutableList.indexOfFirst { it.place.id == item.id }
            // The local list holds places alone; the copy below also replaces the matching entry
            // in the cached proximities, so later cache reads return the updated place.
            if (index == -1) return Result.Error(Exception("Proximity item not found in list"))

            // The copy keeps every other field of the entry and swaps only the place.
            val proximityToUpdate = mutableList[index].copy(place = item)
            // The identity check works because the filtered list holds the same instances as the
            // cached list.
            this.proximities = list.map { if (it === mutableList[index]) proximityToUpdate else it }
            mutableList[index] = proximityToUpdate
            Result.Success(proximityToUpdate)
        } ?: return Result.Error(Exception("Proximity item list is empty"))
    }
    // endregion

    // region Internal
    private suspend fun loadProximityList(
        latLng: LatLng?,
        limit: Int?
    ): Result<ProximityComponent> {
        return when (val result = remote.loadProximity(latLng, limit)) {
            is Result.Success -> {
                lastPosition = latLng
                // The !! throws if conversion yields null. Filtering runs before caching, so the
                // cache matches what the caller receives.
                result.data.toProximityComponent()!!.shouldFilterRideSharingStation()
                    .also { setProximityListResult(it.proximities) }
                    .let { Result.Success(it) }
            }
            is Result.Error -> {
                // The error is logged and passed on unchanged.
                Timber.w(result.exception)
                result
            }
        }
    }

    private fun setProximityListResult(proximities: List<Proximity>) {
        this.proximities = proximities
    }

    private suspend fun loadProximityMap(
        latLng: LatLng? = null,
        bounds: List<LatLng>? = null,
        requestedType: ProximityContext?,
        limit: Int?
    ): Result<List<Point>> {
        // A position takes precedence when both are given. When neither is given, the method
        // throws instead of returning an error.
        val result = if (latLng != null) {
            remote.loadMapPoints(latLng = latLng, context = requestedType, limit = limit)
        } else if (bounds != null) {
            // Each corner becomes a "lat,lng" string, so (3.0, 2.0) turns into "3.0,2.0".
            val latLngString = bounds.map { "${it.latitude},${it.longitude}" }
            remote.loadMapPoints(bounds = latLngString, context = requestedType, limit = limit)
        } else {
            throw IllegalStateException("At least one of LatLng or LatLngBounds must be given")
        }
        return when (result) {
            is Result.Success -> {
                result.data
                    .mapNotNull {
                        try {
                            // An item that fails conversion is logged and dropped, so one bad item
                            // does not fail the whole batch.
                            it.toProximityPoint()
                        } catch (e: Exception) {
                            Timber.w(e)
                            null
                        }
                    }
                    .shouldFilterRideSharingStationPoint()
                    .let { Result.Success(it) }
            }
            is Result.Error -> {
                Timber.w(result.exception)
                result
            }
        }
    }

    private suspend fun loadAllProximityMap(
        limit: Int? = null
    ): Result<List<Point>> {
        // Converts and filters the points the same way as loadProximityMap, but requests every
        // point up to the limit.
        return when (val result = remote.loadAllMapPoints(limit)) {
            is Result.Success -> {
                result.data
                    .mapNotNull {
                        try {
                            it.toProximityPoint()
                        } catch (e: Exception) {
                            Timber.w(e)
                            null
                        }
                    }
                    .shouldFilterRideSharingStationPoint()
                    .let { Result.Success(it) }
            }
            is Result.Error -> {
                Timber.w(result.exception)
                result
            }
        }
    }

    fun getClusteringConfig(): List<ClusterLevel> {
        // Reads and parses the whole raw resource on each call. Levels that fail toClusterLevel
        // are logged and skipped.
        val config = resources.openRawResource(R.raw.cluster_config).bufferedReader().use {
            it.readText()
        }.let { Gson().fromJson(it, ProximityClusteringResponse::class.java).config }
            .mapNotNull {
                try {
                    it.toClusterLevel()
                } catch (e: Exception) {
                    Timber.w(e)
                    null
                }
            }
        // Each call overwrites the cached levels.
        clusteringConfig = config
        return config
    }

    fun getCachedClusteringConfig(): List<ClusterLevel> {
        // Only the first call parses the resource. An empty parse result is still cached and
        // reused, because it is not null.
        return clusteringConfig ?: getClusteringConfig()
    }
    // endregion

    // region Filter ride sharing stations
    private fun List<Point>.shouldFilterRideSharingStationPoint(): List<Point> {
        // On that network only RideSharingStation points remain. Other networks get the list back
        // unchanged.
        return if (networkManager.id == ALESY_NETWORK_ID) {
            this.filterIsInstance<Point.RideSharingStation>()
        } else {
            this
        }
    }

    private fun ProximityComponent.shouldFilterRideSharingStation(): ProximityComponent {
        return if (networkManager.id == ALESY_NETWORK_ID) {
            // Mutates the receiver's proximities and returns the same object, keeping only place
            // entries whose place is a ride sharing station.
            proximities = proximities
                .filterIsInstance<Proximity.ProximityPlace>()
                .filter { it.place is Place.RideSharingStation }
            this
        } else {
            this
        }
    }
    // endregion

    companion object {
        /**
         * Compared against networkManager.id by both filter functions.
         */
        private const val ALESY_NETWORK_ID = 51
    }
}
