/*
 * Pairs a proximity type with two integer ranges.
 */
package com.calberio.repository.proximity.data.model

import com.calberio.model.core.data.network.AppNetwork
import kotlin.math.min

data class ClusterLevel(
    val type: AppNetwork.Layouts.Proximity.Type,
    val smallRange: Pair<Int, Int>,
    val fullRange: Pair<Int, Int>
) {
    /**
     * Lower of both range starts: (5,9) and (3,12) give 3.
     */
    fun minZoomValue(): Int = min(smallRange.first, fullRange.first)
}
