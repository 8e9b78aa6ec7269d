/*
 * Shows the success dialog after a vehicle is unlocked with a code. Close pops navigation back to
 * the root fragment. The action button pops to root and then opens the bookings feature screen.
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

internal class UnlockWithCodeVehicleSuccess(private val fragment: NavigationFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(ignored: Unit) {
        fragment.activity?.alert(null) {
            titleResource = R.string.maas_unlock_successfull_title
            messageResource = R.string.maas_unlock_successfull_message
            negativeButton(R.string.book_successfull_close) {
                fragment.findNavController().popBackToRootFragment()
            }
            positiveButton(R.string.book_successfull_action) {
                // The button callback is not a suspend context, so a new main-dispatcher scope is
                // launched to allow the delay call.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.findNavController().let {
                        it.popBackToRootFragment()
                        // A 100 ms pause separates popping to root from opening bookings, so the
                        // two navigation calls are not issued back to back.
                        delay(100L)
                        // The target is named by a fully qualified class string, so renaming that
                        // class is not caught at compile time.
                        it.navigateToFeatureFragment("com.calberio.maas.ui.bookings.BookingsFragment")
                    }
                }
            }
        }?.show()
    }
}
