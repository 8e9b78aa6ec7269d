package com.`is`.android.data.usefullinks

import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.Fetcher
import com.calberio.core.util.extensions.getOrElse
import com.calberio.core.util.extensions.ifError
import com.calberio.log.Timber
import com.`is`.android.data.usefullinks.model.UsefulLink

class UsefulLinksRepository(private val remoteDataSource: UsefulLinksRemoteDataSource) {

    val allLinks: Store<Unit, List<UsefulLink>> = StoreBuilder.from(
            Fetcher.of { _: Unit ->
                // Errors are logged and then rethrown, so the store reports the failure
                // instead of caching it as real data.
                remoteDataSource.loadUsefulLink().ifError { Timber.w(it.exception.cause, it.exception.localizedMessage); throw it.exception }.getOrElse { emptyList() }
            }
        ).build()
}
