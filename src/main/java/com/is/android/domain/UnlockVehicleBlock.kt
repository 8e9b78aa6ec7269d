/*
 * Builds the unlock-vehicle request flow for a coroutine result builder. The unlock use case runs
 * with the vehicle and brand ids from the given MaaS usage webservice action. Success handling is
 * handed to UnlockVehicleAlertHandler. Each failure is turned into an alert on the fragment: a
 * login prompt, a link-to-services prompt, or a generic failure dialog.
 */
package com.`is`.android.domain

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.core.util.views.showLinkToServicesNeededAlert
import com.calberio.core.util.views.showLoginNeededAlert
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.ErrorCodes
import com.`is`.android.R
import com.`is`.android.domain.usecases.PostUnlockVehicleUseCase
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.android.ext.android.getKoin

/**
 * Calling an instance only registers the request, success and error blocks on the builder it
 * receives.
 */
internal class UnlockVehicleBlock(
    private val webservice: Action.MaasUsageWebservice,
    internal val fragment: NavigationFragment
) : (CoroutineResultBuilder<Unit>) -> Unit {

    override fun invoke(builder: CoroutineResultBuilder<Unit>) {
        with(builder) {
            request {
                // The use case is fetched from the fragment's Koin container each time the request
                // block runs, not kept in a field.
                fragment.getKoin().get<PostUnlockVehicleUseCase>().invoke(
                    vehicleId = webservice.vehicleId,
                    brandId = webservice.brandId
                )
            }

            // The handler is given this whole block rather than just the fragment.
            success(block = UnlockVehicleAlertHandler(this@UnlockVehicleBlock))

            error { error ->
                when (error.code) {
                    ErrorCodes.USER_NOT_LOGGED -> showLoginNeededAlert(fragment, OpenAuthenticationFlow(fragment))
                    // Both codes lead to the same services prompt; any other code falls through to
                    // the generic failure dialog.
                    ErrorCodes.USER_NOT_AUTHORIZED, ErrorCodes.USER_NOT_LINKED_TO_SERVICE -> showLinkToServicesNeededAlert(fragment, OpenServicesFeature(fragment))
                    else -> {
                        // If the fragment has no activity, the safe calls skip building and
                        // showing the dialog.
                        fragment.activity?.alert(null) {
                            titleResource = R.string.maas_unlock_failure_title
                            message = error.localizedMessage
                            negativeButton(R.string.book_successfull_close) {}
                        }?.show()
                    }
                }
            }
        }
    }
}
