/*
 * Supplies the SharedSchedulesViewModel to the timesheet fragment as a no-argument function. It
 * resolves the same activity-held instance as the tab fragment's provider, so both fragments in
 * one activity see the same line and directions.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the SharedSchedulesViewModel shared with the hosting activity.
class JourneyTimetableTimesheetFragmentSharedSchedulesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<SharedSchedulesViewModel> {

    /**
     * The fragment must be attached, since the model comes from its activity.
     */
    override operator fun invoke(): SharedSchedulesViewModel =
        fragment.getSharedViewModel(
            SharedSchedulesViewModel::class,
            qualifier,
            parameters
        )
}
