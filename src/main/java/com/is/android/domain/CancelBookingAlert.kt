/*
 * Shows a confirmation dialog for cancelling a booking and runs the cancellation once the user
 * confirms. On confirm, it runs the cancel use case in a coroutine on the main dispatcher, with
 * the loader passed as the task's loading flag. On success it pops the fragment's navigation back
 * to its root and shows a success alert. On failure it picks a dialog by error code. Dependencies
 * are taken from the fragment's Koin container when the button is tapped, not when the dialog is
 * built.
 */
package com.`is`.android.domain

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.views.showLinkToServicesNeededAlert
import com.calberio.core.util.views.showLoginNeededAlert
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.ErrorCodes
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.R
import com.`is`.android.domain.usecases.CancelBookingUseCase
import com.`is`.android.sharedextensions.AlertBuilder
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoin

/**
 * Instances are used as the configuration lambda for an alert builder: invoking one fills in the
 * title, message and both buttons.
 */
internal class CancelBookingAlert(private val booking: Action.CancelBooking, private val fragment: NavigationFragment, private val loader: MutableLiveData<Boolean>) : (AlertBuilder<DialogInterface>) -> Unit {

    override fun invoke(alert: AlertBuilder<DialogInterface>) = with(alert) {
        setTitleResource(R.string.book_cancel_title)
        setMessageResource(R.string.book_cancel_message)
        negativeButton(R.string.book_cancel_back, CancelBookingDismissListener)
        positiveButton(R.string.book_cancel_action) {
            CoroutineScope(fragment.getKoin().get<CoroutinesDispatcherProvider>().main).task(loading = loader) {
                request { fragment.getKoin().get<CancelBookingUseCase>().invoke(booking.bookingId, booking.brandId) }
                success {
                    val nav = fragment.findNavController()
                    nav.popBackToRootFragment()
                    // If the fragment is no longer attached, context is null and the success alert
                    // is skipped, but the navigation pop has already happened.
                    fragment.context?.alert(null, CancelBookingSuccessAlert)?.show()
                }

                error { error ->
                    // 401: login needed, 403/470: linked services needed, otherwise a plain error dialog
                    val errorAlert: AlertBuilder<DialogInterface>? = when (error.code) {
                        ErrorCodes.USER_NOT_LOGGED -> {
                            fragment.showLoginNeededAlert(OpenAuthenticationFlow(fragment))
                            // Returns null because the helper shows its own dialog, so nothing is
                            // left for the show call below.
                            null
                        }
                        ErrorCodes.USER_NOT_AUTHORIZED, ErrorCodes.USER_NOT_LINKED_TO_SERVICE -> {
                            fragment.showLinkToServicesNeededAlert(OpenServicesFeature(fragment))
                            null
                        }
                        else -> with(fragment) {
                            alert {
                                setTitleResource(R.string.error)
                                setMessage(error.localizedMessage)
                                negativeButton(R.string.book_successfull_close) {}
                            }
                        }
                    }

                    // Only the generic error branch yields a builder, so only that case is shown
                    // here.
                    errorAlert?.show()
                }
            }
        }

        // Makes the with block evaluate to Unit, matching the function type, instead of to the
        // result of positiveButton.
        Unit
    }
}
