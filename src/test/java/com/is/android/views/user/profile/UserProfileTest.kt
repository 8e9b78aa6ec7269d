package com.`is`.android.views.user.profile

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user's profile: its tabs as the network offers them, and her details as the back end gave them. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aSignedInUsersProfileHasTheWalletAndPointsTabsButNoPaymentAndShowsHerDetails() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Ana logs in: her token is kept as the login keeps it, the app's client sends it, the device keeps her.
        loadBackEnd()
        signInAs(base, "ana@lagune.test")
        assertTrue(Contents.get().userManager.userLogged())

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val profile = UserProfileTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = profile.requireView().findViewById<ViewPager>(R.id.pager)
        // The network leaves the wallet on and counts loyalty points; this build sells no tickets.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(listOf("PROFILE", "WALLET", "POINTS"), (0..2).map { pager.adapter!!.getPageTitle(it).toString() })

        // Her page shows her details.
        fun shown() = profile.requireView().findViewById<TextView>(R.id.first_name)?.text?.toString()
        val deadline = System.currentTimeMillis() + 10_000
        while (shown() != "Ana") {
            assertTrue("her page shows her in time (shown: ${shown()})", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Marin", profile.requireView().findViewById<TextView>(R.id.last_name).text.toString())
        assertEquals("ana@lagune.test", profile.requireView().findViewById<TextView>(R.id.txt_item_email).text.toString())
    }
}
