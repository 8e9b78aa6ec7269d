/*
 * Resolves SharedPreferences from the Koin root scope on every invoke, applying the stored
 * qualifier and parameter factory. Callers can therefore depend on a plain () -> SharedPreferences
 * function.
 */
package com.`is`.android.favorites.repository

import android.content.SharedPreferences
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class SharedPreferencesProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        component.run {
            return getKoin()._scopeRegistry.rootScope.get(
                SharedPreferences::class,
                qualifier,
                parameters
            )
        }
    }
}
