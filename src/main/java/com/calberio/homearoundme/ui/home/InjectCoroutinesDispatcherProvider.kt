/*
 * Supplies a CoroutinesDispatcherProvider on demand by resolving it from Koin's root scope,
 * through the Koin instance reachable from the given component.
 */
package com.calberio.homearoundme.ui.home

import android.content.ComponentCallbacks
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class InjectCoroutinesDispatcherProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<CoroutinesDispatcherProvider> {
    override fun invoke(): CoroutinesDispatcherProvider {
        // Lookup goes straight to the root scope, so definitions held only in narrower scopes are
        // not consulted.
        return callbacks.getKoin()._scopeRegistry.rootScope
            .get(CoroutinesDispatcherProvider::class, qualifier, parameters)
    }
}
