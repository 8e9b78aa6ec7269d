/*
 * Turns the favourites manager's LiveData answer into a single suspended call. It observes the
 * removal on the main dispatcher, skips LOADING values and resumes on the first other value. An
 * ERROR status becomes Result.Error. Any other end status first reloads favourites through the
 * repository and then returns Success. Cancelling the caller removes the observer.
 */
package com.calberio.search.domain

import androidx.lifecycle.Observer
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.Result
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Removes a favourite place through the favourites manager, waiting for its answer, then reloads
 * the favourites the search lists.
 */
class DeleteFavoritePlaceByIdUseCase(
    private val favoritesManager: FavoritesManagerImpl,
    private val placeRepository: PlaceRepository
) {

    suspend operator fun invoke(favoriteId: String): Result<Unit> {
        // The main dispatcher is used because LiveData only allows observeForever on the main
        // thread.
        val resource = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Resource<Void>> { continuation ->
                val liveData = favoritesManager.removeFavoritePlace(favoriteId)
                val observer = object : Observer<Resource<Void>> {
                    override fun onChanged(value: Resource<Void>) {
                        // LOADING values are interim, so the wait goes on until an end status
                        // arrives.
                        if (value.status == Status.LOADING) return
                        // Removing the observer before resuming stops later emissions from calling
                        // resume a second time.
                        liveData.removeObserver(this)
                        // The isActive check skips resuming a continuation that was already
                        // cancelled.
                        if (continuation.isActive) continuation.resume(value)
                    }
                }
                liveData.observeForever(observer)
                // Without this, a cancelled wait would leave the forever-observer registered on
                // the LiveData.
                continuation.invokeOnCancellation { liveData.removeObserver(observer) }
            }
        }
        if (resource.status == Status.ERROR) {
            // The resource's message may be null, which gives an Exception with no message.
            return Result.Error(Exception(resource.message))
        }
        // This runs only after a non-error end status; if it throws, the exception propagates
        // instead of Success.
        placeRepository.getFavoriteItems()
        return Result.Success(Unit)
    }
}
