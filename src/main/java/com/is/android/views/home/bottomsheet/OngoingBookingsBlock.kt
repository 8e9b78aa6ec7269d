/*
 * Configures a coroutine result builder to fetch home booking items from the view model's bookings
 * use case and store them on the view model.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal class OngoingBookingsBlock(
    private val viewModel: HomeBottomSheetViewModel,
) : (CoroutineResultBuilder<List<HomeItem>>) -> Unit {
    override fun invoke(builder: CoroutineResultBuilder<List<HomeItem>>) {
        builder.request {
            viewModel.bookingsUseCase.getHomeItemBookings(true)
        }
        // Reached only after the request succeeds; no failure step is registered here.
        builder.success { bookings ->
            viewModel.setBookingsItems(bookings)
        }
    }
}
