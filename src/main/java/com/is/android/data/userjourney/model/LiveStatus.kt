package com.`is`.android.data.userjourney.model

/** Where an on-demand journey stands in its live follow-up ("status" of the live answer). */
enum class LiveStatus {
    WAITING,
    VEHICLE_INCOMING,
    ON_BOARD,
    ARRIVED
}
