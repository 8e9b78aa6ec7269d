package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

// Accepts only present resources that have finished loading
internal object NotLoadingResourceFilter : (
    Resource<List<IFavoritePlace<Any>>>?
) -> Boolean by {
    /**
     * Null and still-loading resources are both rejected; success and error states pass through.
     */
    it != null && it.status != Status.LOADING
}
