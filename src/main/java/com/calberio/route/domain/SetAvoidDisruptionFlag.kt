/*
 * Passes the avoid-disruption flag to the RouteViewModel of the RouteFragment found in the
 * fragment's navigation stack.
 */
package com.calberio.route.domain

import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetAvoidDisruptionFlag : com.calberio.core.domain.SetAvoidDisruptionFlag() {

    override operator fun invoke(flag: Boolean, fragment: NavigationFragment) {
        fragment.findNavController().run {
            // If getFragmentAt returns null for the depth found, the flag is dropped without
            // error, because both calls are null-safe.
            getFragmentAt(findFragmentDepth(
                RouteFragment::class.java))?.getViewModel<RouteViewModel>()?.setAvoidDisruptionFlag(flag)
        }
    }
}
