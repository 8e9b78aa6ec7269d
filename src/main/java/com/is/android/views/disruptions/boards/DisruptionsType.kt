package com.`is`.android.views.disruptions.boards

/**
 * What a disruptions board shows: the board of lines, the sub-networks, or the lines (all of them,
 * or only the disrupted ones).
 */
enum class DisruptionsType {
    BOARD,
    BOARDS_SUBNETWORKS,
    BOARDS_LINES,
    BOARDS_LINES_DISRUPTIONS_ONLY
}
