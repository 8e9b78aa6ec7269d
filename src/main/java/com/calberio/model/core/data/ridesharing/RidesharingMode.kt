package com.calberio.model.core.data.ridesharing

/**
 * Kind of a ride-sharing leg, as the journey answer's `ridesharingmode` number gives it: a
 * published ad, or a dynamic ride that the passenger joins in the waiting room.
 */
enum class RidesharingMode(val modeId: Int) {
    AD(0),
    DYNAMIC(1)
}
