package com.`is`.android.views.rocket

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.rocket.ui.RocketHubFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.schedules.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The centre button of the bottom bar, touched where it shows over the bar, opens the rocket hub,
 * which lists its actions; "around me" closes it and opens the home tab's around-me list on public
 * transport, "schedules" opens the schedules.
 */
@RunWith(RobolectricTestRunner::class)
class RocketHubTest {

    private fun RecyclerView.row(title: String) = laidOut().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
    }

    @Test
    fun theCentreButtonOpensTheHubWhoseActionsAct() {
        val main = laterStart().get()
        fun openHub(): RecyclerView {
            // a finger on the centre button's place: the window hands the touch to what is drawn there
            val button = main.findViewById<View>(R.id.primaryBottomBarButton)
            val at = IntArray(2).also { button.getLocationInWindow(it) }
            val x = at[0] + button.width / 2f
            val y = at[1] + button.height / 2f
            val now = SystemClock.uptimeMillis()
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return (main.navController.getCurrentFragment() as RocketHubFragment).requireView().findViewById(R.id.recyclerView)
        }
        val hub = openHub()
        assertEquals(5, hub.adapter!!.itemCount)

        hub.row(main.getString(R.string.rocket_hub_around_me)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = main.navController.getCurrentFragment() as HomeFragment
        assertEquals(HomeMode.AROUND_ME, home.viewModel.currentMode)
        assertEquals(Category.PUBLICTRANSPORT, home.viewModel.categoryChanged.value)

        openHub().row(main.getString(R.string.bottom_bar_item_schedules)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.navController.getCurrentFragment() is SchedulesTabFragment)
    }
}
