/*
 * Builds both boards from a single sub-network disruptions response, read on the IO dispatcher, by
 * running the same conversion once with current true and once with false. The result then goes
 * through FavoriteLinesFirst, and an error is returned as it came.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Result
import com.`is`.android.data.disruptions.boards.BoardsDisruptions
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.data.remote.response.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem
import kotlinx.coroutines.withContext

/**
 * The board by sub-network: each disrupted sub-network with the number of its lines hit, then a row
 * per disruption (a tap opens the sub-network's disruptions), after the user's favourite lines.
 */
class BoardsSubnetworksUseCase(private val dataSource: BoardsRemoteDataSource, private val favoriteLinesFirst: FavoriteLinesFirst) {

    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider): Result<BoardsDisruptions> =
        withContext(dispatcher.io) {
            when (val response = dataSource.loadBoardsSubnetworksDisruptions()) {
                is Result.Success -> Result.Success(
                    favoriteLinesFirst(BoardsDisruptions(currents = response.data.toItems(true), futures = response.data.toItems(false)))
                )
                is Result.Error -> response
            }
        }

    /**
     * For each sub-network with disruptions of the asked kind, gives a section header and then one
     * row per disruption, keeping only the first disruption for each id.
     */
    private fun SubNetworksLinesDisruptionsRawResponse.toItems(current: Boolean): List<DisruptionsStatesAdapterInterface> =
        getSubNetworksWithDisruption(current).flatMap { subNetwork ->
            val disruptions = getTimeSortedDisruptionsForSubNetwork(subNetwork).getDisruptions(current).distinctBy { it.id }
            val lineIds = subNetwork.lines.map { it.id }.toSet()
            // Counts distinct lines, not disruptions, and only those that belong to this
            // sub-network. For example, two disruptions on line A plus one on a line outside the
            // sub-network give a count of 1.
            val hitLines = disruptions.flatMap { d -> d.lines.orEmpty().map { it.id } }.filter { it in lineIds }.toSet()
            listOf(DisruptionsStatesSubNetworkSectionAdapterItem(subNetwork.name, hitLines.size)) +
                disruptions.map { DisruptionsStatesSubNetworkDisruptionAdapterItem(subNetwork.id, it.title.orEmpty(), it.level) }
        }
}
