/*
 * Turns a failed unlock-with-code result into an alert: a login prompt when the user is not logged
 * in, a link-to-services prompt when not authorized or not linked, and otherwise a failure dialog
 * showing the error's localized message.
 */
package com.`is`.android.domain

import com.calberio.sdk.result.ErrorCodes
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.sharedextensions.alert
import com.calberio.core.util.views.showLinkToServicesNeededAlert
import com.calberio.core.util.views.showLoginNeededAlert
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The class is typed as a suspend function so it fits a suspend error callback, although its body
 * calls no suspend functions.
 */
internal class UnlockWithCodeVehicleError(private val fragment: NavigationFragment) : suspend (Result.Error) -> Unit {

    override suspend fun invoke(error: Result.Error) {
        when (error.code) {
            ErrorCodes.USER_NOT_LOGGED -> showLoginNeededAlert(fragment, OpenAuthenticationFlow(fragment))
            ErrorCodes.USER_NOT_AUTHORIZED, ErrorCodes.USER_NOT_LINKED_TO_SERVICE -> showLinkToServicesNeededAlert(fragment, OpenServicesFeature(fragment))
            else -> {
                // With no attached activity, nothing is built or shown.
                fragment.activity?.alert(null) {
                    titleResource = R.string.maas_unlock_failure_title
                    message = error.localizedMessage
                    // The close button's action is empty.
                    negativeButton(R.string.book_successfull_close) {}
                }?.show()
            }
        }
    }
}
