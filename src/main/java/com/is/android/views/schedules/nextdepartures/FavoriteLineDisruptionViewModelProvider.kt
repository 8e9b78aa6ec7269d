/*
 * Supplies a FavoriteLineDisruptionViewModel through a no-argument function, so a fragment can
 * keep this object and resolve the view model only when it is invoked.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FavoriteLineDisruptionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> FavoriteLineDisruptionViewModel {

    override fun invoke(): FavoriteLineDisruptionViewModel {
        // Koin's getSharedViewModel takes the view model from the fragment's host activity, so
        // every fragment of that activity gets the same instance; qualifier and parameter supplier
        // pass through unchanged and may be null.
        return fragment.getSharedViewModel(qualifier, function)
    }

}
