/*
 * Deletes one recent search entry on the service's worker thread, using the id string in the
 * intent, then reports the result to the search feature's recent listener if one is set.
 */
package com.calberio.search.domain

import android.app.IntentService
import android.content.Intent
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.core.util.Feature
import com.calberio.search.koin.deleteSearchItemByIdModule
import com.calberio.sdk.result.Result
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class RemoveRecentItemIntentService : IntentService(TAG) {

    private val loadFeatures by lazy { tryLoadKoinModules(deleteSearchItemByIdModule) }

    internal val deleteRecentItem: DeleteSearchItemByIdLocalUseCase by inject()

    private fun injectFeatures() = loadFeatures

    /**
     * Forcing the lazy module load here, before any intent is handled, lets the lazily injected
     * use case resolve on its first use.
     */
    override fun onCreate() {
        super.onCreate()
        injectFeatures()
    }

    override fun onHandleIntent(intent: Intent?) {
        runBlocking {
            // A null intent or a missing extra skips the delete and yields an Error, so the
            // listener still hears of the failure.
            val result = intent?.getStringExtra(INTENT_SEARCH_PLACE_DATABASE_ID)?.let {
                deleteRecentItem(it)
            } ?: Result.Error(NullPointerException("No INTENT_SEARCH_PLACE_DATABASE_ID String given"))

            // With no listener set, the result is dropped.
            Feature.Search.recentListener?.onRecentItemDeleted(result)
        }
    }

    private companion object {
        const val TAG = "RemoveRecentItemIntentService"
        const val INTENT_SEARCH_PLACE_DATABASE_ID = "intent-search-place-id"
    }
}
