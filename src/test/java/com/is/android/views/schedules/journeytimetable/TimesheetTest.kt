package com.`is`.android.views.schedules.journeytimetable

import android.os.Looper
import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S6: a line's timetable at a stop comes from the back end, hour by hour; a stop the line does not leave is an error. */
@RunWith(RobolectricTestRunner::class)
class TimesheetTest {

    private fun show(activity: AppCompatActivity, stopAreaId: String): View {
        val fragment = JourneyTimetableTimesheetFragment.newInstance(
            JourneyTimetableTimesheetParams("F1", "FERRY", "Île aux Pins", stopAreaId, "", null, FavoriteType.LINE_STOPAREA_DISPLAY)
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val deadline = System.currentTimeMillis() + 10_000
        while (view.findViewById<View>(R.id.progressBar).visibility == View.VISIBLE) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return view
    }

    @Test
    fun theFerrysTimetableAtTheHarbourGoesFromTheFirstToTheLastCrossing() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()

        val harbour = show(activity, "SA:GARE")
        // crossings from 06:30 to 20:30, every hour (every two hours on Sundays)
        assertEquals(
            activity.getString(R.string.timesheet_first_last_departures, "06h30", "20h30"),
            harbour.findViewById<TextView>(R.id.firstLastDepartureInfoText).text.toString()
        )
        val table = harbour.findViewById<TableLayout>(R.id.table_timesheet)
        assertEquals(View.VISIBLE, table.visibility)
        assertTrue(table.childCount in 8..15)
        assertEquals("Île aux Pins", harbour.findViewById<TextView>(R.id.destName).text.toString())
        assertEquals(View.GONE, harbour.findViewById<View>(R.id.error_message).visibility)

        // the ferry does not call at the lighthouse
        val lighthouse = show(activity, "SA:PHARE")
        assertEquals(View.VISIBLE, lighthouse.findViewById<View>(R.id.error_message).visibility)
        assertEquals(View.GONE, lighthouse.findViewById<View>(R.id.table_timesheet).visibility)
    }
}
