package com.`is`.android.views.crowdsourcing

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.views.schedules.answerOnTheMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** O8: a stop point's place, sent from the crowd-sourcing screen, is taken by the back end, which thanks and closes; a stop it doesn't know says so. */
@RunWith(RobolectricTestRunner::class)
class StopCrowdSourcingTest {

    private fun screen(stopPointId: String): CrowdSourcingActivity {
        // what CrowdSourcingActivity.launchActivity starts, from the line's timetable menu
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val line = Line().apply { id = "T1"; sname = "T1" }
        val stop = StopPoint().apply { id = stopPointId; name = "Place du Phare"; lat = 0.1085; lon = 0.0655 }
        CrowdSourcingActivity.launchActivity(from, line, stop, Bundle())
        val intent: Intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(CrowdSourcingActivity::class.java, intent).setup().get()
    }

    private fun CrowdSourcingActivity.send() {
        ShadowToast.reset()
        findViewById<Button>(R.id.send_button).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSentPlaceIsTakenAndAnUnknownStopSaysSo() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()

        val phare = screen("SP:PHARE:1")
        assertEquals("T1 - Place du Phare", phare.findViewById<TextView>(R.id.toolbar_title).text.toString())
        phare.send()
        assertEquals(phare.getString(R.string.crowdsourcing_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(phare.isFinishing)

        val unknown = screen("SP:NOWHERE")
        unknown.send()
        assertEquals(unknown.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())
        assertFalse(unknown.isFinishing)
        assertTrue(unknown.findViewById<Button>(R.id.send_button).isEnabled)
    }
}
