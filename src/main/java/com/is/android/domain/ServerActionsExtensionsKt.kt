/*
 * Shows a confirmation alert after a vehicle return. Both buttons pop navigation back to the root
 * fragment, and the positive button then opens the bookings feature screen. If the fragment has no
 * context, no alert is built or shown.
 */
package com.`is`.android.domain

import com.calberio.core.util.navigateToFeatureFragment
import com.`is`.android.R
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  Confirmation dialog shown once a vehicle has been returned
 */
internal fun showReturnSuccessAlert(fragment: NavigationFragment) {
    fragment.context?.alert {
        titleResource = R.string.maas_return_successfull_title
        messageResource = R.string.maas_return_successfull_message
        negativeButton(R.string.book_successfull_close) {
            fragment.findNavController().popBackToRootFragment()
        }
        positiveButton(R.string.book_successfull_action) {
            // A coroutine is needed because delay suspends. Dispatchers.Main keeps the navigation
            // calls on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                    val navController = fragment.findNavController()

                    navController.popBackToRootFragment()
                    // Waits 100 ms after popping to the root, so that bookings is pushed as a
                    // separate, later step.
                    delay(100)

                navController.navigateToFeatureFragment("com.calberio.maas.ui.bookings.BookingsFragment")
            }
        }
    }?.show()
}
