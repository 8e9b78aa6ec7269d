/*
 * Maps a parsed clustering entry to ClusterLevel.
 */
package com.calberio.repository.proximity.data.model

import com.calberio.core.data.network.toProximityType

internal fun ClusterLevelResponse.toClusterLevel(): ClusterLevel {

    // Null type throws here.
    val type = type!!


    val currentType = type.toProximityType(modes)
    return ClusterLevel(
        type = currentType,
        smallRange = small[0] to small[1],
        fullRange = full[0] to full[1]
    )

}
