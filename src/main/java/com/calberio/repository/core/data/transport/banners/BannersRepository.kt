/*
 * Builds a Store keyed by network id that fetches banners remotely and writes them into the local
 * source, which hides dismissed ids; dismiss goes straight to that local source.
 */
package com.calberio.repository.core.data.transport.banners

import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.Fetcher
import com.calberio.core.util.extensions.getOrElse
import com.calberio.core.util.extensions.map
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Banner
import com.calberio.webservice.core.data.toBanner

class BannersRepository(
    private val remote: RemoteBannerDataSource,
    private val local: LocalBannerDataSource
) {

    suspend fun dismiss(bannerId: String) {
        local.dismiss(bannerId)
    }

    /**
     * The reader returns the same flow for every key and the writer ignores the key, so all
     * network ids share one banner list.
     */
    val banners: Store<Int, List<Banner>> = StoreBuilder.from(
        fetcher = Fetcher.of { networkId: Int ->
            remote.getBanners(networkId)
                .map { response -> response.banners }
                .getOrElse { error ->
                    Timber.i("Could not acquire banners. (Reason: ${error.localizedMessage})")
                    // A failed request is logged and becomes an empty list, which the writer
                    // stores, clearing the current banners.
                    emptyList()
                }
                .map { bannerResponse -> bannerResponse.toBanner() }
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { local.activeBanners },
            writer = { _, items -> local.insert(items) },
            deleteAll = { local.clear() }
        )
    ).build()

}
