/*
 * An IntentService that loads the recent-items Koin module when created, fetches recent POIs on
 * its worker thread and passes them to the search feature's recent listener, then unloads the
 * module when destroyed.
 */
package com.calberio.search.domain

import android.app.IntentService
import android.content.Intent

import com.calberio.core.util.Feature
import com.calberio.search.koin.recentItemsModule

import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class GetRecentItemsIntentService : IntentService("GetRecentItemsIntentService") {

    override fun onCreate() {
        super.onCreate()
        injectFeatures()
    }

    private fun injectFeatures() = loadFeatures

    private val loadFeatures by lazy { loadKoinModules(recentItemsModule) }

    override fun onDestroy() {
        super.onDestroy()
        unloadKoinModules(recentItemsModule)
    }

    override fun onHandleIntent(intent: Intent?) {
        runBlocking {
            // If no listener is set, the safe call skips the whole call, so items() is never run;
            // runBlocking holds the worker thread until the fetch returns.
            Feature.Search.recentListener?.onRecentItemsFetched(items())
        }
    }

    internal val items: GetRecentItemsLocalUseCase by inject()
}
