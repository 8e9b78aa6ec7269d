/*
 * Gathers a request block and success and error callbacks, each with its own dispatcher, then runs
 * them as one lazily started Deferred. The request runs on requestContext under the given Job, and
 * the Result it returns picks which callback runs, on that callback's dispatcher. Callbacks
 * default to no-ops. The request dispatcher defaults to io and the callback dispatchers to main.
 * request must be called before the Deferred starts. callException sends a failure to an optional
 * handler and to the error callback.
 */
package com.calberio.core.util.coroutines

import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Result
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.get

@CoroutineUseCaseBuilderMarker
class CoroutineResultBuilder<T> internal constructor() : BaseCoroutineUseCaseBuilder, KoinComponent {

    /**
     * Declared before the other fields because their initializers read IO and MAIN, which go
     * through this provider.
     */
    internal val dispatcher = get<CoroutinesDispatcherProvider>()
    /**
     * Reading this before request has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var requestBlock: suspend () -> Result<T>
    internal var requestContext = IO
    private var successContext = MAIN
    private var successBlock: suspend (T) -> Unit = { }
    private var errorContext = MAIN
    private var errorBlock: suspend (Result.Error) -> Unit = { }

    val IO
        get() = dispatcher.io

    val MAIN
        get() = dispatcher.main

    val COMPUTATION
        get() = dispatcher.computation

    fun request(
        context: CoroutineDispatcher = IO,
        block: suspend () -> Result<T>
    ) {
        requestContext = context
        requestBlock = block
    }

    fun success(
        context: CoroutineDispatcher = MAIN,
        block: suspend (T) -> Unit
    ) {
        successContext = context
        successBlock = block
    }

    fun error(
        context: CoroutineDispatcher = MAIN,
        block: suspend (Result.Error) -> Unit
    ) {
        errorContext = context
        errorBlock = block
    }

    // Resolves to false when the success or error callback throws.
    internal fun buildAsync(scope: CoroutineScope, job: Job): Deferred<Boolean> =
        scope.async(
            context = job + requestContext,
            start = CoroutineStart.LAZY
        ) {
            // Only exceptions thrown by the callbacks become false. An exception thrown by
            // requestBlock fails the Deferred itself.
            when (val request = requestBlock()) {
                is Result.Success -> withContext(successContext) {
                    try {
                        successBlock(request.data)
                        true
                    } catch (e: Throwable) {
                        Timber.d(e)
                        false
                    }
                }
                is Result.Error -> withContext(errorContext) {
                    try {
                        errorBlock(request)
                        true
                    } catch (e: Throwable) {
                        Timber.d(e)
                        false
                    }
                }
            }
        }

    internal suspend fun callException(
        scope: CoroutineScope,
        context: CoroutineContext,
        throwable: Throwable,
        coroutineExceptionHandler: CoroutineExceptionHandler? = null
    ) {
        // The handler sees every throwable, cancellations included, but the error callback below
        // skips them.
        coroutineExceptionHandler?.handleException(context, throwable)
        // Launched rather than awaited, so callException returns before the error callback has
        // run.
        scope.launch(errorContext) {
            if (throwable !is CancellationException) {
                Timber.d(throwable)
                errorBlock(Result.Error(throwable))
            }
        }
    }
}
