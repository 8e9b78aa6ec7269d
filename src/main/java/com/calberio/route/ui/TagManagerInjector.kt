/*
 * Resolves a TagManager from the root Koin scope reached through the given component callbacks,
 * forwarding the optional qualifier and parameter supplier.
 */
package com.calberio.route.ui

import android.content.ComponentCallbacks
import com.calberio.tagmanager.TagManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class TagManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : (() -> TagManager) {
    /**
     * No result is cached here, so each call looks it up again.
     */
    override fun invoke(): TagManager =
        callbacks.getKoin()._scopeRegistry.rootScope.get(TagManager::class, qualifier, function)
}
