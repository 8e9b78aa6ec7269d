package com.`is`.android.views

import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.data.network.AppNetworkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.views.network.SubNetworksSelectionFragment
import com.`is`.android.views.schedules.until
import nc.smtu.taneo.views.onboarding.OnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Start: a first start shows the start flow, the brand's onboarding then its sub-networks, and fetches the
 * brand's network, which the screens then read; a later start shows the bottom bar and its first tab.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun start(): MainCalbeRio {
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aFirstStartShowsTheOnboardingAndALaterOneTheBottomBarAndItsFirstTab() {
        val base = BackendServer.start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // The screens of the app's modules read the network through its manager, taken before the back end answers.
        val network = KoinContextHandler.get().get<AppNetworkManager>()

        val first = start()
        val onboarding = first.navController.getCurrentFragment()
        println("First start: " + onboarding?.javaClass?.name)
        assertTrue(onboarding is OnBoardingFragment)
        // past the onboarding, the brand's sub-networks to pick from (picked and kept: SubNetworksSelectionTest)
        onboarding!!.requireView().findViewById<View>(R.id.skip_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.navController.getCurrentFragment() is SubNetworksSelectionFragment)
        Contents.get().subNetworkList = listOf(SubNetwork().apply { id = "URB"; name = "Port-Lagune urbain" })
        // The back end's network (its operators' logos on the back end) replaces the bundled one.
        until("the brand's network reaches the screens") { network.network.operators.run { isNotEmpty() && all { it.logoUrl.startsWith(base) } } }

        val later = start()
        // the back end's launch news, after the (now empty) start flow
        later.closeTheLaunchNews()
        val bar = later.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(bar.menu.size() > 1)
        assertEquals(bar.menu.getItem(0).itemId, bar.selectedItemId)
        val firstTab = later.navController.getCurrentFragment()!!
        assertEquals(1, later.navController.getCurrentStackSize())
        println("Later start: bottom bar " + (0 until bar.menu.size()).map { bar.menu.getItem(it).title } + ", first tab " + firstTab.javaClass.name)
    }
}
