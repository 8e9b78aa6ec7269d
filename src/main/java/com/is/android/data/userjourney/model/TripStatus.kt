package com.`is`.android.data.userjourney.model

/** The status of a user journey, as the server sends it in "statusstring". */
enum class TripStatus {
    INSESSION,
    ONWAITINGLIST,
    PLANNED,
    INPROGRESS,
    COMPLETED,
    CANCELED,
    CANCELPENDING,
    CANCELLEDBYPTO,
    CANCELLEDWITHPENALTY,
    LATECANCELLATION,
    EXPIRED,
    INVALID
}
