/*
 * Looks up a FavoriteRemoteDataSource in the Koin root scope on every invoke, passing the stored
 * qualifier and parameter factory. As a function type, it can be handed to anything expecting a ()
 * -> FavoriteRemoteDataSource.
 */
package com.`is`.android.favorites.repository

import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class FavoriteRemoteDataSourceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> FavoriteRemoteDataSource {

    override fun invoke(): FavoriteRemoteDataSource {
        component.run {
            return getKoin()._scopeRegistry.rootScope.get(
                FavoriteRemoteDataSource::class,
                qualifier,
                parameters
            )
        }
    }
}
