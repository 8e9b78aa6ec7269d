/*
 * Posts a vehicle return identified by a code and wires the success and error handling onto the
 * same result builder. The request resolves a location client and the return use case through Koin
 * from the fragment. It sends the code, the last known position and the webservice brand id.
 * Errors are sorted by code into a login prompt, a service-linking prompt or a generic failure
 * alert.
 */
package com.`is`.android.domain

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.views.showLinkToServicesNeededAlert
import com.calberio.core.util.views.showLoginNeededAlert
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.ErrorCodes
import com.`is`.android.R
import com.`is`.android.domain.usecases.PostReturnVehicleWithCodeUseCase
import com.`is`.android.sharedextensions.alert
import com.ncapdevi.fragnav.NavigationFragment
import java.net.HttpURLConnection
import org.koin.android.ext.android.get

internal class ReturnWithCodeVehicleBlock(
    private val webservice: Action.MaasReturnWebservice,
    internal val fragment: NavigationFragment,
    private val code: String,
) : (CoroutineResultBuilder<Unit>) -> Unit {

    override fun invoke(builder: CoroutineResultBuilder<Unit>) {
        builder.request {
            val fusedLocationClient: FusedLocationClient = fragment.get()
            // The position comes from the last known location, filtered to be within bounds.
            val coordinateVO = fusedLocationClient.getLastKnownPositionWithinBounds()
            val postReturnVehicleWithCodeUseCase: PostReturnVehicleWithCodeUseCase = fragment.get()
            postReturnVehicleWithCodeUseCase(code, coordinateVO, webservice.brandId)
        }

        // The success handler receives this whole block, so it can reach the fragment and
        // webservice.
        builder.success(block = ReturnWithCodeVehicleSuccess(this))

        builder.error {
            // For example, 401 asks the user to log in, while 403 and the not-linked code both
            // lead to the linking prompt. Anything else, such as 500, shows the error's localized
            // message.
            when (it.code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> fragment.showLoginNeededAlert(OpenAuthenticationFlow(fragment))
                HttpURLConnection.HTTP_FORBIDDEN, ErrorCodes.USER_NOT_LINKED_TO_SERVICE -> fragment.showLinkToServicesNeededAlert(OpenServicesFeature(fragment))
                else -> fragment.activity?.alert {
                    setTitleResource(R.string.maas_return_failure_title)
                    message = it.localizedMessage
                    negativeButton(R.string.book_successfull_close, EmptyDialogClickListener)
                }?.show()
            }
        }
    }
}
