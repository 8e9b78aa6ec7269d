/*
 * Loads launch news once when the view model is created and exposes it as read-only LiveData. The
 * load runs on the computation dispatcher inside a scope tied to parentJob, and the result is
 * posted back on the main dispatcher.
 */
package com.`is`.android.views.launchnews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.domain.usecases.GetLaunchNewsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchNewsViewModel(private val getNews: GetLaunchNewsUseCase, private val dispatcherProvider: CoroutinesDispatcherProvider) : ViewModel() {

    /**
     * Parent of every coroutine started from scope, so cancelling it stops a load still in
     * progress.
     */
    private val parentJob = Job()

    private val scope = CoroutineScope(dispatcherProvider.main + parentJob)

    private val _singleNews = MutableLiveData<LaunchNews>()

    val singleNews: LiveData<LaunchNews> get() = _singleNews

    init {
        // Loading begins during construction, so observers do not need to request it.
        getLaunchNews()
    }

    override fun onCleared() {
        // Cancelling here keeps the load from outliving the view model and posting to a cleared
        // LiveData.
        parentJob.cancel()
        super.onCleared()
    }

    private fun getLaunchNews(): Job {
        return scope.launch(dispatcherProvider.computation) {
            val result = getNews()
            // A null result is dropped, so singleNews keeps whatever value it already had, or
            // none.
            if (result != null) {
                // LiveData.value may only be set on the main thread, so the assignment switches to
                // the main dispatcher.
                withContext(dispatcherProvider.main) {
                    _singleNews.value = result
                }
            }
        }
    }
}
