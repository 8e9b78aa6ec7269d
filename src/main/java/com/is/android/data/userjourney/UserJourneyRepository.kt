/*
 * Keeps in-memory caches of the user's journeys and journey history, both loaded through the
 * remote data source. load() fetches the journey list, timestamps it, and indexes each journey by
 * id plus a mode suffix. getUserJourneys and getUserJourney answer from the cached list until it
 * is stale or reset. getLastUserJourney picks a journey from that index and records it as current,
 * and getLastUserJourneyStopInfo reads it afterwards, so the two must be called in that order.
 * History is cached page by page under one shared timestamp. Updates and cancellations zero both
 * timestamps, which forces the next reads back to the network.
 */
package com.`is`.android.data.userjourney

import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.calberio.sdk.result.Result.Error
import com.calberio.sdk.result.Result.Success
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.data.userjourney.model.AvailabilityDatesResponse
import com.`is`.android.data.userjourney.model.UserJourneyHistoryResponse
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse.Step.PublicInfo
import java.io.IOException

class UserJourneyRepository(private val remoteDataSource: UserJourneyDataSource) {
    private var lastUserJourneys: List<UserJourneyResponse>? = null
    /**
     * Epoch milliseconds of the last successful load(). Zero means never loaded or reset, and
     * every check treats zero as stale.
     */
    private var lastUserJourneysUpdate: Long = 0

    /**
     * Keyed by the page number the response reports, not the one requested. All pages share
     * lastUserOldJourneysUpdate, so loading any page renews the freshness of every cached page.
     */
    private var lastUserOldJourneys: LinkedHashMap<Int, UserJourneyHistoryResponse>? = null
    private var lastUserOldJourneysUpdate: Long = 0

    private var currentUserJourney: UserJourneyResponse? = null
    /**
     * Keys are the journey id followed by "_FOS" or "_DTD". Entries are only added or overwritten,
     * and are dropped only by clearCache.
     */
    private val currentUserJourneys = hashMapOf<String, UserJourneyResponse>()

    private var lastBookedUserJourneys: List<UserJourneyResponse>? = null

    suspend fun getUserJourney(id: String): Result<UserJourneyResponse> {
        // Uses the cached list whenever one exists and its timestamp was not reset, with no age
        // check, unlike getUserJourneys; a reset, failed or missing cache triggers a network load.
        val res = lastUserJourneys?.takeIf { lastUserJourneysUpdate != 0L }?.let {
            Success(it)
        } ?: load()

        return if (res is Success) {
            val uj = res.data.firstOrNull { uj -> uj.id == id }
            if (uj == null) {
                Error(IOException("UserJourney {$id} not found in the list of journeys"))
            } else {
                Success(uj)
            }
        } else {
            res as Error
        }
    }

    suspend fun fetchUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> {
        return loadUserJourneyLive(userJourneyId)
    }

    internal suspend fun loadUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> {
        val res = remoteDataSource.getUserJourneyLive(userJourneyId)

        if (res is Success) {
            res.data
        } else if (res is Error) {
            Timber.w(res.exception, res.localizedMessage)
        }
        return res
    }

    suspend fun getUserJourneys(): Result<List<UserJourneyResponse>> {
        // USER_JOURNEY_UPDATE_THRESHOLD is 300000 ms. With an update at 1,000,000 and now at
        // 1,400,000, 1,000,000 < 1,100,000 holds, so the list is reloaded.
        return if (lastUserJourneysUpdate < System.currentTimeMillis() - USER_JOURNEY_UPDATE_THRESHOLD) {
            // Too old data, fetching for new ones
            load()
        } else if (lastUserJourneys != null) {
            Success(lastUserJourneys!!)
        } else {
            load()
        }
    }

    suspend fun fetchUserJourneys(): Result<List<UserJourneyResponse>> {
        return load()
    }

    internal suspend fun load(): Result<List<UserJourneyResponse>> {
        val res = remoteDataSource.loadUserJourneys()

        if (res is Success) {
            setLastUserJourneys(res.data)
            res.data.forEach { uj ->
                val stepSize = uj.steps.size
                // More than one step gives "_FOS", and one or zero steps give "_DTD". For example,
                // id "42" with 3 steps is stored as "42_FOS".
                val journeyModeSuffix = if (stepSize > 1) {
                    "_FOS"
                } else "_DTD"
                // Journeys with a null id are skipped, and a later journey with the same key
                // replaces the earlier one.
                uj.id?.let { currentUserJourneys["$it$journeyModeSuffix"] = uj }
            }
        } else if (res is Error) {
            Timber.w(res.exception, res.localizedMessage)
        }
        return res
    }

    /**
     * Sends the requests and indexes the journeys returned, but leaves lastUserJourneys and its
     * timestamp untouched, so getUserJourney does not see these results.
     */
    suspend fun getUserJourneys(userJourneyRequest: List<UserJourneyRequest>): Result<List<UserJourneyResponse>> {
        val res = remoteDataSource.updateUserJourneys(userJourneyRequest)

        if (res is Success) {
            res.data.forEach { uj ->
                val stepSize = uj.steps.size
                val journeyModeSuffix = if (stepSize > 1) {
                    "_FOS"
                } else "_DTD"
                uj.id?.let { currentUserJourneys["$it$journeyModeSuffix"] = uj }
            }
        } else if (res is Error) {
            Timber.w(res.exception, res.localizedMessage)
        }
        return res
    }

    fun getLastUserJourney(id: String, mode: JourneyMode): Result<UserJourneyResponse> {
        val uJourneyModeSuffix = when (mode) {
            JourneyMode.FOS -> "_FOS"
            JourneyMode.DTD -> "_DTD"
        }
        // On a miss the result is an Error wrapping NullPointerException, and currentUserJourney
        // keeps its previous value.
        return currentUserJourneys["$id$uJourneyModeSuffix"]?.let { uj ->
            // set the currently accessed userjourney
            currentUserJourney = uj
            Success(uj)
        } ?: Error(NullPointerException())
    }

    /**
     * Depends on currentUserJourney set by getLastUserJourney. A missing journey, an out-of-range
     * stepIndex or any other exception is logged and returned as Error, and a null publicInfo
     * becomes an empty list.
     */
    fun getLastUserJourneyStopInfo(stepIndex: Int, isFrom: Boolean): Result<List<PublicInfo>> {
        return try {
            val list = if (isFrom) {
                (currentUserJourney ?: throw NullPointerException()).steps[stepIndex].from.publicInfo
            } else {
                (currentUserJourney ?: throw NullPointerException()).steps[stepIndex].to.publicInfo
            }

            Success(list ?: emptyList())
        } catch (e: Exception) {
            Timber.w(e)
            Error(e)
        }
    }

    suspend fun getUserJourneyHistory(
        nbResultsPerPage: Int,
        pageNumber: Int
    ): Result<UserJourneyHistoryResponse?> {
        // Same 300000 ms rule as getUserJourneys, applied to the history timestamp.
        return if (lastUserOldJourneysUpdate < System.currentTimeMillis() - USER_JOURNEY_UPDATE_THRESHOLD) {
            loadUserJourneyHistory(nbResultsPerPage, pageNumber)
        } else if (lastUserOldJourneys?.get(pageNumber) != null) {
            Success(lastUserOldJourneys!![pageNumber])
        } else {
            loadUserJourneyHistory(nbResultsPerPage, pageNumber)
        }
    }

    suspend fun fetchUserJourneyHistory(
        nbResultsPerPage: Int,
        pageNumber: Int
    ): Result<UserJourneyHistoryResponse?> {
        return loadUserJourneyHistory(nbResultsPerPage, pageNumber)
    }

    companion object {
        private const val USER_JOURNEY_UPDATE_THRESHOLD = 1000 * 60 * 5
        private const val OLD_USER_JOURNEY_UPDATE_THRESHOLD = 1000 * 60 * 5
    }

    internal suspend fun loadUserJourneyHistory(
        nbResultsPerPage: Int,
        pageNumber: Int
    ): Result<UserJourneyHistoryResponse?> {
        val res = remoteDataSource.getUserJourneyHistory(nbResultsPerPage, pageNumber)
        if (res is Success<UserJourneyHistoryResponse?>) {
            // Successful pages are merged into lastUserOldJourneys. A response without page
            // information makes setOldLastUserJourneys throw out of this call.
            setOldLastUserJourneys(res.data as UserJourneyHistoryResponse)
        } else if (res is Error) {
            Timber.w(res.exception, res.localizedMessage)
        }
        return res
    }

    suspend fun updateUserJourney(userJourneyRequest: List<UserJourneyRequest>): Result<List<UserJourneyResponse>> {
        // Zeroing both timestamps makes the next getUserJourney, getUserJourneys and
        // getUserJourneyHistory fetch again. The returned journeys are neither cached nor indexed
        // here.
        resetLastRequestTime()
        resetLastOldRequestTime()
        return remoteDataSource.updateUserJourneys(userJourneyRequest)
    }

    suspend fun cancelUserJourney(userJourneyRequest: UserJourneyRequest): Result<List<UserJourneyResponse>> {
        // Sends the single request through the same list-based update call, after the same resets.
        resetLastRequestTime()
        resetLastOldRequestTime()
        return remoteDataSource.updateUserJourneys(listOf(userJourneyRequest))
    }

    private fun setLastUserJourneys(userJourneys: List<UserJourneyResponse>?) {
        lastUserJourneys = userJourneys
        lastUserJourneysUpdate = System.currentTimeMillis()
    }

    private fun setOldLastUserJourneys(userJourneys: UserJourneyHistoryResponse) {
        // A null page throws NullPointerException rather than returning an Error.
        val pageNumber = (userJourneys.page
            ?: throw NullPointerException()).number
        val oldJourneys = lastUserOldJourneys
        if (oldJourneys != null) {
            oldJourneys[pageNumber] = userJourneys
        } else {
            // A linked map keeps the cached pages in the order they were first stored.
            lastUserOldJourneys = linkedMapOf(pageNumber to userJourneys)
        }
        lastUserOldJourneysUpdate = System.currentTimeMillis()
    }

    private fun resetLastRequestTime() {
        lastUserJourneysUpdate = 0
    }

    private fun resetLastOldRequestTime() {
        lastUserOldJourneysUpdate = 0
    }

    /**
     * Held only for callers to read back through getLastBookedUserJourneys. No network call,
     * expiry or clearing touches it.
     */
    fun setLastBookedUserJourneys(data: List<UserJourneyResponse>) {
        lastBookedUserJourneys = data
    }

    fun getLastBookedUserJourneys(): List<UserJourneyResponse>? {
        return lastBookedUserJourneys
    }

    suspend fun getAvailableDays(): Result<List<AvailabilityDatesResponse>?> {
        return remoteDataSource.loadAvailabilityDates()
    }

    suspend fun clearCache(): Result<Unit> {
        // Timestamps are left as they are, so getUserJourneys still reloads because the list is
        // null, and history pages reload because their lookup misses. currentUserJourneys and
        // currentUserJourney are cleared as well.
        lastUserJourneys = null
        lastUserOldJourneys = null
        currentUserJourneys.clear()
        currentUserJourney = null
        return Success(Unit)
    }
}
