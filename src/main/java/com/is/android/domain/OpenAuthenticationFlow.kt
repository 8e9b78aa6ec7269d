/*
 * Callable action that, when invoked, uses the given fragment's navigation controller to open the
 * authentication flow fragment.
 */
package com.`is`.android.domain

import com.`is`.android.views.authentication.commons.AuthenticationFlowFragment
import com.ncapdevi.fragnav.NavigationFragment

class OpenAuthenticationFlow(
    private val fragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(AuthenticationFlowFragment::class.java)
    }
}
