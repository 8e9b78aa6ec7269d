package com.`is`.android.views.notifications

import android.widget.ListView
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.views.favorites.await
import com.`is`.android.views.favorites.signIn
import com.`is`.android.views.schedules.answerOnTheMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** N2: the notification inbox lists the user's notifications from the back end; "mark all read" leaves none unread. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    @Test
    fun theInboxListsHerNotificationsAndMarksThemAllRead() {
        val server = signIn()
        assertEquals(2, server.get("InstantCore/v1/notifications/count_unread")["count"].asInt)
        answerOnTheMainThread()
        val inbox = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        val list = inbox.findViewById<ListView>(android.R.id.list)
        await { list.adapter?.takeIf { it.count == 2 } }
        val texts = (0 until 2).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.text_view).text.toString() }
        assertEquals(setOf("Your account is ready.", "Line 3 is cut at Plage Nord today."), texts.toSet())

        shadowOf(inbox).clickMenuItem(R.id.notification_see_all)
        await { server.get("InstantCore/v1/notifications/count_unread")["count"].asInt.takeIf { it == 0 } }
    }
}
