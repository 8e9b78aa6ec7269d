/*
 * Resolves android Resources from the Koin root scope on each invoke, with the stored qualifier
 * and parameters. This lets callers take a () -> Resources instead of holding Resources directly.
 */
package com.`is`.android.favorites.repository

import android.content.res.Resources
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ResourcesProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> Resources {

    override fun invoke(): Resources {
        component.run {
            return getKoin()._scopeRegistry.rootScope.get(
                Resources::class,
                qualifier,
                parameters
            )
        }
    }
}
