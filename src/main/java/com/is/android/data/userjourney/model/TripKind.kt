package com.`is`.android.data.userjourney.model

/** The kind of a user journey, as the server sends it in "tripKind". */
enum class TripKind {
    ONE_WAY,
    ROUND_TRIP,
    MULTI_TRIP
}
