package com.`is`.android.data.userjourney

/**
 * How an on-demand journey runs: through feeder stops (FOS, several steps) or door to door (DTD,
 * one step). The user journeys are kept under their id and this mode.
 */
enum class JourneyMode { FOS, DTD }
