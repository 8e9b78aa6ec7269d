package com.`is`.android.views

import com.ncapdevi.fragnav.NavigationFragment

/**
 * The steps of the start flow, in the order the host activity asks them: each gives the screen to
 * show, or null when that step is skipped.
 */
interface StartFlowDelegate {

    fun tryShowingOnBoarding(): NavigationFragment?

    fun tryShowingSubNetworkSelection(): NavigationFragment?

    suspend fun tryShowingAuthenticationScreen(): NavigationFragment?
}
