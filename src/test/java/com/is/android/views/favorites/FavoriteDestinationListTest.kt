/*
 * Adds two favourite places on the back end, shows the list fragment and drives the list's
 * ItemTouchHelper callback directly. It performs a move of the second row above the first followed
 * by clearView, then a swipe. After each step the back end's stored places are read back, and the
 * list is reopened after the drag so the new order is checked as freshly loaded.
 */
package com.`is`.android.views.favorites

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment
import com.`is`.android.views.schedules.answerOnTheMainThread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** F2: the favourite places list: dragging a place up saves the new order, swiping one away deletes it on the back end. */
@RunWith(RobolectricTestRunner::class)
class FavoriteDestinationListTest {

    /**
     * Builds a stop area request whose label and address name are both the given name, so rows and
     * back end entries can be matched by that one string.
     */
    private fun place(icon: FavoritePlace.Icon, stop: String, name: String) = FavoritePlaceRequest().apply {
        id = stop; label = name; type = ISPlace.Type.STOP_AREA; picto = icon
        address = ISAddress().apply { id = stop; this.name = name; city = "Port-Lagune"; lat = 0.1; lon = 0.05 }
    }

    @Test
    fun aDraggedPlaceKeepsItsNewOrderAndASwipedOneIsDeleted() {
        val server = signIn()
        runBlocking {
            val remote = KoinContextHandler.get().get<FavoriteRemoteDataSource>()
            remote.addFavoritePlace(place(FavoritePlace.Icon.HOME, "SA:PHARE", "Le Phare"))
            remote.addFavoritePlace(place(FavoritePlace.Icon.WORK, "SA:GARE", "Gare Maritime"))
        }
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun open(): RecyclerView {
            val fragment = FavoriteDestinationListFragment.newInstance()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            // Waits for the new fragment's view and an adapter with items. The view is
            // null-checked because it may not exist yet.
            val list = await { fragment.view?.findViewById<RecyclerView>(R.id.container_favorite)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            // An unspecified measure and then a fixed layout give the list bounds, so view holders
            // exist for the positions used below.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            return list
        }
        // the list's drag and swipe handling, as its touch helper calls it
        fun RecyclerView.dragCallback() = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()) as ItemTouchHelper.Callback
        fun RecyclerView.shown() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.subtitle_text).text.toString() }

        var list = open()
        assertEquals(listOf("Le Phare", "Gare Maritime"), list.shown())

        // Ana drags her work place above home and drops it.
        var callback = list.dragCallback()
        val work = list.findViewHolderForAdapterPosition(1)!!
        // onMove followed by clearView reproduces a drag from position 1 to 0 and its drop. The
        // await below then waits for the back end to hold that order.
        callback.onMove(list, work, list.findViewHolderForAdapterPosition(0)!!)
        callback.clearView(list, work)
        await { server.favorites("places").map { it["label"].asString }.takeIf { it == listOf("Gare Maritime", "Le Phare") } }
        // Reopening replaces the fragment with a new one, so the order shown comes from a fresh
        // load rather than from the moved adapter.
        list = open()
        assertEquals(listOf("Gare Maritime", "Le Phare"), list.shown())
        callback = list.dragCallback()

        // She swipes home away.
        callback.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.START)
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.favorite_deleted) } }
        // Once the deletion toast has shown, only one row is left.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("Gare Maritime"), server.favorites("places").map { it["label"].asString })
    }
}
