/*
 * Builds the current and future boards from one call that fetches lines and disruptions on the IO
 * dispatcher, then passes both to FavoriteLinesFirst. A line lands on a board when its id is among
 * the ids named by disruptions with the matching isCurrent flag. An error from the data source is
 * returned unchanged.
 */
package com.`is`.android.domain.disruptions.boards

import android.content.res.Resources
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Result
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import kotlinx.coroutines.withContext

/**
 * The board by line: every line (or, with disruptionsOnly 1, only the disrupted ones) by mode;
 * the board to come holds the lines that a future disruption touches. The user's favourite lines
 * come first.
 */
class BoardsLinesUseCase(
    private val dataSource: BoardsRemoteDataSource,
    private val resources: Resources,
    private val favoriteLinesFirst: FavoriteLinesFirst
) {

    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider, disruptionsOnly: Int): Result<BoardsDisruptions> =
        withContext(dispatcher.io) {
            when (val response = dataSource.loadBoardsLinesDisruptions(disruptionsOnly)) {
                is Result.Success -> {
                    val lines = response.data.lines.orEmpty()
                    val disruptions = response.data.disruptions.orEmpty()
                    // Gathers into a set the ids of all lines named by disruptions whose isCurrent
                    // equals current; for example, a current disruption naming lines A and B gives
                    // {A, B}.
                    fun touched(current: Boolean) = disruptions.filter { it.isCurrent == current }
                        .flatMap { d -> d.lines.orEmpty().map { it.id } }.toSet()
                    val currentIds = touched(true)
                    val futureIds = touched(false)
                    // Any disruptionsOnly other than 1 keeps every line on the current board,
                    // disrupted or not, while the future board is always filtered.
                    Result.Success(
                        favoriteLinesFirst(BoardsDisruptions(
                            currents = (if (disruptionsOnly == 1) lines.filter { it.id in currentIds } else lines).toModeSections(resources),
                            futures = lines.filter { it.id in futureIds }.toModeSections(resources)
                        ))
                    )
                }
                is Result.Error -> response
            }
        }
}
