package com.`is`.android.views.userjourneys.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.infrastructure.fcm.FcmListenerService
import com.`is`.android.views.ridesharing.anaAsksForASeat
import com.`is`.android.views.ridesharing.askAs
import com.`is`.android.views.ridesharing.leoStartsHisRide
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * On his ride's screen (reached from his trip's waiting room), each new request pushed to the driver pops up
 * with the passenger's name: his yes accepts it, his no refuses it, and one left unanswered 30 s is refused.
 */
@RunWith(RobolectricTestRunner::class)
class RideShareRequestPopupTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** As [until], the clock going on frame by frame (the popups' 30 s countdown only ends when 30 s have gone). */
    private fun frames(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
            Thread.sleep(20)
        }
    }

    @Test
    fun aPushedRequestPopsUpAndIsAcceptedRefusedOrRefusedAfter30s() {
        val app = RuntimeEnvironment.getApplication()
        // Léo accepted Ana's first request; he is on his ride.
        val (base, his) = leoStartsHisRide()
        val pushes = Robolectric.buildService(FcmListenerService::class.java).create().get()

        /** Ana asks again; the push of her request to Léo pops up on his ride: the popup and her request's status. */
        fun anotherRequest(): Pair<View, () -> String> {
            val hers = anaAsksForASeat(base)["id"].asString
            val before = shadowOf(app).latestPopupWindow
            pushes.onMessageReceived(RemoteMessage("15@fcm.googleapis.com", mapOf("type" to "NEWREQUEST", "userid" to "1002",
                "userjourneyid" to his, "userjourneyidfrom" to hers), null))
            frames("the request pops up in time") { shadowOf(app).latestPopupWindow.let { it != null && it != before } }
            val popup = shadowOf(app).latestPopupWindow.contentView
            assertTrue(texts(popup).toString(), texts(popup).contains(app.getString(R.string.startcarpoolingwith).format("Ana M.")))
            return popup to {
                askAs(base, "ana@lagune.test", "InstantCore/v1/userjourneys?userjourneyid=$hers")["userjourneys"].asJsonArray[0]
                    .asJsonObject["requests"].asJsonArray[0].asJsonObject["status"].asString
            }
        }

        // The popups' countdown runs frame by frame as the clock goes, not to its end at once.
        ShadowChoreographer.setPaused(true)
        val (yes, accepted) = anotherRequest()
        yes.findViewById<View>(R.id.okButton).performClick()
        frames("his yes reaches the back end") { accepted() == "ACCEPTED" }
        val (no, refused) = anotherRequest()
        no.findViewById<View>(R.id.noButton).performClick()
        frames("his no reaches the back end") { refused() == "REFUSED" }
        val (_, unanswered) = anotherRequest()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals("PENDING", unanswered())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        frames("30 s without an answer refuse it") { unanswered() == "REFUSED" }
        assertEquals("ACCEPTED", accepted())
    }
}
