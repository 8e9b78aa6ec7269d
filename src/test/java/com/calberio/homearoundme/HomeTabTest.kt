package com.calberio.homearoundme

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.route.loadBackEnd
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home tab shows the network's current banners from the back end; a dismissed banner
 * stays away. Moving the map opens the around-me mode, which takes the bottom bar away. Its list
 * (around the network's centre until the user's position is known) draws the categories and the
 * stops with their lines.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private fun HomeViewModel.awaitBanners(): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (banners.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return banners.value!!.map { it.id }
    }

    @Test
    fun theCurrentBannersShowAndADismissedOneStaysAway() {
        // ISApp loads the home tab's module.
        loadBackEnd()
        val koin = KoinContextHandler.get()
        val home = koin.get<HomeViewModel>()

        // The second banner of the network starts in ten days.
        assertEquals(listOf("BAN1"), home.awaitBanners())

        home.onBannerDismissed(home.banners.value!!.single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), koin.get<HomeViewModel>().awaitBanners())
    }

    @Test
    fun theAroundMeListDrawsItsCategoriesAndTheLinesOfItsStops() {
        val activity = laterStart().get()
        val home = activity.navController.getCurrentFragment() as HomeFragment
        val list = home.aroundMeRecyclerView!!
        @Suppress("UNCHECKED_CAST")
        fun items() = (list.adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty()
        until("the places around come") { items().size > 1 }
        list.laidOut()

        val categories = list.getChildAt(0).findViewById<RecyclerView>(R.id.category_recycler_view).laidOut()
        assertEquals((items()[0] as CategoryItem).items.size, categories.adapter!!.itemCount)
        assertEquals(categories.adapter!!.itemCount, categories.childCount)
        val lines = (1 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.linesRecycler) }
        assertTrue(lines.isNotEmpty())
        assertTrue(lines.all { it.laidOut().childCount == it.adapter!!.itemCount })
    }

    @Test
    fun movingTheMapOpensAroundMeAndTakesTheBottomBarAway() {
        loadBackEnd()
        val home = KoinContextHandler.get().get<HomeViewModel>()
        assertEquals(HomeMode.START, home.currentMode)
        assertTrue(home.shouldEnableBottomBar.value!!)

        home.mapMoved()

        assertEquals(HomeMode.AROUND_ME, home.currentMode)
        assertEquals(HomeMode.START to HomeMode.AROUND_ME, home.modeEvent.value!!.peekContent())
        assertFalse(home.shouldEnableBottomBar.value!!)
    }
}
