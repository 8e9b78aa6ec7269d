/*
 * Resolves SharedSchedulesViewModel lazily through a no-argument function, so
 * NextDeparturesNavigationHelper's writes can be read from a fragment.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SharedSchedulesViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> SharedSchedulesViewModel {

    override fun invoke(): SharedSchedulesViewModel {
        // Uses the host activity's scope, so the fragment receives the instance the helper
        // populated.
        return fragment.getSharedViewModel(qualifier, function)
    }

}
