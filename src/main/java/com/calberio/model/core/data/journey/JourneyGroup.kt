package com.calberio.model.core.data.journey

/**
 * Represents a group of journeys for display in the journey plans list.
 *
 * @param group the label to display to the user.
 * @param displaySection should the label be displayed.
 * @param results container of the journeys to display.
 *
 */
data class JourneyGroup(
    val group: String?,
    val displaySection: Boolean,
    val results: JourneysContainer
)
