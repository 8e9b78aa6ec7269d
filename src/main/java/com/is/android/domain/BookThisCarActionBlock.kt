/*
 * Books a car and reports the outcome by filling a coroutine result builder with three blocks. The
 * request block gets PostBookingUseCase from the fragment's Koin container and posts the car's
 * vehicle, station and brand ids with the call context. On success an alert offers to go back to
 * the root screen or open the bookings screen. On error the failure goes through processMaasError,
 * with a fallback alert.
 */
package com.`is`.android.domain

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.`is`.android.domain.usecases.PostBookingUseCase
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

internal class BookThisCarActionBlock(
    private val car: Action.BookThisCar,
    private val fragment: NavigationFragment,
    private val callContext: String
) : (CoroutineResultBuilder<Unit>) -> Unit {
    override fun invoke(resultBuilder: CoroutineResultBuilder<Unit>) {
        resultBuilder.request {
            fragment.getKoin().get<PostBookingUseCase>().invoke(car.vehicleId, car.stationId, car.brandId, callContext)
        }
        resultBuilder.success { _: Unit ->
            val safeContext = fragment.context ?: return@success
            safeContext.alert {
                titleResource = R.string.book_successfull_title
                messageResource = R.string.book_successfull_message
                negativeButton(R.string.book_successfull_close) {
                    fragment.findNavController().popBackToRootFragment()
                }
                positiveButton(R.string.book_successfull_action) {
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.findNavController().run {
                            // Popping to root first puts the bookings screen on top of the root
                            // instead of on top of the booking flow.
                            popBackToRootFragment()
                            navigateToFeatureFragment("com.calberio.maas.ui.bookings.BookingsFragment")
                        }
                    }
                }
            }?.show()
        }
        resultBuilder.error { error ->
            // 401 asks for login, 403/470 for linked services, anything else shows the failure alert
            error.processMaasError(fragment) {
                titleResource = R.string.book_failure_title
                // The alert text comes from the error's own localized message.
                message = error.localizedMessage
                negativeButton(R.string.book_successfull_close) { }
            }
        }
    }
}
