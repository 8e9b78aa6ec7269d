package com.calberio.repository.proximity.data.model

/**
 * The screen a map points search is made for; sent as its name in the "context" query.
 */
enum class ProximityContext {
    HOME,
    PROXIMITY_HOME
}
