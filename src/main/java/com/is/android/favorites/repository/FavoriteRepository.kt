/*
 * Keeps the app's favorite places, lines, schedules and saved journeys in a local database and
 * mirrors changes to a remote service when hasConnectedUser allows it. Most public methods hand
 * createFavoriteLiveData up to four blocks: a remote request, a step that writes the response into
 * the database, an offline fallback, and a live database query to observe. When hasConnectedUser
 * is false, only the offline block and the local query run, so the database alone holds the
 * result. syncFavorites uploads every local favorite and replaces all four tables with the
 * server's reply, while unsyncFavorites signs the subscriber out remotely. The isSyncNeeded field
 * and the SYNC_AFTER_UPDATE preference together decide which path each call takes.
 */
package com.`is`.android.favorites.repository

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.calberio.core.R
import com.calberio.core.data.token.TokenRepository
import com.calberio.core.network.NetworkCallException
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.managers.network.ISApiError
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parse
import com.`is`.android.favorites.FavoriteHelper
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.domain.ISJourney
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSearch
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteSearch
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.LogoutBodyRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncSubscriber
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject
import retrofit2.Response

/**
 * Dependencies are resolved lazily through Koin on first access. The companion's getInstance
 * returns one shared instance.
 */
class FavoriteRepository : KoinComponent {
    internal val localDataSource: FavoritesDatabase by inject()
    private val remoteDataSource: FavoriteRemoteDataSource by inject()
    /**
     * Holds the SYNC_AFTER_UPDATE flag that hasConnectedUser reads and unsyncFavorites clears.
     */
    val prefs: SharedPreferences by inject()
    val res: Resources by inject()

    /**
     * Starts true. While true, remote calls also need the SYNC_AFTER_UPDATE preference set to
     * true. When false, any non-public token with an access token is enough, and unsyncFavorites
     * returns at once.
     */
    var isSyncNeeded: Boolean = true

    /**
     * Example: a non-public token with an access token, with the preference false and isSyncNeeded
     * true, gives true && (false || false), which is false, so every call takes the offline path.
     * A null token or a public token always gives false through the elvis default.
     */
    private fun hasConnectedUser(): Boolean {
        val currentToken = getKoin().get<TokenRepository>().currentToken()
        val notPublic = currentToken?.let {
            it.accessToken != null && !it.isPublic
        } ?: false
        val shouldSync = prefs.getBoolean(SYNC_AFTER_UPDATE, false)
        return notPublic && (shouldSync || !isSyncNeeded)
    }

    /**
     * Read again on every access. The Application must implement
     * FavoritesConfigurationProvidingApp, or the cast throws ClassCastException.
     */
    private val subscriberId: String
        get() {
            val application = getKoin().get<Application>() as FavoritesConfigurationProvidingApp
            return application.provideSubscriberId()
        }

    private val refreshToken: String?
        get() {
            val application = getKoin().get<Application>() as FavoritesConfigurationProvidingApp
            return application.provideRefreshToken()
        }
    // ########################################
    //              PLACES
    // ########################################

    fun addFavoritePlace(request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<Nothing>>> {
        // Online, the place the server returns is inserted locally. Offline, existsOrIsUnique is
        // queried with the label and picto first. With no loadDbBlock, a successful call emits
        // Resource.success(null) rather than the stored row.
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.addFavoritePlace(request) },
            responseBlock = { it?.let { localDataSource.favoritePlaceDao().insert(it) } },
            offlineBlock = {
                val nbExists = localDataSource.favoritePlaceDao().existsOrIsUnique(request.label, request.picto.toString())
                if (nbExists > 0) {
                    // A count above zero stops here with a 409 conflict error, and nothing is
                    // inserted.
                    return@createFavoriteLiveData Resource.error(ISApiError(409, "", "Favorite already exists"), null)
                }
                localDataSource.favoritePlaceDao().insert(request.toFavoritePlace(request.label))
                return@createFavoriteLiveData null
            })
    }

    /**
     * Online, the server list replaces the whole table and then the live query is observed. With
     * no offlineBlock, the offline path only emits the live query.
     */
    fun getFavoritePlaces(): LiveData<Resource<List<IFavoritePlace<Nothing>>>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.getFavoritePlaces() },
            responseBlock = { it?.let { favoritePlaces ->
                localDataSource.favoritePlaceDao().deleteAll()
                // deleteAll runs before insertAll so that favorites deleted on the server also
                // disappear locally. A null body skips both calls and leaves the table as it was.
                localDataSource.favoritePlaceDao().insertAll(favoritePlaces)
            }},
            loadDbBlock = { localDataSource.favoritePlaceDao().fetchAllLive()}) as LiveData<Resource<List<IFavoritePlace<Nothing>>>>
    }

    /**
     * Only a loadDbBlock is given, so requestBlock is null and the offline branch always runs:
     * loading, then the live row wrapped in success, or success(null) when the query yields null.
     */
    fun getFavoritePlace(favoriteId: String): LiveData<Resource<IFavoritePlace<Nothing>>> {
        return createFavoriteLiveData<IFavoritePlace<*>, Any>(
            loadDbBlock = { localDataSource.favoritePlaceDao().fetchByIdLive(favoriteId) as? LiveData<IFavoritePlace<*>> }
        ) as LiveData<Resource<IFavoritePlace<Nothing>>>
    }

    /**
     * A synchronous database read on the caller's thread, with no LiveData wrapping.
     */
    fun getFavPlaces(): List<FavoritePlace>? {
        return localDataSource.favoritePlaceDao().fetchAll()
    }

    /**
     * Online, the local row is updated before the remote call, so it keeps the change even when
     * the server then answers with an error. With no responseBlock, the server's reply body is not
     * stored. Afterward the row is observed by id.
     */
    fun updateFavoritePlace(id: String, request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<Nothing>>> {
        return createFavoriteLiveData(
            requestBlock = {
                localDataSource.favoritePlaceDao().update(request.toFavoritePlace(id))
                remoteDataSource.updateFavoritePlace(id, request)
            },
            offlineBlock = {
                val nbExists = localDataSource.favoritePlaceDao().existsOrIsUnique(id, request.label, request.picto.toString())
                if (nbExists > 0) {
                    // As in addFavoritePlace, a positive count returns a 409 error and the local
                    // row stays unchanged.
                    return@createFavoriteLiveData Resource.error(ISApiError(409, "", "Favorite already exists"), null)
                }
                localDataSource.favoritePlaceDao().update(request.toFavoritePlace(id))
                return@createFavoriteLiveData null

            },
            loadDbBlock = { localDataSource.favoritePlaceDao().fetchByIdLive(id) }) as LiveData<Resource<IFavoritePlace<Nothing>>>
    }

    /**
     * A list position becomes the order value. For example, ["a","b","c"] stores a=0, b=1, c=2,
     * both locally and in the request. Ids that are not in the list keep their old order.
     */
    fun updateFavoritePlaceOrder(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = {
                val request = FavoriteUpdateRequest(places = ArrayList())
                favIds.forEachIndexed { i, id ->
                    localDataSource.favoritePlaceDao().updateOrder(id, i)
                    // places has a nullable type. The list set just above makes this add always
                    // take effect.
                    request.places?.add(FavoriteUpdateRequest.FavoritePlaces(id, i))
                }
                remoteDataSource.updateFavoriteOrder(request)
            },
            offlineBlock = {
                favIds.forEachIndexed { i, id -> localDataSource.favoritePlaceDao().updateOrder(id, i) }
                return@createFavoriteLiveData null
            })
    }

    /**
     * Online, the local row is removed only after the server accepts the delete. On an error the
     * row stays. Offline, it is removed directly.
     */
    fun deleteFavoritePlace(favoriteId: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.deleteFavoritePlace(favoriteId) },
            responseBlock = { _: Unit? -> localDataSource.favoritePlaceDao().deleteById(favoriteId) },
            offlineBlock = {
                localDataSource.favoritePlaceDao().deleteById(favoriteId)
                return@createFavoriteLiveData null
            })
    }
    // ########################################
    //              LINES
    // ########################################

    fun getFavoriteLines(): LiveData<Resource<List<IFavoriteLine<Nothing>>>> {
        // Uses the same replace-all pattern as getFavoritePlaces, for the lines table.
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.getFavoriteLines() },
            responseBlock = {
                localDataSource.favoriteLineDao().deleteAll()
                localDataSource.favoriteLineDao().insertAll(it)
            },
            loadDbBlock = { localDataSource.favoriteLineDao().fetchAllLive() as? LiveData<List<IFavoriteLine<*>>> }) as LiveData<Resource<List<IFavoriteLine<Nothing>>>>
    }

    /**
     * Offline, the new line is put first. Each existing line, in the order fetchAll returns it,
     * gets position i + 1, and the new line gets 0. For example, existing [x, y] becomes x=1, y=2,
     * and the new line is 0.
     */
    fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): LiveData<Resource<IFavoriteLine<Nothing>>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.addFavoriteLine(request) },
            responseBlock = { localDataSource.favoriteLineDao().insert(it) },
            offlineBlock = {
                localDataSource.favoriteLineDao().fetchAll().forEachIndexed { i, favoriteLine -> localDataSource.favoriteLineDao().updateOrderValue(favoriteLine.favoriteId, i + 1) }
                localDataSource.favoriteLineDao().insert(request.toFavoriteLine(0))
                return@createFavoriteLiveData null
            })
    }

    /**
     * Despite the name, this only reorders lines, using the same index-as-order rule as
     * updateFavoritePlaceOrder.
     */
    fun updateFavoriteLine(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = {
                val request = FavoriteUpdateRequest(lines = ArrayList())
                favIds.forEachIndexed { i, id ->
                    localDataSource.favoriteLineDao().updateOrder(id, i)
                    request.lines?.add(FavoriteUpdateRequest.FavoriteLines(id, i))
                }
                remoteDataSource.updateFavoriteOrder(request)
            },
            offlineBlock = {
                favIds.forEachIndexed { i, id -> localDataSource.favoriteLineDao().updateOrder(id, i) }
                return@createFavoriteLiveData null
            })
    }

    /**
     * Follows the same delete rules as deleteFavoritePlace, for lines.
     */
    fun deleteFavoriteLine(id: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.deleteFavoriteLine(id) },
            responseBlock = { _: Unit? -> localDataSource.favoriteLineDao().deleteById(id) },
            offlineBlock = {
                localDataSource.favoriteLineDao().deleteById(id)
                return@createFavoriteLiveData null
            })
    }
    // ########################################
    //              SCHEDULES
    // ########################################

    fun getFavoriteSchedules(): LiveData<Resource<List<IFavoriteSchedule<Nothing>>>>  {
        // Uses the same replace-all pattern as getFavoritePlaces, for the schedules table.
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.getFavoriteSchedules() },
            responseBlock = {
                localDataSource.favoriteScheduleDao().deleteAll()
                localDataSource.favoriteScheduleDao().insertAll(it)
            },
            loadDbBlock = { localDataSource.favoriteScheduleDao().fetchAllLive() }) as LiveData<Resource<List<IFavoriteSchedule<Nothing>>>>
    }

    /**
     * Moves the database read to the IO dispatcher so that callers on the main dispatcher do not
     * block.
     */
    suspend fun getFavoriteSchedulesAsync(): List<IFavoriteSchedule<ISSchedule>> {
        return withContext(Dispatchers.IO) {
            localDataSource.favoriteScheduleDao().fetchAll()
        }
    }

    /**
     * A synchronous database read on the caller's thread.
     */
    fun getFavSchedules(): List<FavoriteSchedule>? {
        return localDataSource.favoriteScheduleDao().fetchAll()
    }

    /**
     * The endpoint is chosen by favoriteType. Any other type falls back to the
     * stop-point-with-direction endpoint. Offline, the schedule goes first at order 0 and existing
     * ones shift to i + 1. The observed row is looked up by the given schedule's favoriteId.
     */
    fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<Nothing>>> {
        return createFavoriteLiveData(
            requestBlock = {
                val request = IFavoriteScheduleRequest(favoriteSchedule)
                when (favoriteSchedule.favoriteType) {
                    FavoriteType.LINE_STOPAREA_TO_STOPAREA -> remoteDataSource.addFavoriteScheduleStopAreaToStopArea(request)
                    FavoriteType.LINE_STOPAREA_DIRECTION -> remoteDataSource.addFavoriteScheduleStopAreaWithDirection(request)
                    FavoriteType.LINE_STOPAREA_DISPLAY -> remoteDataSource.addFavoriteScheduleStopAreaWithDisplay(request)
                    FavoriteType.LINE_STOPPOINT_DIRECTION -> remoteDataSource.addFavoriteScheduleStopPointWithDirection(request)
                    else -> remoteDataSource.addFavoriteScheduleStopPointWithDirection(request)
                }
            },
            responseBlock = {it?.let { schedule -> localDataSource.favoriteScheduleDao().insert(schedule) }},
            offlineBlock = {
                localDataSource.favoriteScheduleDao().fetchAll().forEachIndexed { i, schedule ->
                    localDataSource.favoriteScheduleDao().updateOrderValue(schedule.favoriteId, i + 1)
                }
                localDataSource.favoriteScheduleDao().insert(favoriteSchedule.toFavoriteSchedule(0))
                return@createFavoriteLiveData null
            },
            loadDbBlock = { localDataSource.favoriteScheduleDao().fetchByIdLive(favoriteSchedule.favoriteId) as? LiveData<IFavoriteSchedule<*>> }
        ) as LiveData<Resource<IFavoriteSchedule<Nothing>>>
    }

    /**
     * Follows the same delete rules as deleteFavoritePlace, for schedules.
     */
    fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.deleteFavoriteSchedule(favoriteId) },
            responseBlock = { _: Unit? -> localDataSource.favoriteScheduleDao().deleteById(favoriteId) },
            offlineBlock = {
                localDataSource.favoriteScheduleDao().deleteById(favoriteId)
                return@createFavoriteLiveData null
            })
    }

    /**
     * Reorders schedules with the index-as-order rule, writing locally before the remote call.
     */
    fun updateFavoriteSchedule(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = {
                val request = FavoriteUpdateRequest(schedules = ArrayList())

                favIds.forEachIndexed { i, id ->
                    localDataSource.favoriteScheduleDao().updateOrder(id, i)
                    request.schedules?.add(FavoriteUpdateRequest.FavoriteSchedules(id, i))
                }

                remoteDataSource.updateFavoriteOrder(request)
            },
            offlineBlock = {
                favIds.forEachIndexed { i, id ->
                    localDataSource.favoriteScheduleDao().updateOrder(id, i)
                }
                return@createFavoriteLiveData null
            })
    }
    // ########################################
    //              JOURNEYS
    // ########################################

    fun getFavoriteSearches(): LiveData<Resource<List<IFavoriteSearch<Nothing>>>> {
        // Before the server list replaces the table, each journey gets a localId built from from,
        // to and via. getFavoriteJourney looks rows up by that id.
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.getFavoriteJourneys() },
            responseBlock = {
                it.forEach { search ->
                    search.localId = FavoriteHelper.getCacheId(search.from, search.to, search.via)
                }
                localDataSource.favoriteJourneyDao().deleteAll()
                localDataSource.favoriteJourneyDao().insertAll(it)
            },
            loadDbBlock = { localDataSource.favoriteJourneyDao().fetchAllLive() }) as LiveData<Resource<List<IFavoriteSearch<Nothing>>>>
    }

    /**
     * A synchronous database read on the caller's thread.
     */
    fun getFavSearches() : List<FavoriteSearch>? {
        return localDataSource.favoriteJourneyDao().fetchAll()
    }

    /**
     * Online, the returned journey gets its localId before insertion. Offline, it goes first at
     * order 0 and existing journeys shift to i + 1. The observed row is looked up by request.id.
     */
    fun addFavoriteSearch(request: FavoriteSearchRequest<ISJourney>): LiveData<Resource<IFavoriteSearch<Nothing>>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.addFavoriteJourney(request) },
            responseBlock = {
                it?.let { search ->
                    search.localId = FavoriteHelper.getCacheId(search.from, search.to, search.via)
                    localDataSource.favoriteJourneyDao().insert(search)
                }
            },
            offlineBlock = {
                localDataSource.favoriteJourneyDao().fetchAll().forEachIndexed { i, search ->
                    localDataSource.favoriteJourneyDao().updateOrderValue(search.favoriteId, i + 1)
                }
                localDataSource.favoriteJourneyDao().insert(request.toFavoriteSearch(0))
                return@createFavoriteLiveData null
            },
            loadDbBlock = { localDataSource.favoriteJourneyDao().fetchByIdLive(request.id) }
        ) as LiveData<Resource<IFavoriteSearch<Nothing>>>
    }

    /**
     * Looks up by the local id built by FavoriteHelper.getCacheId, not the server id, and never
     * contacts the server.
     */
    fun getFavoriteJourney(id: String): LiveData<Resource<IFavoriteSearch<Nothing>>> {
        return createFavoriteLiveData<IFavoriteSearch<*>, Any>(
            loadDbBlock = { localDataSource.favoriteJourneyDao().fetchLocalIdLive(id) as? LiveData<IFavoriteSearch<*>> }
        ) as LiveData<Resource<IFavoriteSearch<Nothing>>>
    }

    /**
     * Reorders journeys with the index-as-order rule, writing locally before the remote call.
     */
    fun updateFavoriteSearchOrder(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = {
                val request = FavoriteUpdateRequest(journeys = ArrayList())

                favIds.forEachIndexed { i, id ->
                    localDataSource.favoriteJourneyDao().updateOrder(id, i)
                    request.journeys?.add(FavoriteUpdateRequest.FavoriteJourneys(id, i))
                }
                remoteDataSource.updateFavoriteOrder(request)
            },
            offlineBlock = {
                favIds.forEachIndexed { i, id ->
                    localDataSource.favoriteJourneyDao().updateOrder(id, i)
                }
                return@createFavoriteLiveData null
            })
    }

    /**
     * Follows the same delete rules as deleteFavoritePlace, for journeys.
     */
    fun deleteFavoriteSearch(favoriteId: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData(
            requestBlock = { remoteDataSource.deleteFavoriteSearch(favoriteId) },
            responseBlock = { _: Unit? -> localDataSource.favoriteJourneyDao().deleteById(favoriteId) },
            offlineBlock = {
                localDataSource.favoriteJourneyDao().deleteById(favoriteId)
                return@createFavoriteLiveData null
            })
    }

    /**
     * There is no dispatcher switch here, so the DAO reads and writes run on the caller's
     * dispatcher. All four tables are read and sent with the subscriber id and preferences. Only a
     * Result.Success rewrites the local tables. On an error they are left unchanged.
     */
    suspend fun syncFavorites(userPreferences: FavoriteSyncPreferences): Result<FavoriteSyncResponse> {
        val favorites = FavoriteSyncRequest.Favorites().apply {
            places = localDataSource.favoritePlaceDao().fetchAll().map { FavoritePlaceRequest.buildFrom(it) }
            lines = localDataSource.favoriteLineDao().fetchAll().map {
                FavoriteLineRequest<ISLine>().apply {
                    // Each stored line's data must be an ISLine. Otherwise the cast throws outside
                    // the try below, and the exception escapes syncFavorites.
                    data = it.data as ISLine
                    order = it.order
                    id = it.id
                }
            }

            // Schedules are grouped into one list per type. Types without their own case go to
            // stopAreaSchedules.
            val schedules = FavoriteSyncRequest.Favorites.Schedules()

            localDataSource.favoriteScheduleDao().fetchAll().forEach {

                val request = IFavoriteScheduleRequest(it)

                when (it.favoriteType) {
                    FavoriteType.LINE_STOPAREA_TO_STOPAREA -> schedules.stopAreaToStopAreaSchedules.add(request)
                    FavoriteType.LINE_STOPAREA_DIRECTION -> schedules.stopAreaWithDirectionSchedules.add(request)
                    FavoriteType.LINE_STOPAREA_DISPLAY -> schedules.stopAreaWithDisplaySchedules.add(request)
                    FavoriteType.LINE_STOPPOINT_DIRECTION -> schedules.stopPointWithDirectionSchedules.add(request)
                    else -> schedules.stopAreaSchedules.add(request)
                }
            }

            // Only from, to, via and the modes as strings are sent for journeys. No order or id is
            // copied.
            journeys = localDataSource.favoriteJourneyDao().fetchAll().map {
                FavoriteSearchRequest<ISJourney>().apply {
                    from = it.from
                    to = it.to
                    via = it.via
                    modes = it.modes.map { mode -> mode.toString() }
                }
            }

            // Inside apply, the local val named schedules hides the property, so the property is
            // assigned through this.
            this.schedules = schedules
        }

        val request = FavoriteSyncRequest(FavoriteSyncSubscriber(subscriberId), favorites, userPreferences)
        val result: Result<FavoriteSyncResponse> =
            try {
                val response = remoteDataSource.syncFavorite(request)
                // A success code with a null body is not treated as success. It falls through to
                // parse along with error codes.
                if (response.isSuccessful && response.body() != null) {
                    Result.Success(response.body()!!)
                } else {
                    response.parse()
                }
            } catch (e: Exception) {
                // Timeouts, refused connections and unknown hosts get the localized not-connected
                // message. Any other exception gets a fixed text. The original exception is kept
                // as the cause.
                val msg = when (e) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException ->  KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                    else -> "Unable to sync local favorite"
                }
                Result.Error(NetworkCallException(msg, e))
            }
        Timber.d("Favorite Sync response : $result")
        // The tables are replaced in the order places, lines, schedules, journeys, each by
        // deleteAll followed by insertAll with the server's lists.
        if (result is Result.Success) {
            val response = result.data
            Timber.d("Saving favorite places...")
            localDataSource.favoritePlaceDao().apply {
                Timber.d("Deleting all...")
                deleteAll()
                Timber.d("Adding all : ${response.favorites.places}")
                insertAll(response.favorites.places)
            }
            Timber.d("Saving favorite lines...")

            localDataSource.favoriteLineDao().apply {
                Timber.d("Deleting all...")
                deleteAll()
                Timber.d("Adding all : ${response.favorites.lines}")
                insertAll(response.favorites.lines)
            }
            Timber.d("Saving favorite schedules...")

            localDataSource.favoriteScheduleDao().apply {
                Timber.d("Deleting all...")
                deleteAll()
                Timber.d("Adding all : ${response.favorites.schedules}")
                insertAll(response.favorites.schedules)
            }
            Timber.d("Saving favorite journeys...")
            localDataSource.favoriteJourneyDao().apply {
                Timber.d("Deleting all...")
                deleteAll()
                Timber.d("Adding all : ${response.favorites.journeys}")
                insertAll(response.favorites.journeys)
            }
        }
        return result
    }

    /**
     * The preference is cleared before the network call. While isSyncNeeded stays true,
     * hasConnectedUser then returns false even if the logout request fails. The result is only
     * logged, never returned.
     */
    suspend fun unsyncFavorites()  {
        if(!isSyncNeeded) return
        prefs.edit().putBoolean(SYNC_AFTER_UPDATE, false).apply()
        val currentToken = getKoin().get<TokenRepository>().currentToken()
        // This comes from the current token, not from the refreshToken property. It is null when
        // there is no token.
        val refreshToken = currentToken?.refresh_token
        val request = LogoutBodyRequest(LogoutBodyRequest.Subscriber(subscriberId), refreshToken)
        val result: Result<Unit> =
            try {
                val response = remoteDataSource.unsyncFavorite(request)
                if (response.isSuccessful && response.body() != null) {
                    Result.Success(response.body()!!)
                } else {
                    // A non-successful response, or a successful one with a null body, becomes an
                    // IOException carrying the HTTP code and message.
                    Result.Error(
                        IOException(
                            "Error logout " + response.code() + " " + response.message()
                        )
                    )
                }
            } catch (e: Exception) {
                // Uses the same exception-to-message mapping as syncFavorites, with a
                // logout-specific fallback text.
                val msg = when (e) {
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException ->  KoinContextHandler.get().get<Context>().getString(R.string.error_network_not_connected)
                    else -> "Unable to logout"
                }
                Result.Error(NetworkCallException(msg, e))
            }
        Timber.d("Logout response : $result")
    }

    /**
     * Runs on IO. The block is kept alive for 10000 ms after the last observer leaves. loadDbBlock
     * is called first, then loading is emitted. If hasConnectedUser is true and there is a
     * requestBlock, the request runs. A failure emits an error, while success runs responseBlock
     * and then observes a freshly built query. Otherwise offlineBlock runs, then the first query,
     * then success(null).
     */
    private fun <I, T> createFavoriteLiveData(
        requestBlock: (suspend () -> Response<T>)? = null,
        responseBlock: ((T) -> Unit)? = null,
        offlineBlock: (suspend () -> Resource<I>?)? = null,
        loadDbBlock: (() -> LiveData<I>?)? = null): LiveData<Resource<I>> =
        liveData(Dispatchers.IO, 10000L) {

            try {
                val source = loadDbBlock?.invoke()
                emit(Resource.loading(null))

                // Example: with a public token, even a call that has a requestBlock takes the else
                // branch and never reaches the server.
                if (hasConnectedUser() && requestBlock != null) {
                    val responseStatus = requestBlock.invoke()
                    if (!responseStatus.isSuccessful) {
                        // The error's code and text come from the HTTP status. Its data is
                        // whatever value the first query's LiveData holds at that moment, if any.
                        emit(Resource.error(ISApiError(responseStatus.code(), responseStatus.code().toString(), responseStatus.message()), source?.value))
                        return@liveData
                    } else {
                        // A null body, such as for a delete with no payload, is still passed to
                        // responseBlock, so local deletes run after a successful remote call.
                        @Suppress("UNCHECKED_CAST")
                        responseBlock?.invoke(responseStatus.body() as T)
                        // The query is built again after responseBlock has written to the
                        // database, rather than reusing source.
                        loadDbBlock?.invoke()?.let {
                            emitSource(it.map { value -> Resource.success(value) })
                            return@liveData
                        }

                        emit(Resource.success(null))
                    }
                } else {
                    // A successful offlineBlock returns null and falls through to the live query.
                    // A non-null Resource, such as the 409 duplicate error, is emitted as the
                    // final result.
                    offlineBlock?.invoke()?.let {
                        emit(it)
                        return@liveData
                    }
                    source?.let {
                        emitSource(it.map { value -> Resource.success(value) })
                        return@liveData
                    }
                    emit(Resource.success(null))
                }
            } catch (e: Exception) {
                // Any exception from a request, DAO call or block becomes a 500 "server_error"
                // with null data, on either path.
                emit(Resource.error(ISApiError(500, "server_error", e.message), null))
            }
        }

    /**
     * Overwrites type, id, name, lat and lon in the entity passed in, then updates its row. This
     * is local only, synchronous, and has no LiveData or remote call.
     */
    fun updateFavoritePlace(favoritePlace: FavoritePlace, newPlace: ISPlace) {
        Timber.d("UPDATE FAV PLACE " +  newPlace.id)
        favoritePlace.data.apply {
            type = newPlace.type
            id = newPlace.id
            name = newPlace.name
            lat = newPlace.lat
            lon = newPlace.lon
        }
        localDataSource.favoritePlaceDao().update(favoritePlace)
    }

    /**
     * Only id, name, lat and lon of stopArea are replaced. Unlike the place variant, type is not
     * touched. This is local and synchronous.
     */
    fun updateFavoriteSchedule(favoriteSchedule: FavoriteSchedule, newPlace: ISPlace) {
        Timber.d("UPDATE FAV SCHEDULE " +  newPlace.id)
        favoriteSchedule.stopArea.apply {
            id = newPlace.id
            name = newPlace.name
            lat = newPlace.lat
            lon = newPlace.lon
        }
        localDataSource.favoriteScheduleDao().update(favoriteSchedule)
    }

    /**
     * Stores the entity as given. localId is not recomputed, even if from, to or via changed.
     */
    fun updateFavoriteSearch(favoriteSearch: FavoriteSearch) {
        Timber.d("UPDATE FAV SEARCH " +  favoriteSearch.from.id + " " + favoriteSearch.to.id)
        localDataSource.favoriteJourneyDao().update(favoriteSearch)
    }

    companion object {
        /**
         * Preference key read by hasConnectedUser and set to false by unsyncFavorites.
         */
        const val SYNC_AFTER_UPDATE = "FavoritesShouldSyncAfterUpdatePref"
        private var instance: FavoriteRepository? = null
        @JvmStatic
        fun getInstance(): FavoriteRepository {
            // The first call creates and stores the repository, and later calls return that same
            // object.
            return instance ?: FavoriteRepository().also { instance = it }
        }
    }


}
