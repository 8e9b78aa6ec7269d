/*
 * Resolves the SchedulesViewModel on demand through a no-argument function.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SchedulesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> SchedulesViewModel {

    override fun invoke(): SchedulesViewModel {
        // The instance is scoped to the fragment's host activity, so its fragments share it; the
        // qualifier and parameter supplier may be null.
        return fragment.getSharedViewModel(qualifier, function)
    }

}
