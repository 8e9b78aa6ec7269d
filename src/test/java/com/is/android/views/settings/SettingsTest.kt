/*
 * Two Robolectric checks of the settings list against a local back end. The first toggles the
 * accessibility schedules row twice. Each time it checks the stored preference right after the
 * tap, then polls until the row's switch follows. The second starts the app on an address where
 * nothing answers and unlocks the developer rows. It switches the server to that address, which
 * fails with a toast, then to the local server. After that the restart dialog shows, the address
 * is stored and the new network's plans are in.
 */
package com.`is`.android.views.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.material.switchmaterial.SwitchMaterial
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.until
import com.`is`.android.views.settings.general.SettingsFragment
import com.`is`.android.views.tapMenuEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings list; a switch row flips its setting and the row shows it; the server switch installs the new server's network. */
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
        // A tall layout lays out every row, so row() can find any of them by title.
        list.layout(0, 0, 1080, 10_000)
        shadowOf(Looper.getMainLooper()).idle()

        val title = activity.getString(R.string.pref_display_only_accessibility_schedules)
        // Searched again on each call because the list may rebind or replace the row's view after
        // a change.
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
        // The preference is already written when the tap returns, before the row shows it.
        assertTrue(prefs.getBoolean("pref_display_for_disabled_schedules", false))
        assertTrue(checkedAfterTheList(true))

        row().performClick()
        assertFalse(prefs.getBoolean("pref_display_for_disabled_schedules", true))
        // Checked against false because a timeout returns true here.
        assertEquals(false, checkedAfterTheList(false))
    }

    @Test
    fun theServerSwitchOffersTheRestartOnlyOnceTheNewServersNetworkIsIn() {
        val base = BackendServer.start()
        // The app starts on an address where no server answers: the bundled network, without plans.
        val main = laterStart("http://127.0.0.1:9/").get()
        // With no server answering, the network's maps list is null or empty.
        assertTrue(Contents.get().network.maps.isNullOrEmpty())
        main.tapMenuEntry(main.getString(R.string.menu_item_settings))
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // the list is compared off the main thread before its rows change
        fun tap(title: String) {
            var row: View? = null
            // Each try measures and lays out the list again, since rows appear only after the
            // list's data is applied.
            until("$title is listed") {
                list.measure(0, 0)
                list.layout(0, 0, 1080, 10_000)
                row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
                row != null
            }
            row!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Always the newest dialog, so after switchTo it is whatever dialog the server change
        // opened.
        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
        // The developer rows: eight taps on the version, then the demo credentials.
        repeat(8) { tap(main.getString(R.string.settings_app_version_title, main.getString(R.string.app_name))) }
        // The eight taps on the version row open a dialog with name and password fields; these are
        // filled and confirmed.
        dialog().findViewById<EditText>(R.id.name)!!.setText("demo")
        dialog().findViewById<EditText>(R.id.password)!!.setText("instant")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fun switchTo(address: String) {
            tap(main.getString(R.string.pref_server))
            val typed = dialog()
            typed.findViewById<EditText>(R.id.url)!!.setText(address)
            typed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        switchTo("http://127.0.0.1:9/")
        until("the failure is told") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_network_not_connected) }
        // After the failure the server dialog is closed, not left open.
        assertFalse(dialog().isShowing)

        switchTo(base)
        until("the restart is offered") {
            dialog().isShowing && dialog().findViewById<TextView>(android.R.id.message)?.text == main.getString(R.string.settings_language_app_restart_dialog_message)
        }
        // The custom-address preference now holds the local server's address.
        assertEquals(base, PreferenceManager.getDefaultSharedPreferences(main).getString(Parameters.KEY_ADDRESS_IP_CUSTOM, null))
        // The new network brings two plans, against none at the start.
        assertEquals(2, Contents.get().network.maps.size)
    }
}
