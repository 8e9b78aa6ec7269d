/*
 * Takes an AvoidStop from the "AVOID_STOP" intent extra and hands it to AvoidStopUseCase, once
 * onCreate has loaded routeModule into Koin.
 */
package com.calberio.route.domain

import android.content.Intent

import com.calberio.core.util.services.CoroutineIntentService
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.route.koin.routeModule

import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class AddAvoidStopService : CoroutineIntentService("AddAvoidStopService") {

    private val loadFeatures by lazy { loadKoinModules(routeModule) }

    internal val avoidStop: AvoidStopUseCase by inject()

    private fun injectFeatures() = loadFeatures

    override fun onCreate() {
        super.onCreate()
        // This must run before onHandleIntent first reads avoidStop, because inject resolves from
        // the modules loaded here.
        injectFeatures()
    }

    override suspend fun onHandleIntent(intent: Intent?) {
        val stop = intent?.getParcelableExtra<AvoidStop>("AVOID_STOP")
        if (stop != null) {
            avoidStop(stop)
        }
    }
}
