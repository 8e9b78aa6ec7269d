package com.`is`.android.domain.disruptions.boards

import android.content.res.Resources
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.dao.FavoriteLineDao
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem

/**
 * Puts the user's favourite lines first on a board: a section of them, each with its disruptions
 * now (on the current board) or to come (on the future one). Without favourite lines, or when
 * their disruptions can't be had, the board stays as it is.
 */
class FavoriteLinesFirst(
    private val dataSource: BoardsRemoteDataSource,
    private val favoriteLines: FavoriteLineDao,
    private val resources: Resources
) {

    suspend operator fun invoke(board: BoardsDisruptions): BoardsDisruptions {
        val lines = favoriteLines.fetchAll().map { FavoritesFactory.favoriteLineToLine(it) }
        if (lines.isEmpty()) return board
        val response = dataSource.loadFavoritesLinesDisruptions(lines.joinToString("|") { it.id }) as? Result.Success ?: return board
        fun section(current: Boolean) = listOf(DisruptionsStatesSectionAdapterItem(resources.getString(R.string.home_bottom_sheet_header_favorite_lines))) +
            lines.map { line ->
                val disruptions = response.data.disruptions.firstOrNull { it.line?.id == line.id }?.getDisruptions(current).orEmpty()
                DisruptionsStatesFavLineDisruptionsAdapterItem(line, disruptions.toMutableList(), false, current)
            }
        return BoardsDisruptions(section(true) + board.currents, section(false) + board.futures)
    }
}
