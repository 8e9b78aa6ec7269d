package com.calberio.search.ui

/**
 * The end of the trip (or the kind of place) the search screen is looking for now; in the
 * two-step search it moves from DESTINATION to ORIGIN.
 */
enum class CurrentSearchMode {
    ORIGIN, DESTINATION, VIA, SEARCH, ADD_FAVORITE
}
