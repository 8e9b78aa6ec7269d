package com.`is`.android.views.home

import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a network whose home shows the tickets in use, a signed-in user's tickets from the ticketing
 * service come under their header, each with the units validated on it lately (her monthly pass and her
 * ten-trip ticket with a transfer left; not her used-up single ticket), and the home tab counts them.
 */
@RunWith(RobolectricTestRunner::class)
class InUseTicketsTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun herTicketsInUseShowOnTheHomeAndItsTabCountsTheirValidations() {
        val base = BackendServer.start()
        val main = laterStart(between = { signInAs(base, "ana@lagune.test") }).get()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        until("the home tab counts her validations") { bar.getBadge(R.id.navigation_home)?.number == 4 }

        val list = main.sheet().binding.bottomSheetRecyclerView.laidOut()
        val tickets = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.ticket_name)?.text?.toString() }
        assertEquals(listOf(
            main.getString(R.string.home_ticketing_count_display, "3", "s", "Monthly pass"),
            main.getString(R.string.home_ticketing_count_display, "1", "", "10 trips")
        ), tickets)
    }
}
