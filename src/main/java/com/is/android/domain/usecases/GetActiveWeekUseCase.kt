/*
 * Base active-week lookup that always returns an error result; subclasses override it to supply
 * home items.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

open class GetActiveWeekUseCase {
    open suspend operator fun invoke(): Result<List<HomeItem.ActiveWeek>> = Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
}
