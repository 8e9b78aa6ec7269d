/*
 * Background service that reads old/new POI pairs from the intent and passes them to
 * UpdateLocalPlaceUseCase, which rewrites the matching stored search places.
 */
package com.calberio.search.domain

import android.app.IntentService
import android.content.Intent
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.search.koin.updateLocalPlacesModule
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class UpdateLocalSearchPlacesService : IntentService(TAG) {

    private val loadFeatures by lazy { tryLoadKoinModules(updateLocalPlacesModule) }
    internal val updateLocalPlaces: UpdateLocalPlaceUseCase by inject()

    private fun injectFeatures() = loadFeatures

    /**
     * The module loads here, before the lazily injected use case is first touched in
     * onHandleIntent.
     */
    override fun onCreate() {
        super.onCreate()
        injectFeatures()
    }

    override fun onHandleIntent(intent: Intent?) {
        runBlocking {
            // A null intent or a missing extra becomes an empty list, so the use case runs but
            // changes nothing.
            updateLocalPlaces(intent
                ?.getParcelableArrayListExtra<CheckPlacePoi>(INTENT_SEARCH_ITEMS)
                ?: emptyList())
        }
    }

    private companion object {
        const val TAG = "UpdateLocalSearchPlacesService"
        const val INTENT_SEARCH_ITEMS = "intent-search-items"
    }
}
