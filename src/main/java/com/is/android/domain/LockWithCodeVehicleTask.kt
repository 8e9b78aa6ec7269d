/*
 * Fills in the request, success and error steps of a caller-supplied coroutine result builder to
 * lock a vehicle with a code. Unlike GoBookingTask, it launches nothing itself, so whether and
 * when the steps run is up to the caller. The request reads the last known position and posts the
 * lock with the code, that position and the action's brand id. The success alert can pop back to
 * root or go on to the bookings screen. Errors are mapped by code to a login prompt, a services
 * prompt or a generic failure alert.
 */
package com.`is`.android.domain

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.views.showLinkToServicesNeededAlert
import com.calberio.sdk.result.ErrorCodes
import com.calberio.core.util.views.showLoginNeededAlert
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.`is`.android.domain.usecases.PostLockVehicleWithCodeUseCase
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class LockWithCodeVehicleTask(
        private val webservice: Action.MaasLockWebservice,
        private val fragment: NavigationFragment,
        private val code: String
) : (CoroutineResultBuilder<Unit>) -> Unit {
    /**
     * Only configures the given builder. Running it and choosing its scope belong to the caller.
     */
    override fun invoke(builder: CoroutineResultBuilder<Unit>) {
        builder.apply {
            request {
                val fusedLocationClient = fragment.get<FusedLocationClient>()
                val latLng = fusedLocationClient.getLastKnownPositionWithinBounds()
                val lock = fragment.get<PostLockVehicleWithCodeUseCase>()
                // Passes the code from the constructor, the position read just above and the brand
                // of the webservice action.
                lock.invoke(code, latLng, webservice.brandId)
            }
            success {
                // Without an attached context no success alert appears at all.
                fragment.context?.let {

                    it.alert {
                        titleResource = R.string.maas_lock_successfull_title

                        messageResource = R.string.maas_lock_successfull_message

                        // Closing only returns to the root; it does not open the bookings screen.
                        negativeButton(R.string.book_successfull_close) {
                            fragment.findNavController().popBackToRootFragment()
                        }

                        positiveButton(R.string.book_successfull_action) {
                            // delay can only run inside a coroutine, so the click launches one on
                            // the main dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                // The controller is captured once, so the pop and the later
                                // navigation act on the same instance.
                                val navController = fragment.findNavController()
                                navController.popBackToRootFragment()
                                // short pause after returning to the root before opening the bookings screen
                                delay(100)
                                // The destination is a class-name string, so the compiler does not
                                // check it.
                                navController.navigateToFeatureFragment("com.calberio.maas.ui.bookings.BookingsFragment")
                            }
                        }
                    }.show()
                }
            }
            error { throwable ->
                val httpStatus = throwable.code
                // Routes on throwable.code. For example, USER_NOT_LOGGED leads to a login prompt
                // whose action opens the authentication flow.
                when (httpStatus) {
                    ErrorCodes.USER_NOT_LOGGED -> {
                        fragment.showLoginNeededAlert(OpenAuthenticationFlow(fragment))
                    }
                    // Both codes share the same prompt, whose action opens the services feature.
                    ErrorCodes.USER_NOT_AUTHORIZED, ErrorCodes.USER_NOT_LINKED_TO_SERVICE -> {
                        fragment.showLinkToServicesNeededAlert(OpenServicesFeature(fragment))

                    }
                    else -> {
                        // Unlike the success path, this uses the activity, so a null activity
                        // shows no failure alert.
                        fragment.activity?.let {
                            it.alert {
                                titleResource = R.string.maas_lock_failure_title

                                // Shows the throwable's localized text instead of a fixed message.
                                // The close handler below is empty.
                                message = throwable.localizedMessage

                                negativeButton(R.string.book_successfull_close) {
                                }
                            }.show()
                        } }
                }
            }
        }
    }
}
