package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status

/**
 * Matches a finished (non-loading) favorite destination removal result.
 */
internal
object RemoveFavoriteDestinationFilter : (Resource<Void>?) -> Boolean {
    override
    /**
     * Null counts as not finished, so only a non-null result that is not LOADING matches.
     */
    fun invoke(resourceVoid: Resource<Void>?): Boolean =
        resourceVoid != null && resourceVoid.status != Status.LOADING
}
