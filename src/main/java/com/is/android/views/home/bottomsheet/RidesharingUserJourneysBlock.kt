/*
 * Configures a coroutine result builder to load active-week items from the view model's active
 * week use case and store them on the view model once the request succeeds.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

class RidesharingUserJourneysBlock(private val viewModel: HomeBottomSheetViewModel) : (CoroutineResultBuilder<List<HomeItem.ActiveWeek>>) -> Unit {
    override fun invoke(builder: CoroutineResultBuilder<List<HomeItem.ActiveWeek>>) {
        builder.request {
            viewModel.activeWeekUseCase.invoke()
        }
        builder.success { activeTripsResponse ->
            viewModel.setActiveTripsItems(activeTripsResponse)
        }
    }
}
