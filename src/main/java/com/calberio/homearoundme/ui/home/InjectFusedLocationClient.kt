/*
 * Supplies a FusedLocationClient on demand by resolving it from Koin's root scope, through the
 * Koin instance reachable from the given component.
 */
package com.calberio.homearoundme.ui.home

import android.content.ComponentCallbacks
import com.calberio.core.util.location.FusedLocationClient
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectFusedLocationClient(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<FusedLocationClient> {
    override fun invoke(): FusedLocationClient {
        return callbacks.getKoin()._scopeRegistry.rootScope
            .get(FusedLocationClient::class, qualifier, parameters)
    }
}
