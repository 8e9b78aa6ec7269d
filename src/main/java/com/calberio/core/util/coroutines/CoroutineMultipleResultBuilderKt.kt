/*
 * Scope extensions that build either a collection of tasks or a single task and launch it, plus
 * the default handler that logs uncaught failures through Timber.
 */
package com.calberio.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import com.calberio.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Applies builder, then leaves all launching and loading handling to
 * CoroutineMultipleResultBuilder.build.
 */
@CoroutineUseCaseBuilderMarker
fun CoroutineScope.tasks(
    job: Job? = null,
    loading: MutableLiveData<Boolean>? = null,
    coroutineExceptionHandler: CoroutineExceptionHandler? = null,
    runTogether: Boolean,
    builder: CoroutineMultipleResultBuilder.() -> Unit
): Job {
    val builderResult = CoroutineMultipleResultBuilder().apply(builder)
    return builderResult.build(this, job, loading, coroutineExceptionHandler, runTogether)
}

@CoroutineUseCaseBuilderMarker
fun <T> CoroutineScope.task(
        job: Job? = null,
        loading: MutableLiveData<Boolean>? = null,
        coroutineExceptionHandler: CoroutineExceptionHandler = exceptionHandler(),
        builder: CoroutineResultBuilder<T>.() -> Unit
): Job {
    val builderResult = CoroutineResultBuilder<T>().apply(builder)
    // Without a job, a fresh Job becomes the parent, so cancelling this scope does not cancel the
    // task.
    val rootJob = job ?: Job()
    return launch(builderResult.requestContext + rootJob + coroutineExceptionHandler) {
        // Uses postValue because this runs on requestContext, which may not be the main thread.
        loading?.postValue(true)
        try {
            builderResult.buildAsync(this, rootJob).await()
        }
        catch (exception: Exception) {
            // The failure is handed to the task's own exception handling with the outer scope, and
            // loading is still posted false afterwards.
            builderResult.callException(this@task, rootJob, exception, coroutineExceptionHandler)
        }
        loading?.postValue(false)
    }
}

internal fun exceptionHandler() = CoroutineExceptionHandler { _, throwable ->
    Timber.w(throwable)
}
