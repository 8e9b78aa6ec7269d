package com.calberio.homearoundme

import android.os.Looper
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.route.loadBackEnd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H1: the home tab shows the network's current banners from the back end; a dismissed banner
 * stays away. Moving the map opens the around-me mode, which takes the bottom bar away.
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
