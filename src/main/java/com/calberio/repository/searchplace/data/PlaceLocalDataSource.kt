/*
 * Serves recent places from Room and favorite places from the favorites manager, wrapping each
 * outcome in a Result. Only the recent-items read switches to the IO dispatcher; saves and deletes
 * run on the caller's thread. The favorite read and add switch to the main dispatcher and suspend
 * until the manager's LiveData emits a finished resource, then map its status to Result.
 */
package com.calberio.repository.searchplace.data

import androidx.lifecycle.LiveData

import com.calberio.log.Timber
import com.calberio.repository.searchplace.data.model.PlaceDb
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Result
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.getNextValue

import java.io.IOException

import kotlinx.coroutines.withContext

class PlaceLocalDataSource(
	private val favoriteManager: FavoritesManagerImpl,
	private val placeDao: PlaceDao,
	private val dispatcherProvider: CoroutinesDispatcherProvider
) {

	suspend fun getRecentPlaceItems(): Result<List<PlaceDb>> {
		return withContext(dispatcherProvider.io) {
			Result.Success(placeDao.selectAll())
		}
	}

	fun saveSearchItem(item: PlaceDb) {
		placeDao.insert(item)
	}

	fun deleteSearchItemById(itemId: String): Result<Unit> {
		val itemDeleted = placeDao.deleteByPlaceId(itemId)
		// Exactly one removed row counts as success; 0, such as for an unknown id, is an error.
		return when (itemDeleted) {
			1 -> Result.Success(Unit) //One item should be deleted
			else -> Result.Error(IOException("Could not delete the recent item from database"))
		}
	}

	suspend fun getFavoritePlaceItems(): Result<List<IFavoritePlace<Any>>> {
		// Runs on the main dispatcher because the favorites arrive through LiveData.
		return withContext(dispatcherProvider.main) {
			val result =
				favoriteManager.favoritePlaces.getNextValue {
					// Waits until the value is non-null and either SUCCESS or ERROR, skipping
					// LOADING emissions.
					it != null && (it.status == Status.SUCCESS || it.status == Status.ERROR)
				}
			// A null resource becomes an empty success list.
			result?.let { favoriteResource ->
				when (favoriteResource.status) {
					Status.LOADING -> {
						Result.Error(IOException("Error getting favorites"), message = favoriteResource.message)
					}
					Status.SUCCESS -> {
						val favorites = favoriteResource.data?.toMutableList()?.apply {
							// Show "Home" first and "Work" second in favorites list
							sortBy {
								when (it.picto) {
									FavoritePlace.Icon.HOME -> 0
									FavoritePlace.Icon.WORK -> 1
									else -> 2
								}
							}
						}?.toList() ?: listOf()
						Result.Success(favorites)
					}
					Status.ERROR -> {
						Result.Error(IOException("Error getting favorites"), message = favoriteResource.message)
					}
				}
			} ?: Result.Success(listOf())
		}
	}

	suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit> {
		return withContext(dispatcherProvider.main) {
			val favoriteLiveData: LiveData<Resource<IFavoritePlace<Any?>>> =
				favoriteManager.addFavoritePlace(request)

			// Suspends until the first non-null value whose status is not LOADING.
			val resource = favoriteLiveData.getNextValue { it != null && it.status != Status.LOADING }
			when (resource?.status) {
				Status.SUCCESS -> {
					return@withContext Result.Success(Unit)
				}
				Status.ERROR -> {
					// Logs the manager's error message, then returns it as an IOException.
					IOException(resource.message).run {
						Timber.w(this)
						return@withContext Result.Error(this)
					}
				}
				else -> {
					// Covers a null resource or any other status with a generic logged error.
					Exception("Could not save the recent item in favorites").run {
						Timber.w(this)
						Result.Error(IOException(this.localizedMessage))
					}
				}
			}
		}
	}
}
