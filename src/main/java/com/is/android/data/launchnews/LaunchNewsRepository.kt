/*
 * Keeps launch news from the remote data source in memory and returns the first valid item. The
 * remote source is queried only while nothing is cached, and a failed load leaves the cache null
 * so that a later call tries again.
 */
package com.`is`.android.data.launchnews

import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews
import org.koin.core.KoinComponent
import org.koin.core.inject

class LaunchNewsRepository : KoinComponent {

    private val remoteDataSource: LaunchNewsRemoteDataSource by inject()

    /**
     * Null means no successful load yet; an empty list counts as loaded and is not fetched again.
     */
    var news: List<LaunchNews>? = null
        private set

    /**
     * Gives null when nothing is valid or loading failed.
     */
    suspend fun hasNewsImage(): String? = firstValidNews()?.picture

    suspend fun firstValidNews() : LaunchNews? {
        // Already loaded news are used as they are, without reloading
        val currentNews = news
        if (currentNews != null) {
            return LaunchNewsManager.getFirstValidNews(currentNews)
        }
        // A Result.Error gives null here.
        return (load() as? Result.Success)?.data?.let { LaunchNewsManager.getFirstValidNews(it) }
    }


    private suspend fun load(): Result<List<LaunchNews>> {
        // The side effects run first, and the same result is then returned unchanged.
        return remoteDataSource.loadNews().also {
            // Success fills the cache; Error is only logged as a warning.
            when(it) {
                is Result.Success -> setLaunchNews(it.data)
                is Result.Error -> Timber.w(it.exception.cause, it.exception.localizedMessage)

            }
        }
    }

    private fun setLaunchNews(news: List<LaunchNews>) {
        this.news = news
    }
}
