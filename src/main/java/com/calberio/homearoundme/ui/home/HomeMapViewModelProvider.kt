/*
 * Supplies a HomeMapViewModel on demand by asking Koin for the one held in the given owner's
 * ViewModelStore, passing the optional qualifier and parameters through.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeMapViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<HomeMapViewModel> {
    override fun invoke(): HomeMapViewModel {
        return owner.getViewModel(HomeMapViewModel::class, qualifier, parameters)
    }
}
