package com.`is`.android.views.notifications

import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.endTheSession
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.until
import com.`is`.android.views.user.UserViewModel
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A count refused at one start is not kept: once she has signed in again, the next start badges the menu tab with
 * her unread count (its own class, as the app's services keep the first test's client; the count itself:
 * NotificationListTest).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCountTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aCountRefusedAtOneStartShowsAtTheNextOnceSheHasSignedInAgain() {
        val base = BackendServer.start()
        // her session ended on the back end (signed out on another phone): this start's count is refused
        val first = laterStart(between = { signInAs(base, "ana@lagune.test"); endTheSession(base) })
        until("the count is refused") { first.get().getViewModel<UserViewModel>().notificationCount.value == 0 }
        assertNull(first.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.navigation_menu))
        first.pause().stop().destroy()

        // she signs in again; the app's next start shows her count
        signInAs(base, "ana@lagune.test")
        val bar = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        until("the menu tab shows her two unread notifications") { bar.getBadge(R.id.navigation_menu)?.number == 2 }
    }
}
