package com.`is`.android.views.launchnews

import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Once the start flow is done, the back end's launch news shows; its link opens in the app's web page and closes it; a later start shows it no more. */
@RunWith(RobolectricTestRunner::class)
class LaunchNewsTest {

    @Test
    fun theNewsShowsOnceAfterTheStartFlowAndItsLinkOpensInTheApp() {
        val base = BackendServer.start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // the back end's answers come on the main thread, as on a device
        answerOnTheMainThread()
        val first = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // not over the start flow: the onboarding, then the sub-network step
        first.findViewById<View>(R.id.skip_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = first.findViewById<RecyclerView>(R.id.recycler_view)
        until("the sub-networks come") { grid.adapter != null }
        grid.laidOut().getChildAt(0).performClick()
        first.findViewById<View>(R.id.button_valid).performClick()

        // task by task: the news closes by itself after its display time
        val deadline = System.currentTimeMillis() + 10_000
        while ((first.navController.getCurrentFragment() as? LaunchNewsFragment)?.viewModel?.singleNews?.value == null) {
            assertTrue("the news shows once the start flow is done", System.currentTimeMillis() < deadline)
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(20) else shadowOf(Looper.getMainLooper()).runOneTask()
        }
        val news = first.navController.getCurrentFragment() as LaunchNewsFragment
        assertEquals("NEWS1", news.viewModel.singleNews.value!!.id)
        news.requireView().findViewById<View>(R.id.more_info_button).performClick()
        val page = shadowOf(first).nextStartedActivity
        assertEquals(BaseContentWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(base + "files/news1.html", page.getStringExtra("INTENT_HTML"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.navController.getCurrentFragment() !is LaunchNewsFragment)

        // already seen: a later start opens on its first tab
        val later = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, later.navController.getCurrentStackSize())
    }
}
