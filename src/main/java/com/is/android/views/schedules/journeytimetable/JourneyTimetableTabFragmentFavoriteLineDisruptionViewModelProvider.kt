/*
 * Supplies a FavoriteLineDisruptionViewModel as a no-argument function. Each invoke asks Koin for
 * the instance stored in the fragment's activity, passing along the optional qualifier and
 * parameter factory.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the FavoriteLineDisruptionViewModel shared with the hosting activity.
class JourneyTimetableTabFragmentFavoriteLineDisruptionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<FavoriteLineDisruptionViewModel> {

    /**
     * Nothing is cached here. Each call goes back to Koin, and the caller decides when to resolve
     * the model.
     */
    override operator fun invoke(): FavoriteLineDisruptionViewModel =
        fragment.getSharedViewModel(
            FavoriteLineDisruptionViewModel::class,
            qualifier,
            parameters
        )
}
