/*
 * Tests how the app reacts to FirebaseRemoteConfig values, which are set with setDefaults instead
 * of being fetched from a server. The first test hosts a NavigationFragment and calls
 * FCMConfig.fetchRemoteConfig with a ticketing minimum version of 1 and then 2. It expects a
 * dialog only for 2, and expects that dialog's button to open the store. The second test starts
 * the whole app, advances the clock in 15-minute steps, and watches the maintenance page cover the
 * app, resist back, and then leave. After that, a raised minimum version opens
 * GenericAppUpdateActivity. The third test checks that the update screen's button opens the store.
 */
package com.`is`.android.infrastructure.config

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ncapdevi.fragnav.NavigationFragment
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views._start.StartFlowHelper
import com.`is`.android.views.base.BaseContentWebViewFragment
import com.`is`.android.views.base.activities.GenericAppUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's reaction to the remote configuration: the maintenance page over the app while it lasts, the forced update; the ticketing's minimum version asks for the update and opens the store; the forced-update screen opens it too. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun aTicketingMinimumAboveThisVersionAsksForTheUpdateAndOpensTheStore() {
        // A bare AppCompatActivity hosts the screen that FCMConfig reports to.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = NavigationFragment()
        // The commit runs at once, so the fragment is attached and has a child fragment manager
        // before the fetch.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val config = FCMConfig(activity)
        val remote = FirebaseRemoteConfig.getInstance()
        // The dialog is looked up by tag in the screen's child fragments; the lookup gives null
        // while no dialog is shown.
        fun dialog() = screen.childFragmentManager.findFragmentByTag("TICKETING_DIALOG_TAG") as DialogFragment?

        // Version 1 is this one: nothing to ask.
        remote.setDefaults(mapOf<String, Any>("TICKETING_MIN_ANDROID_APP_VERSION_ENABLED" to true, "TICKETING_MIN_ANDROID_APP_VERSION" to "1"))
        // A minimum equal to this version asks for nothing, so no dialog is found after the looper
        // is drained.
        config.fetchRemoteConfig(screen)
        // Draining the main looper runs whatever the fetch posted, before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())

        remote.setDefaults(mapOf<String, Any>("TICKETING_MIN_ANDROID_APP_VERSION" to "2"))
        config.fetchRemoteConfig(screen)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's title view is found first, and its root view is used to reach the message
        // and the button.
        val root = dialog()!!.dialog!!.findViewById<TextView>(R.id.title).rootView
        assertEquals(activity.getString(R.string.min_app_update_title), root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.min_ticketing_app_update_description), root.findViewById<TextView>(R.id.message).text.toString())
        // Tapping the right button must start the store activity, which nextStartedActivity then
        // pops.
        root.findViewById<TextView>(R.id.rightButton).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The intent's data must be the store's details URI for this app's own package name.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun theAppPollsTheRemoteConfigurationForTheMaintenancePageAndTheMinimumVersion() {
        // The server address is stored and the first-launch flag is set to false, so the app
        // starts without the start flow.
        val preferences = PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        preferences.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start())
            .putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false).commit()
        val app = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The current screen is kept so the test can check that exactly this fragment is back
        // after the maintenance ends.
        val home = app.navController.getCurrentFragment()
        val remote = FirebaseRemoteConfig.getInstance()

        // the next poll, a quarter of an hour later, finds the maintenance on: its page covers the app
        remote.setDefaults(mapOf<String, Any>("IS_MAINTENANCE_PAGE_ENABLED" to true, "IS_MAINTENANCE_PAGE_URL" to "<p>Back soon</p>"))
        // Advancing the looper clock by 15 minutes runs the poll that is due, which reads the new
        // values.
        looper.idleFor(Duration.ofMinutes(15))
        assertTrue(app.navController.getCurrentFragment() is BaseContentWebViewFragment)
        // Back is pressed while the maintenance page is up; the page must stay the current
        // fragment.
        app.onBackPressed() // it can't be closed
        looper.idle()
        assertTrue(app.navController.getCurrentFragment() is BaseContentWebViewFragment)
        // when it ends, the page goes and the app is back
        remote.setDefaults(mapOf<String, Any>("IS_MAINTENANCE_PAGE_ENABLED" to false))
        looper.idleFor(Duration.ofMinutes(15))
        // With maintenance off, the very same home fragment is current again.
        assertEquals(home, app.navController.getCurrentFragment())

        remote.setDefaults(mapOf<String, Any>("IS_MIN_ANDROID_APP_VERSION_ENABLED" to true, "IS_MIN_ANDROID_APP_VERSION" to "2"))
        looper.idleFor(Duration.ofMinutes(15))
        // A minimum version of 2 starts the forced-update activity, and its class name is checked.
        assertEquals(GenericAppUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theForcedUpdateScreenOpensTheStore() {
        val update = Robolectric.buildActivity(GenericAppUpdateActivity::class.java).setup().get()
        // Tapping the update button must open the store for this package, as in the first test.
        update.findViewById<TextView>(R.id.update_button).performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${update.packageName}", store.dataString)
    }
}
