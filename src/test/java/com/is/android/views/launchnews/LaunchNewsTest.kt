package com.`is`.android.views.launchnews

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationInteractions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import kotlin.reflect.KClass

/** O4: the launch news from the back end shows once; its link opens in the app's web page and closes it; the next time there is none. */
@RunWith(RobolectricTestRunner::class)
class LaunchNewsTest {

    /** The host activity (MainCalbeRio in the app), with a first screen under the news. */
    class Host : AppCompatActivity(), NavListener {
        override val navController by lazy { NavController(this, android.R.id.content) }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            navController.setRootFragments(listOf(RoboMenuItem(1) to Fragment()))
            navController.initialize(0, savedInstanceState)
        }
        override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {}
        override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {}
    }

    private fun idleFor(millis: Long, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun Host.showNews(): LaunchNewsFragment {
        navController.navigate(LaunchNewsFragment())
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<LaunchNewsFragment>().single()
    }

    @Test
    fun theNewsShowsOnceAndItsLinkOpensInTheApp() {
        val base = BackendServer.start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val news = activity.showNews()
        idleFor(10_000) { news.viewModel.singleNews.value != null }
        assertEquals("NEWS1", news.viewModel.singleNews.value!!.id)
        val more = news.requireView().findViewById<View>(R.id.more_info_button)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(BaseContentWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(base + "files/news1.html", page.getStringExtra("INTENT_HTML"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is LaunchNewsFragment && it.isAdded })

        // already seen: nothing to show the next time
        val again = activity.showNews()
        idleFor(1_500) { again.viewModel.singleNews.value != null }
        assertNull(again.viewModel.singleNews.value)
    }
}
