/*
 * Koin definition that builds an AuthenticationRemoteDataSource around the InstantUserService
 * found in the current scope; the definition parameters are ignored.
 */
package com.`is`.android.views.passwordreset

import com.`is`.android.data.authentication.AuthenticationRemoteDataSource
import com.`is`.android.data.remote.InstantUserService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationRemoteDataSourceFactory :
  Function2<Scope, DefinitionParameters, AuthenticationRemoteDataSource> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): AuthenticationRemoteDataSource{
    // Lookup throws at resolution time if the scope has no InstantUserService definition.
    return AuthenticationRemoteDataSource(scope.get<InstantUserService>())
  }
}
