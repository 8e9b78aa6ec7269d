package com.`is`.android.infrastructure.config

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ncapdevi.fragnav.NavigationFragment
import com.`is`.android.R
import com.`is`.android.views.base.activities.GenericAppUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O5: the app's reaction to the remote configuration: the ticketing's minimum version asks for the update and opens the store; the forced-update screen opens it too. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun aTicketingMinimumAboveThisVersionAsksForTheUpdateAndOpensTheStore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = NavigationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val config = FCMConfig(activity)
        val remote = FirebaseRemoteConfig.getInstance()
        fun dialog() = screen.childFragmentManager.findFragmentByTag("TICKETING_DIALOG_TAG") as DialogFragment?

        // Version 1 is this one: nothing to ask.
        remote.setDefaults(mapOf<String, Any>("TICKETING_MIN_ANDROID_APP_VERSION_ENABLED" to true, "TICKETING_MIN_ANDROID_APP_VERSION" to "1"))
        config.fetchRemoteConfig(screen)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())

        remote.setDefaults(mapOf<String, Any>("TICKETING_MIN_ANDROID_APP_VERSION" to "2"))
        config.fetchRemoteConfig(screen)
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog()!!.dialog!!.findViewById<TextView>(R.id.title).rootView
        assertEquals(activity.getString(R.string.min_app_update_title), root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.min_ticketing_app_update_description), root.findViewById<TextView>(R.id.message).text.toString())
        root.findViewById<TextView>(R.id.rightButton).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun theForcedUpdateScreenOpensTheStore() {
        val update = Robolectric.buildActivity(GenericAppUpdateActivity::class.java).setup().get()
        update.findViewById<TextView>(R.id.update_button).performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${update.packageName}", store.dataString)
    }
}
