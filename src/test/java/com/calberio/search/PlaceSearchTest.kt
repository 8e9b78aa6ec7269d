package com.calberio.search

import android.content.Intent
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.util.Feature
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.koin.coreModule
import com.calberio.repository.searchplace.koin.placeModule
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.ui.SearchActivity
import com.`is`.android.Parameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** R2: the place search asks the back end for what is typed and hands back the place picked. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun aTypedNameListsTheServersPlacesAndThePickedOneIsHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadKoinModules(listOf(coreModule, placeModule))
        runBlocking { KoinContextHandler.get().get<NetworkRepository>().requestNetwork() }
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
