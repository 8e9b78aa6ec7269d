package com.`is`.android.views.guiding.data

import com.`is`.android.views.guiding.GuidingJourney

/**
 * Holds the journey being guided, from the road map that starts the guidance to the guidance
 * screens that show it.
 */
class GuidingRepository {

    private var guidingJourney: GuidingJourney? = null

    fun saveGuiding(guidingJourney: GuidingJourney) {
        this.guidingJourney = guidingJourney
    }

    /**
     * The journey last saved; asking before any was saved is a programming error.
     */
    fun getGuiding(): GuidingJourney = checkNotNull(guidingJourney) { "No guidance was started" }

    fun hasGuiding(): Boolean = guidingJourney != null

    fun clear() {
        guidingJourney = null
    }
}
