package com.`is`.android.domain

import android.content.DialogInterface
import com.calberio.core.util.views.showLinkToServicesNeededAlert
import com.calberio.core.util.views.showLoginNeededAlert
import com.calberio.sdk.result.ErrorCodes
import com.calberio.sdk.result.Result
import com.`is`.android.sharedextensions.AlertBuilder
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Answers a failed MaaS call: 401 asks the user to log in, 403 and 470 to link the operator's
 * services, any other failure shows the alert that failureAlert fills.
 */
internal fun Result.Error.processMaasError(fragment: NavigationFragment, failureAlert: AlertBuilder<DialogInterface>.() -> Unit) {
    when (code) {
        ErrorCodes.USER_NOT_LOGGED -> fragment.showLoginNeededAlert(OpenAuthenticationFlow(fragment))
        ErrorCodes.USER_NOT_AUTHORIZED, ErrorCodes.USER_NOT_LINKED_TO_SERVICE -> fragment.showLinkToServicesNeededAlert(OpenServicesFeature(fragment))
        else -> fragment.context?.alert(failureAlert)?.show()
    }
}
