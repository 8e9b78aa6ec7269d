/*
 * Seeds one favourite place, with the WORK icon, on the back end for a signed-in user. It then
 * adds the favourites tab fragment to a bare activity and checks the pager's four page titles and
 * that page 0 is selected. Finally it checks that the first row of the places list shows the work
 * label and the stop's name.
 */
package com.`is`.android.views.favorites

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.schedules.answerOnTheMainThread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F1: the favourites tab has the places, searches, journeys and lines pages and opens on the user's places from the back end. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTabTest {

    @Test
    fun theTabHasItsPagesAndOpensOnTheUsersPlaces() {
        signIn()
        // Ana keeps her work place on the server (from another device).
        runBlocking {
            KoinContextHandler.get().get<FavoriteRemoteDataSource>().addFavoritePlace(FavoritePlaceRequest().apply {
                id = "SA:GARE"; label = "Ferry"; type = ISPlace.Type.STOP_AREA; picto = FavoritePlace.Icon.WORK
                address = ISAddress().apply { id = "SA:GARE"; name = "Gare Maritime"; city = "Port-Lagune"; lat = 0.105; lon = 0.06 }
            })
        }
        // This must come after the seeding call, as signIn's doc requires.
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = FavoriteTabFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Idling lets the tab build its pager and first page before the pager is read.
        shadowOf(Looper.getMainLooper()).idle()

        val pager = tab.requireView().findViewById<ViewPager>(R.id.pager)
        assertEquals(listOf("Places", "Searches", "Journeys", "Lines"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(0, pager.currentItem)

        // await is given null until the places list exists and its adapter has at least one item.
        // The ?. covers the list not being in the view yet.
        val list = await { activity.findViewById<RecyclerView>(R.id.container_favorite)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // A layout pass at 1080 by 2000 px attaches the rows, so getChildAt(0) is not null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val row = list.getChildAt(0)
        // The row's title is the app's string for the work place, not the label "Ferry" that was
        // sent. Its subtitle is the address name.
        assertEquals(activity.getString(R.string.favorite_place_work), row.findViewById<TextView>(R.id.name_fav).text.toString())
        assertEquals("Gare Maritime", row.findViewById<TextView>(R.id.subtitle_text).text.toString())
    }
}
