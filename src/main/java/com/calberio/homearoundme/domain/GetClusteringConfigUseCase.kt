/*
 * Returns the cluster levels from the repository's getClusteringConfig, not the cached lookup used
 * when building map items.
 */
package com.calberio.homearoundme.domain

import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ClusterLevel

class GetClusteringConfigUseCase(
    private val repository: ProximityRepository,
) {
    operator fun invoke(): List<ClusterLevel> = repository.getClusteringConfig()
}
