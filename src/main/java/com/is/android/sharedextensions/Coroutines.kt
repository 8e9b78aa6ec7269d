package com.`is`.android.sharedextensions

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.UseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("Use task instead")
fun <T> CoroutineScope.request(
    dispatcher: com.calberio.sdk.result.CoroutinesDispatcherProvider,
    useCase: UseCase,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> },
    resultBlock: (T) -> Unit
) {
    // Runs the use case on the IO dispatcher and hands its result over on the main dispatcher
    launch(dispatcher.io + exceptionHandler) {
        // The use case runs on the IO dispatcher; failures go to the exception handler, whose
        // default ignores them.
        val result = useCase.invoke()
        withContext(dispatcher.main) {
            // The result block always runs on the main dispatcher.
            @Suppress("UNCHECKED_CAST")
            resultBlock.invoke(result as T)
        }
    }
}
