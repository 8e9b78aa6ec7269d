package com.calberio.core.domain

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Asks the route screen to compute its journeys again when it shows next. Without the route
 * feature there is no route screen, and nothing to do; the route module binds its own.
 */
open class SetRouteRefreshFlag {
    open operator fun invoke(flag: Boolean, fragment: NavigationFragment) = Unit
}
