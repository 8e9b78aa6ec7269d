/*
 * Takes an AvoidLine from the "AVOID_LINE" intent extra and hands it to AvoidLineUseCase. onCreate
 * first loads routeModule into Koin, so the lazily injected use case can resolve when it is first
 * read.
 */
package com.calberio.route.domain

import android.content.Intent

import com.calberio.core.util.services.CoroutineIntentService
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.route.koin.routeModule

import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class AddAvoidLineService : CoroutineIntentService("AddAvoidLineService") {

    private val loadFeatures by lazy { loadKoinModules(routeModule) }

    internal val addAvoidLine: AvoidLineUseCase by inject()

    private fun injectFeatures() = loadFeatures

    override fun onCreate() {
        super.onCreate()
        injectFeatures()
    }

    override suspend fun onHandleIntent(intent: Intent?) {
        val avoidLine = intent?.getParcelableExtra<AvoidLine>("AVOID_LINE")
        // A null intent or a missing extra is skipped without calling the use case.
        if (avoidLine != null) {
            addAvoidLine(avoidLine)
        }
    }
}
