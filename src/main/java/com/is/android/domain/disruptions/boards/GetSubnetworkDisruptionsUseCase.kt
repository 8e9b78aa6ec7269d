/*
 * Loads the whole sub-network disruptions response and picks one sub-network by id, pairing its
 * name with its time-sorted disruptions. An id absent from the response becomes an IOException
 * error, and a failed load is returned unchanged.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.sdk.result.Result
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import java.io.IOException

/** The name of a sub-network and its disruptions, current and to come. */
class GetSubnetworkDisruptionsUseCase(private val dataSource: BoardsRemoteDataSource) {

    suspend operator fun invoke(subNetworkId: String): Result<Pair<String, TimeSortedLinesDisruptions>> =
        when (val response = dataSource.loadBoardsSubnetworksDisruptions()) {
            is Result.Success -> response.data.getSubNetwork(subNetworkId)
                ?.let { Result.Success(it.name to response.data.getTimeSortedDisruptionsForSubNetwork(it)) }
                ?: Result.Error(IOException("No sub-network $subNetworkId"))
            is Result.Error -> response
        }
}
