package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status

/**
 * Matches a finished (non-loading) favorite schedule removal result.
 */
internal
object RemoveFavoriteScheduleFilter : (Resource<Void>?) -> Boolean {
    override
    /**
     * Same rule as RemoveFavoriteDestinationFilter: null and LOADING do not match.
     */
    fun invoke(resourceVoid: Resource<Void>?): Boolean =
        resourceVoid != null && resourceVoid.status != Status.LOADING
}
