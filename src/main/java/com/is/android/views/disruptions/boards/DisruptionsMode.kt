package com.`is`.android.views.disruptions.boards

/** The disruptions shown: those going on now, or those to come. */
enum class DisruptionsMode {
    CURRENT,
    FUTURE
}
