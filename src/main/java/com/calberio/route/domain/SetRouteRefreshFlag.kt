/*
 * Passes the route refresh flag to the RouteViewModel of the RouteFragment found in the fragment's
 * navigation stack.
 */
package com.calberio.route.domain

import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetRouteRefreshFlag(

) : com.calberio.core.domain.SetRouteRefreshFlag() {

    override operator fun invoke(flag: Boolean, fragment: NavigationFragment) {
        fragment.findNavController().run {
            // If getFragmentAt returns null for the depth found, the flag is dropped without
            // error, because both calls are null-safe.
            getFragmentAt(findFragmentDepth(
                RouteFragment::class.java))?.getViewModel<RouteViewModel>()?.setRefreshFlag(flag)
        }
    }
}
