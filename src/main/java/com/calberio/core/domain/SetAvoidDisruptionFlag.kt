package com.calberio.core.domain

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Tells the route screen whether journeys should avoid disrupted lines. Without the route feature
 * there is no route screen, and nothing to do; the route module binds its own.
 */
open class SetAvoidDisruptionFlag {
    open operator fun invoke(flag: Boolean, fragment: NavigationFragment) = Unit
}
