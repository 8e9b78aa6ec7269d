/*
 * Joins sub-networks to the response-wide list of line disruptions. Each sub-network holds current
 * and future entries that point into that list by id. Filtering, counting and per-sub-network
 * grouping all work by matching those ids, and every call scans the lists again.
 */
package com.`is`.android.data.remote.response

import android.os.Parcelable
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.SubNetworkTimeSortedLinesDisruptionsRaw
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import kotlinx.android.parcel.Parcelize


/**
 * Contains a list of raw subnetworks
 */

@Parcelize
class SubNetworksLinesDisruptionsRawResponse(

    val disruptions: List<LinesDisruption> = emptyList(),
    val subNetworks: List<SubNetworkTimeSortedLinesDisruptionsRaw> = emptyList()

) : Parcelable {

    /**
     * The predicate tests the outer disruptions list, not each element. A sub-network only passes
     * the filter when that list has a match, so the result equals the size of the filtered list.
     */
    fun getSubNetworksWithDisruptionCount(current: Boolean): Int {
        return getSubNetworksWithDisruption(current).count { disruptions.isNotEmpty() }
    }

    fun getSubNetworksWithDisruption(current: Boolean): List<SubNetworkTimeSortedLinesDisruptionsRaw> {
        return subNetworks.filter { subNetwork ->

            val lineDisruptionsLevelSubNetwork = (
                    if (current)
                        subNetwork.disruptions.currents
                    else
                        subNetwork.disruptions.futures
                    )

            // A sub-network is kept when at least one of its chosen entries matches a disruption
            // by id whose level is neither empty nor "NONE". An empty entry list drops it.
            lineDisruptionsLevelSubNetwork.any { ldl ->

                disruptions.any {

                    it.id == ldl.id && it.level.isNotEmpty() && it.level != "NONE"
                }
            }
        }
    }

    fun getSubNetwork(subNetworkId: String): SubNetworkTimeSortedLinesDisruptionsRaw? {
        return subNetworks.firstOrNull {
            it.id == subNetworkId
        }
    }

    /**
     * For each entry in currents and then futures, every disruption with the same id is appended
     * in the sub-network's order. A repeated id adds its matches twice, and an id with no match
     * adds nothing.
     */
    fun getTimeSortedDisruptionsForSubNetwork(subNetwork: SubNetworkTimeSortedLinesDisruptionsRaw): TimeSortedLinesDisruptions {

        val filteredDisruptions = TimeSortedLinesDisruptions()

        filteredDisruptions.currentDisruptions = mutableListOf()
        subNetwork.disruptions.currents.forEach {

            filteredDisruptions.currentDisruptions.addAll(disruptions.filter { disruption -> it.id == disruption.id })

        }

        filteredDisruptions.futureDisruptions = mutableListOf()
        subNetwork.disruptions.futures.forEach {

            filteredDisruptions.futureDisruptions.addAll(disruptions.filter { disruption -> it.id == disruption.id })

        }

        return filteredDisruptions
    }
}
