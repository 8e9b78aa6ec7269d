package com.`is`.android.views.settings

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.material.switchmaterial.SwitchMaterial
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.settings.general.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M5: the settings list; a switch row flips its setting and the row shows it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun anAccessibilitySwitchFlipsItsSettingAndItsRow() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // the services on the stand-in, and the network asked of it as the start does
        loadBackEnd()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10_000)
        shadowOf(Looper.getMainLooper()).idle()

        val title = activity.getString(R.string.pref_display_only_accessibility_schedules)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        assertFalse(row().findViewById<SwitchMaterial>(R.id.switch_value).isChecked)

        // the list is compared off the main thread before the row is bound again
        fun checkedAfterTheList(expected: Boolean): Boolean {
            val deadline = System.currentTimeMillis() + 5_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                list.layout(0, 0, 1080, 10_000)
                if (row().findViewById<SwitchMaterial>(R.id.switch_value).isChecked == expected) return expected
                Thread.sleep(20)
            }
            return !expected
        }

        row().performClick()
        assertTrue(prefs.getBoolean("pref_display_for_disabled_schedules", false))
        assertTrue(checkedAfterTheList(true))

        row().performClick()
        assertFalse(prefs.getBoolean("pref_display_for_disabled_schedules", true))
        assertEquals(false, checkedAfterTheList(false))
    }
}
