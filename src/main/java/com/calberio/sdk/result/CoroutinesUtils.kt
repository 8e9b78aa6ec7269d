/*
 * Runs a suspending use case on the IO dispatcher, then hands its success data or its error to the
 * matching callback on the main dispatcher.
 */
package com.calberio.sdk.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated(
    message = ""
)
fun <T : Any> CoroutineScope.launchUseCase(
    dispatcher: CoroutinesDispatcherProvider,
    useCase: suspend () -> Result<T>,
    success: (T) -> Unit = {},
    error: (Result.Error) -> Unit = {}
) {
    // The job is a child of the receiver scope, so cancelling that scope also drops the pending
    // callbacks.
    launch(dispatcher.io) {
        val result = useCase()
        when (result) {
            is Result.Success -> withContext(dispatcher.main) { success(result.data) }
            is Result.Error -> withContext(dispatcher.main) { error(result) }
        }
    }
}
