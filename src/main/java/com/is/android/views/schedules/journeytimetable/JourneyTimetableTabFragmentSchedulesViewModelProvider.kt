/*
 * Supplies a SchedulesViewModel as a no-argument function. It resolves the model from the
 * fragment's activity through Koin and forwards the optional qualifier and parameters.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import com.`is`.android.views.schedules.nextdepartures.SchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the SchedulesViewModel shared with the hosting activity.
class JourneyTimetableTabFragmentSchedulesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<SchedulesViewModel> {

    /**
     * Each call asks Koin again, because this class keeps no reference to the result.
     */
    override operator fun invoke(): SchedulesViewModel =
        fragment.getSharedViewModel(
            SchedulesViewModel::class,
            qualifier,
            parameters
        )
}
