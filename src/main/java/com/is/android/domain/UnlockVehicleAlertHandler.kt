/*
 * Shows the booking-success dialog after an unlock, using the fragment held by the unlock block.
 * Closing pops back to the root fragment. The action button also pops to root and then opens the
 * bookings feature.
 */
package com.`is`.android.domain

import com.calberio.core.util.navigateToFeatureFragment
import com.`is`.android.R
import com.`is`.android.sharedextensions.alert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UnlockVehicleAlertHandler(private val block: UnlockVehicleBlock) : suspend (Unit) -> Unit {

    override suspend fun invoke(ignored: Unit) {
        val fragment = block.fragment

        fragment.activity?.alert {
            setTitleResource(R.string.book_successfull_title)
            setMessageResource(R.string.book_successfull_message)
            negativeButton(R.string.book_successfull_close) {
                fragment.findNavController().popBackToRootFragment()
            }
            positiveButton(R.string.book_successfull_action) {
                // The click handler is not a suspend context, so a main-thread scope is launched
                // here to allow the delay.
                CoroutineScope(Dispatchers.Main).launch {
                    val navController = fragment.findNavController()
                    navController.popBackToRootFragment()
                    // short pause between popping back and opening the bookings feature
                    delay(100L)
                    navController.navigateToFeatureFragment("com.calberio.maas.ui.bookings.BookingsFragment")
                }
            }
        }?.show()
    }
}
