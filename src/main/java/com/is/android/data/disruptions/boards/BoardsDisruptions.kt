/*
 * Holds board disruptions in two adapter-item lists, current and future, each defaulting to an
 * empty list.
 */
package com.`is`.android.data.disruptions.boards

import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface

data class BoardsDisruptions(
        val currents: List<DisruptionsStatesAdapterInterface> = listOf(),
        val futures: List<DisruptionsStatesAdapterInterface> = listOf(),
)
