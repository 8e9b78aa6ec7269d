/*
 * Keeps the current banners in an in-memory state flow and stores dismissed ids in the database.
 * Insert drops any banner whose id was dismissed. Dismiss records the id and removes it from the
 * current list.
 */
package com.calberio.repository.core.data.transport.banners

import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.data.transport.TransportDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class LocalBannerDataSource(
    private val database: TransportDatabase
) {

    suspend fun insert(items: List<Banner>) = withContext(Dispatchers.IO) {
        val ignored = database.ignoredBannersDao().getIgnored()
        banners.value = items.filterNot { ignored.contains(it.id) }
    }

    fun clear() {
        banners.value = emptyList()
    }

    suspend fun dismiss(bannerId: String) = withContext(Dispatchers.IO) {
        database.ignoredBannersDao().insert(IgnoredBanner(bannerId))
        // Filtering here updates collectors at once, with no refetch.
        banners.value = banners.value.filter { it.id != bannerId }
    }

    private val banners: MutableStateFlow<List<Banner>> = MutableStateFlow(emptyList())
    val activeBanners: Flow<List<Banner>> = banners
}
