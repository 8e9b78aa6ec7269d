/*
 * Koin definition that builds PasswordResetViewModel from two scope-resolved dependencies passed
 * by name, each typed from its constructor parameter; definition parameters go unused.
 */
package com.`is`.android.views.passwordreset

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordResetViewModelFactory :
  Function2<Scope, DefinitionParameters, PasswordResetViewModel> {
  override operator fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): PasswordResetViewModel{
    return PasswordResetViewModel(
    resetPassword = scope.get(),
    dispatcherProvider = scope.get()
    )
  }
}
