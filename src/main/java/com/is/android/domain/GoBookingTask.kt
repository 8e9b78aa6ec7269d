/*
 * Books a ride-sharing ride for the action's brand when invoked. Each call starts a coroutine on
 * the main dispatcher taken from the dependency container and asks RequestNoTicketUseCase to book
 * with the brand id. It then shows a success alert or a failure alert whose buttons do nothing.
 */
package com.`is`.android.domain

import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.action.Action
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get

class GoBookingTask(private val sharing: Action.BookRideSharing,
                    private val fragment: NavigationFragment): () -> Unit {
    override fun invoke() {
        // Each call builds a fresh scope that is not tied to the fragment, so repeated invocations
        // run independently of each other.
        CoroutineScope(fragment.get<CoroutinesDispatcherProvider>().main).task {
            request {
                fragment.get<RequestNoTicketUseCase>().invoke(sharing.brandId)
            }
            success {
                // This is true only when a context is attached and isEurope is false. A null
                // context or a true flag shows no alert.
                if (fragment.context?.isEurope?.not() == true)
                    fragment.context?.showBookSuccessAlert()
            }
            error { throwable ->
                fragment.context?.showBookFailureAlert(throwable, GoBookingNoOpListener, GoBookingNoOpListener)
            }
        }
    }
}
