/*
 * Fetches the FavoritesDatabase from the Koin root scope each time it is invoked, using the stored
 * qualifier and parameter factory. Whether the same instance comes back depends on how Koin
 * declares it.
 */
package com.`is`.android.favorites.repository

import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FavoritesDatabaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> FavoritesDatabase {

    override fun invoke(): FavoritesDatabase {
        component.run {
            return getKoin()._scopeRegistry.rootScope.get(
                FavoritesDatabase::class,
                qualifier,
                parameters
            )
        }
    }
}
