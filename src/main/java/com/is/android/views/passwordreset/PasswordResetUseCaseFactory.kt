/*
 * Koin definition that builds a PasswordResetUseCase from one dependency resolved from the scope,
 * typed from its constructor; definition parameters are ignored.
 */
package com.`is`.android.views.passwordreset

import com.`is`.android.domain.usecases.PasswordResetUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordResetUseCaseFactory :
  Function2<Scope, DefinitionParameters, PasswordResetUseCase> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PasswordResetUseCase{
    return PasswordResetUseCase(scope.get())
  }
}
