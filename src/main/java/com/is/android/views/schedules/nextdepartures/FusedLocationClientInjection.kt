/*
 * Wraps a Koin lookup of FusedLocationClient in a no-argument function, so the client is fetched
 * from the container only when invoked.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks
import com.calberio.core.util.location.FusedLocationClient
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FusedLocationClientInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> FusedLocationClient {

    override fun invoke(): FusedLocationClient {
        // Each call asks the Koin container reached through the component; whether the same
        // instance returns depends on how the definition is declared.
        return callbacks.getKoin().get(qualifier, function)
    }

}
