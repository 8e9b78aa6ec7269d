package com.`is`.android.views.notifications

import android.widget.ListView
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.favorites.await
import com.`is`.android.views.laterStart
import com.`is`.android.views.menuRows
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user's unread count badges the menu tab and her inbox's entry; the entry opens the
 * inbox, which lists her notifications from the back end; "mark all read" leaves none, and back on
 * the menu the count is gone.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun herUnreadCountLeadsToTheInboxWhichMarksThemAllRead() {
        val base = BackendServer.start()
        val started = laterStart(between = { signInAs(base, "ana@lagune.test") })
        val main = started.get()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        until("the menu tab shows her two unread notifications") { bar.getBadge(R.id.navigation_menu)?.number == 2 }
        val title = main.getString(R.string.notifications_title)
        val entry = main.menuRows().single { it.findViewById<TextView>(R.id.pmr_title).text == title }
        assertEquals("2", entry.findViewById<TextView>(R.id.tv_ridesharing_notification).text.toString())

        main.tapMenuEntry(title)
        val inbox = Robolectric.buildActivity(NotificationListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = inbox.findViewById<ListView>(android.R.id.list)
        await { list.adapter?.takeIf { it.count == 2 } }
        val texts = (0 until 2).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.text_view).text.toString() }
        assertEquals(setOf("Your account is ready.", "Line 3 is cut at Plage Nord today."), texts.toSet())

        shadowOf(inbox).clickMenuItem(R.id.notification_see_all)
        // back from the inbox (the menu asks the count again) once they are read
        until("the count is gone") {
            started.pause().resume()
            bar.getBadge(R.id.navigation_menu) == null
        }
    }
}
