/*
 * Registers task blocks and runs them inside one launched coroutine. Every task's deferred is
 * created first, and then they are either awaited together or awaited in order until one yields
 * false. The loading flag is set to true before the launch and posted false when the run ends.
 */
package com.calberio.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@CoroutineUseCaseBuilderMarker
class CoroutineMultipleResultBuilder : BaseCoroutineUseCaseBuilder {
    /**
     * Kept in registration order, which the sequential loop and the index passed to callException
     * both rely on.
     */
    private val requests: MutableList<CoroutineResultBuilder<*>> = mutableListOf()

    fun <T> task(block: CoroutineResultBuilder<T>.() -> Unit) {
        val request = CoroutineResultBuilder<T>().apply(block)
        requests.add(request)
    }

    /**
     * Needs at least one registered task, since first() throws on an empty list. When loading is
     * given, the caller must be on the main thread, because LiveData.value may only be set there.
     */
    internal fun build(
        scope: CoroutineScope,
        job: Job?,
        loading: MutableLiveData<Boolean>?,
        coroutineExceptionHandler: CoroutineExceptionHandler? = null,
        runTogether: Boolean
    ): Job {

        val rootJob = if (job != null) {
            job
        } else {
            Job()
        }

        loading?.value = true
        // Only the first task's requestContext is used for the launch. The default logging handler
        // is installed here, while coroutineExceptionHandler only reaches callException.
        return scope.launch(requests.first().requestContext + rootJob + exceptionHandler()) {
            val deferreds = requests.map { it.buildAsync(this, rootJob) }
            if (runTogether) {
                try {
                    deferreds.awaitAll()
                } catch (exception: Exception) {
                    loading?.postValue(false)
                    throw exception
                }
            } else {
                // Run the requests one after another, stopping as soon as one returns false
                for ((index, request) in deferreds.withIndex()) {
                    try {
                        if (!request.isCancelled) {
                            if (!request.await()) {
                                break
                            }
                        }
                    } catch (exception: Exception) {
                        // index lines up with requests because deferreds was mapped from that list
                        // in order.
                        requests[index].callException(scope, rootJob, exception, coroutineExceptionHandler)
                    }
                }
            }
            // In runTogether mode an exception from awaitAll skips this line, so loading is reset
            // before it is rethrown.
            loading?.postValue(false)
        }
    }
}
