/*
 * Koin definition that builds an AuthenticationRepository from one dependency resolved from the
 * scope, with its type inferred from the constructor parameter; definition parameters go unused.
 */
package com.`is`.android.views.passwordreset

import com.`is`.android.data.authentication.AuthenticationRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationRepositoryFactory :
  Function2<Scope, DefinitionParameters, AuthenticationRepository> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): AuthenticationRepository{
    return AuthenticationRepository(scope.get())
  }
}
