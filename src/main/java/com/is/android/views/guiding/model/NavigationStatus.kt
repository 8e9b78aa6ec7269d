package com.`is`.android.views.guiding.model

/**
 * State of a turn-by-turn guidance on a step: UNAVAILABLE when the app can't guide it (an
 * outside map does), READY once the itinerary is loaded, then the navigation's own states.
 */
enum class NavigationStatus {
    UNAVAILABLE, READY, STARTED, IN_PROGRESS, PAUSED, OFF_TRACK, STOPPED, FINISHED
}
