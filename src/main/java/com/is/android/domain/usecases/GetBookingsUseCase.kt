/*
 * Builds home-screen booking rows from the active bookings, keeping either ongoing or confirmed
 * ones under a matching header. getActiveBookings supplies the data and, in this base class,
 * always fails, so subclasses must override it for any rows to appear. Each booking is paired with
 * the network operator whose id matches its brand, then converted by toHomeBookingItem; bookings
 * that fail either step are logged and skipped.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.log.Timber
import com.calberio.model.core.data.booking.Booking
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import java.io.IOException

open class GetBookingsUseCase(private val appNetworkManager: AppNetworkManager) {

    /**
     * Read from the network manager on every access, so each converted booking sees the current
     * operator list.
     */
    private val operators: List<AppNetwork.Operator>
        get() = appNetworkManager.network.operators

    suspend fun getHomeItemBookings(ongoing: Boolean = true): Result<List<HomeItem>> {
        when (val response = getActiveBookings()) {
            is Result.Success -> {
                // A null or empty booking list becomes an error, whereas bookings that match
                // neither case below give a success with an empty list.
                if (response.data.isNullOrEmpty()) {
                    return Result.Error(IOException("No bookings were found"))
                }
                val list = mutableListOf<HomeItem>()
                // Status is compared as a string against enum names; groupBy keeps the order of
                // the descending sort. Only one status is kept per call (ONGOING when ongoing is
                // true, CONFIRMED otherwise), so the result has at most one header, followed by
                // its bookings in ascending start date.
                response.data.sortedByDescending { it.status }
                        .groupBy { booking -> booking.status }
                        .forEach { (status, bookings) ->
                            if (status == HomeItem.BookingItem.Status.ONGOING.name && ongoing) {
                                list.add(HomeItem.OngoingTripsItemHeader(R.string.home_booking_ongoing_title))
                                list.addAll(convertToHomeItem(bookings = bookings).sortedBy { bookingItem -> bookingItem.startDate })
                            } else if (status == HomeItem.BookingItem.Status.CONFIRMED.name && !ongoing) {
                                list.add(HomeItem.IncomingTripsItemHeader(R.string.home_booking_incoming_title))
                                list.addAll(convertToHomeItem(bookings = bookings).sortedBy { bookingItem -> bookingItem.startDate })
                            }
                        }

                return Result.Success(list)
            }
            is Result.Error -> return response
        }
    }

    private fun convertToHomeItem(bookings: List<Booking>): List<HomeItem.BookingItem> {
        val items = mutableListOf<HomeItem.BookingItem>()
        bookings.forEach { booking ->
            val item: HomeItem.BookingItem? = try {
                // Brand ids match operator ids case-insensitively. With no match, !! throws, and
                // the catch below logs the booking and skips it.
                val operator: AppNetwork.Operator = operators.firstOrNull { operator -> operator.id.equals(booking.brandId, ignoreCase = true) }!!
                booking.toHomeBookingItem(operator)
            } catch (e: Exception) {
                Timber.w(e)
                // Any failure in conversion, including an unknown status string, turns into null,
                // so one bad booking never fails the whole list.
                null
            }
            item?.let { items.add(it) }
        }
        return items
    }

    open suspend fun getActiveBookings(): Result<List<Booking>> = Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
}
