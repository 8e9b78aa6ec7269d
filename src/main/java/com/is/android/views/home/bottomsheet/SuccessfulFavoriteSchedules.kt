/*
 * A reusable predicate that is true only when the resource is non-null, holds non-null data and
 * has SUCCESS status.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

internal object SuccessfulFavoriteSchedules :
    (Resource<List<IFavoriteSchedule<Any>>>?) -> Boolean {
    override fun invoke(
        favoriteSchedulesState: Resource<List<IFavoriteSchedule<Any>>>?
    ): Boolean {
        // A null state yields false before status is read.
        return favoriteSchedulesState?.data != null &&
            favoriteSchedulesState.status == Status.SUCCESS
    }
}
