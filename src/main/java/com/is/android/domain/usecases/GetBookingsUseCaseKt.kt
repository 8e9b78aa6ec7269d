/*
 * Converts a Booking into a home-screen booking row tied to the given operator brand.
 */
@file:JvmName("GetBookingsUseCaseKt")

package com.`is`.android.domain.usecases

import com.calberio.core.data.transport.getModeName
import com.calberio.model.core.data.booking.Booking
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

fun Booking.toHomeBookingItem(brand: AppNetwork.Operator): HomeItem.BookingItem = HomeItem.BookingItem(
    brand = brand,
    startDate = startDate,
    endDate = endDate,
    id = id,
    vehicle = vehicle.name.orEmpty(),
    status = HomeItem.BookingItem.Status.valueOf(status),
    mode = Modes.fromEnum(mode).getModeName() ?: R.string.mode_walk
)
