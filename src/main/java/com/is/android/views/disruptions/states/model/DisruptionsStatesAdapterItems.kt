package com.`is`.android.views.disruptions.states.model

import androidx.annotation.DrawableRes
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.network.location.line.Line

/** A section title of a board, with an optional icon. */
data class DisruptionsStatesSectionAdapterItem(val title: String, @DrawableRes val iconRes: Int? = null) :
    DisruptionsStatesAdapterInterface

/** The lines of a section, shown as line icons; a tap opens the line. */
data class DisruptionsStatesLinesFlowAdapterItem(val lines: List<Line>) : DisruptionsStatesAdapterInterface

/** A summary row of a disruption (its title and level), such as the bus lines' one. */
data class DisruptionsStatesBusDisruptionAdapterItem(val text: String, val level: String?) :
    DisruptionsStatesAdapterInterface

/** A row telling that the lines of a section could not be had. */
data class DisruptionsStatesLinesErrorAdapterItem(val message: String) : DisruptionsStatesAdapterInterface

/** The title of a sub-network with the number of its disrupted lines. */
data class DisruptionsStatesSubNetworkSectionAdapterItem(val name: String, val count: Int) :
    DisruptionsStatesAdapterInterface

/** A disrupted sub-network; a tap opens the disruptions of its lines. */
data class DisruptionsStatesSubNetworkDisruptionAdapterItem(val subNetworkId: String, val text: String, val level: String?) :
    DisruptionsStatesAdapterInterface

/** A favourite line with its disruptions for the chosen time filter (none while they load). */
data class DisruptionsStatesFavLineDisruptionsAdapterItem(
    val line: Line,
    val disruptions: MutableList<LinesDisruption> = mutableListOf(),
    val isRefreshingDisruptions: Boolean = false,
    val isTimeFilterCurrent: Boolean = true
) : DisruptionsStatesAdapterInterface
