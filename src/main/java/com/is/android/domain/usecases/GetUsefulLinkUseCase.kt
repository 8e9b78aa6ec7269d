/*
 * Returns every useful link from the repository's store, reading it on the IO dispatcher.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.`is`.android.data.usefullinks.UsefulLinksRepository
import com.`is`.android.data.usefullinks.model.UsefulLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUsefulLinkUseCase(private val repository: UsefulLinksRepository) {

    suspend operator fun invoke(): List<UsefulLink> {
        return withContext(Dispatchers.IO) {
            // The store's get may return cached data; a failed load is thrown to the caller, not
            // wrapped in a result.
            repository.allLinks.get(Unit)
        }
    }
}
