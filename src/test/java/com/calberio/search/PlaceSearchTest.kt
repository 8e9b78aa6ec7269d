package com.calberio.search

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.data.commons.Resource
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteSearch
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import org.koin.dsl.module
import com.calberio.core.util.Feature
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.searchplace.koin.placeModule
import com.calberio.route.loadBackEnd
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The favourites manager's class waits on the domain's beans: here, a user with no favourites. */
private class NoFavorites : FavoritesManagerImpl() {
    private fun <T> none(): LiveData<Resource<T>> = MutableLiveData(Resource.success(null))
    override fun sync() {}
    override fun unsync() {}
    override fun syncAfterUpdate(hasReOrder: Boolean?) {}
    override fun getFavoriteLines() = none<List<IFavoriteLine<*>>>()
    override fun removeFavoriteLine(favoriteId: String?, stopArea: String?) = none<Void>()
    override fun updateFavoriteLine(favoriteLines: List<String>?) = none<Void>()
    override fun updateFavoriteSchedule(favoriteSchedules: List<String>?) = none<Void>()
    override fun updateFavoriteSearchOrder(favoriteSearchIds: List<String>?) = none<Void>()
    override fun getFavoriteJourney(favoriteId: String?) = none<IFavoriteSearch<*>>()
    override fun removeFavoriteSearch(favoriteId: String?) = none<Void>()
    override fun getFavoriteSchedules() = none<List<IFavoriteSchedule<*>>>()
    override fun removeFavoriteSchedule(scheduleId: String?) = none<Void>()
    override fun addFavoriteSchedule(schedule: IFavoriteSchedule<*>?) = none<IFavoriteSchedule<*>>()
    override fun addFavoritePlace(favoritePlaceId: FavoritePlaceRequest?) = none<IFavoritePlace<*>>()
    override fun getFavoritePlaces(): LiveData<Resource<List<IFavoritePlace<*>>>> = MutableLiveData(Resource.success(emptyList()))
    override fun getFavoritePlace(id: String?) = none<IFavoritePlace<*>>()
    override fun getFavoriteJourneys() = none<List<IFavoriteSearch<*>>>()
    override fun removeFavoritePlace(favoriteId: String?) = none<Void>()
    override fun updateFavoritePlace(favoritePlaceRequest: FavoritePlaceRequest?, favoriteId: String?) = none<IFavoritePlace<*>>()
}

/** R2: the place search asks the back end for what is typed and hands back the place picked. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    @Test
    fun aTypedNameListsTheServersPlacesAndThePickedOneIsHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        loadBackEnd(placeModule, module(override = true) { single<FavoritesManagerImpl> { NoFavorites() } })
        val picked = mutableListOf<Poi>()
        Feature.Search.searchListener = object : Feature.Search.SearchInterface {
            override fun onPoiSelected(poi: Poi) { picked += poi }
        }
        val intent = Intent(app, SearchActivity::class.java)
            .putExtra(Feature.Search.INTENT_SEARCH_MODE, Feature.Search.SearchMode.DESTINATION.name)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

        activity.viewModel.onTextChanged("Musée")
        idleUntil { activity.viewModel.searchList.value.orEmpty().any { it is SearchItem.Place } }

        val place = activity.viewModel.searchList.value!!.filterIsInstance<SearchItem.Place>().first()
        assertEquals("POI:MUSEE", place.id)
        activity.viewModel.onSearchItemClick(place)
        idleUntil { activity.isFinishing }
        assertEquals(listOf("POI:MUSEE"), picked.map { it.id })
        assertTrue(activity.isFinishing)
    }
}
