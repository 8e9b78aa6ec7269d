/*
 * Serves place search, recent history and favorites by combining an injected local and remote data
 * source with three in-memory caches. getPlaces queries the remote source and keeps the last
 * successful results, so addSearchItem can later save one of them locally by id. Recent history
 * comes from the local store, or from the remote source with caching when the has_remote_history
 * resource flag is true. Favorites are read locally and cached. The cached getters return the
 * stored list when present and otherwise reload; each cache is only replaced by a later successful
 * load.
 */
package com.calberio.repository.searchplace.data

import android.content.res.Resources
import com.calberio.log.Timber
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.R
import com.calberio.repository.searchplace.data.model.toPlace
import com.calberio.repository.searchplace.data.model.toPlaceDb
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.Result.Error
import com.calberio.sdk.result.Result.Success
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlaceRepository(private val resources: Resources): KoinComponent {

    private val localDataSource: PlaceLocalDataSource by inject()
    private val remoteDataSource: PlaceRemoteDataSource by inject()

    /**
     * Stays null until the first successful getPlaces, and while it is null addSearchItem does
     * nothing.
     */
    private var cachedSearchPlaceItems: List<SearchPlace>? = null
    private var cachedHistoryPlaceItems: List<SearchPlace>? = null
    private var cachedFavoriteItems: List<IFavoritePlace<Any>>? = null

    /**
     * Does nothing if no search has succeeded yet or the id is not in the latest search results.
     */
    fun addSearchItem(itemId: String) {
        cachedSearchPlaceItems?.find { it.id == itemId }?.let { place ->
            localDataSource.saveSearchItem(place.toPlaceDb())
        }
    }

    fun deleteSearchItemById(itemId: String): Result<Unit> = localDataSource.deleteSearchItemById(itemId)

    fun addItem(item: SearchPlace) {
        localDataSource.saveSearchItem(item.toPlaceDb())
    }

    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit> = localDataSource.addFavoritePlace(request)

    /**
     * apply returns the same Result; only a Success replaces the cache, so a failed search keeps
     * earlier results available to addSearchItem.
     */
    suspend fun getPlaces(search: String, limit: Int): Result<List<SearchPlace>> = getPlacesResult(search, limit).apply {
        if (this is Success<List<SearchPlace>>) {
            cachedSearchPlaceItems = data
        }
    }

    internal suspend fun getPlacesResult(search: String, limit: Int): Result<List<SearchPlace>> {
        return when (val result = remoteDataSource.loadPlace(search, limit)) {
            is Success -> {
                val listOfSearchPlace = mutableListOf<SearchPlace>()
                // Responses whose toPlace returns null are dropped one by one.
                result.data.forEach { response ->
                    response.toPlace()?.let { place ->
                        listOfSearchPlace.add(place)
                    }
                }
                // An empty list becomes an error rather than an empty Success: three responses
                // that all convert to null give Error(NoDataException), and so does an empty
                // remote list.
                if (listOfSearchPlace.isNotEmpty()) {
                    Success(listOfSearchPlace)
                } else {
                    Error(NoDataException())
                }
            }
            is Error -> {
                // The remote error is logged and passed through unchanged.
                Timber.w(result.exception.cause, result.exception.localizedMessage)
                result
            }
        }
    }

    private fun setCachedPlaceItems(items: List<SearchPlace>) {
        cachedHistoryPlaceItems = items
    }

    private fun setCachedFavoriteItems(items: List<IFavoritePlace<Any>>) {
        cachedFavoriteItems = items
    }

    suspend fun getCachedRecentPlaceItems(): Result<List<SearchPlace>> {
        // With local history the cache is skipped and the store is read on every call; with remote
        // history the cache is used once the remote branch of getRecentPlaceItems has filled it.
        return if (resources.getBoolean(R.bool.has_remote_history)) {
            cachedHistoryPlaceItems?.let {
                Result.Success(it)
            } ?: run {
                getRecentPlaceItems()
            }
        } else {
            getRecentPlaceItems()
        }
    }

    suspend fun getRecentPlaceItems(): Result<List<SearchPlace>> {
        if (!resources.getBoolean(R.bool.has_remote_history)) {
            return when (val result = localDataSource.getRecentPlaceItems()) {
                is Success -> Result.Success(result.data.mapNotNull {
                    // A conversion that throws is logged and skipped, so one bad stored entry does
                    // not fail the whole list; the remote branch below only drops null results.
                    try {
                        it.toPlace()
                    } catch (e: Exception) {
                        Timber.w(e)
                        null
                    }
                })
                is Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                    result
                }
            }
        } else {
            return when (val result = remoteDataSource.getRecentPlaceItems()) {
                is Success -> {
                    Result.Success(result.data.mapNotNull {
                        it.toPlace()
                    }).apply {
                        // An empty list is cached as well, so later cached calls will not refetch.
                        setCachedPlaceItems(data)
                    }
                }
                is Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                    result
                }
            }
        }
    }

    suspend fun getCachedFavoriteItems(): Result<List<IFavoritePlace<Any>>> {
        // Only null triggers a reload; a cached empty list is returned as a Success.
        return cachedFavoriteItems?.let {
            Result.Success(it)
        } ?: run {
            getFavoriteItems()
        }
    }

    suspend fun getFavoriteItems(): Result<List<IFavoritePlace<Any>>> {
        return when (val result = localDataSource.getFavoritePlaceItems()) {
            is Success -> {
                Result.Success(result.data).apply {
                    // The cache is set only on success, so an error keeps any earlier favorites
                    // cached.
                    setCachedFavoriteItems(data)
                }
            }
            is Error -> {
                Timber.w(result.exception.cause, result.exception.localizedMessage)
                result
            }
        }
    }

}
