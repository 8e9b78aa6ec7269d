package com.`is`.android.domain.disruptions.boards

import android.content.res.Resources
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.data.transport.getDrawable
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Result
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem
import kotlinx.coroutines.withContext

/**
 * The disruption board: the lines with current disruptions on one side, those with disruptions to
 * come on the other, each grouped by mode, after the user's favourite lines.
 */
class BoardUseCase(
    private val dataSource: BoardsRemoteDataSource,
    private val resources: Resources,
    private val favoriteLinesFirst: FavoriteLinesFirst
) {

    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider): Result<BoardsDisruptions> =
        withContext(dispatcher.io) {
            when (val response = dataSource.loadBoardDisruptions()) {
                is Result.Success -> {
                    val entries = response.data.lines
                    Result.Success(
                        favoriteLinesFirst(BoardsDisruptions(
                            currents = entries.filter { it.currentDisruptions.isNotEmpty() }.mapNotNull { it.line }.toModeSections(resources),
                            futures = entries.filter { it.futureDisruptions.isNotEmpty() }.mapNotNull { it.line }.toModeSections(resources)
                        ))
                    )
                }
                is Result.Error -> response
            }
        }
}

/** A section per mode (in the order the modes first come), each followed by the flow of its lines. */
internal fun List<Line>.toModeSections(resources: Resources): List<DisruptionsStatesAdapterInterface> =
    groupBy { it.mode }.flatMap { (mode, lines) ->
        val modes = Modes.fromEnumNullable(mode)
        listOf(
            DisruptionsStatesSectionAdapterItem(modes?.getCapitalizedModeName(resources) ?: mode.orEmpty(), modes?.getDrawable()),
            DisruptionsStatesLinesFlowAdapterItem(lines)
        )
    }
