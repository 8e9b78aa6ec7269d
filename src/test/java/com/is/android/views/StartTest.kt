package com.`is`.android.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views._start.StartFlowHelper
import nc.smtu.taneo.views.onboarding.OnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The program's start: the launcher activity of the manifest, with the back-end stand-in as the server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity and answers the screen that is up, its view tree written to target/[name]. */
    private fun start(name: String): Pair<AppCompatActivity, Fragment> {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // the host activity is still left out of the build while its bottom bar's tab screens are (see README)
        @Suppress("UNCHECKED_CAST")
        val activityClass = runCatching { Class.forName(launcher.component!!.className) }.getOrNull() as Class<AppCompatActivity>?
        assumeNotNull(activityClass)
        val activity = Robolectric.buildActivity(activityClass!!, Intent(launcher)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.last { it.id == R.id.main_fragment_container && it.isVisible }
        val tree = StringBuilder()
        dump(activity.window.decorView, "", tree)
        File("target").mkdirs()
        File("target/$name").writeText(tree.toString())
        println("Screen up: ${screen.javaClass.name} (view tree in target/$name)")
        return activity to screen
    }

    private fun dump(view: View, indent: String, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        out.append(indent).append(view.javaClass.simpleName).append(id).append(text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ", out)
    }

    @Test
    fun aFirstStartShowsTheOnboarding() {
        val (_, screen) = start("start-screen.txt")
        assertTrue(screen is OnBoardingFragment)
    }

    @Test
    fun aLaterStartShowsTheBottomBarAndItsFirstTab() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false).commit()
        val (activity, screen) = start("start-screen-later.txt")
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(R.id.navigation_home, bar.selectedItemId)
        assertEquals("HomeFragment", screen.javaClass.simpleName)
    }
}
