/*
 * Checks the brand's menu fragment against a local back end, hosted in a bare activity, with the
 * custom server preference set before the fragment is added. Local helpers list the rows of a
 * section, read their titles and tap a row's entry. The first row of the first section holds the
 * user's entry, so the expected entries are compared after it. After signing in, the test pauses
 * and resumes the activity and polls until that row shows the user's name. It then taps the price
 * guide row and the single contact row, and checks the intents they start.
 */
package nc.smtu.taneo.views.menu

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.authentication.useTheAppsClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The brand's main menu: its entries with the price guide before settings, the signed-in user's name, the guide's page and the network's contacts. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun theMenuNamesAnaOnceSignedInOpensThePriceGuideAndOffersTheContacts() {
        val base = BackendServer.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        useTheAppsClient()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MenuFragmentTaneo()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // rows keeps a section's children in order, so a title's index in titles is also its row's
        // index, which the price guide tap relies on.
        fun rows(id: Int) = activity.findViewById<LinearLayout>(id).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }
        // A row answers taps on its entry (the container of its icon and title).
        fun tap(row: View) = (row.findViewById<TextView>(R.id.pmr_title).parent as View).performClick()
        fun titles() = rows(R.id.container_first_section).map { it.findViewById<TextView>(R.id.pmr_title).text.toString() }

        val entries = listOf(R.string.menu_item_favorites, R.string.nav_carpooling, R.string.nav_events, R.string.menu_item_plans, R.string.nav_other_modes,
            R.string.nav_useful_links, R.string.menu_item_price_guide, R.string.ticketing_title, R.string.menu_item_settings).map { activity.getString(it) }
        // The first row is left out: it is the user's entry, whose text depends on who is signed
        // in.
        assertEquals(entries, titles().drop(1))
        // Before signing in, the row must not already show the name; otherwise the wait below
        // would pass at once.
        assertTrue(titles()[0] != "Ana Marin")

        // Ana signs in; back on the menu, her entry bears her name.
        signInAs(base, "ana@lagune.test")
        controller.pause().resume()
        // Polls for up to 10 seconds, each turn sleeping 20 ms and then running whatever was
        // posted to the main looper, and fails with the titles shown if the name never comes.
        val deadline = System.currentTimeMillis() + 10_000
        while (titles()[0] != "Ana Marin") {
            assertTrue("her name in time (shown: ${titles()})", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The row is found by its title's position, so the tap does not depend on where the price
        // guide sits in the list.
        tap(rows(R.id.container_first_section)[titles().indexOf(activity.getString(R.string.menu_item_price_guide))])
        // The guide opens as an ACTION_VIEW of the URL string resource, not as a screen inside the
        // app.
        val guide = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, guide.action)
        assertEquals(activity.getString(R.string.menu_item_price_guide_url), guide.dataString)

        // The network has two contacts in English: the menu offers both; the phone one dials.
        tap(rows(R.id.container_second_section).single())
        // getLatestDialog returns the last dialog shown, here the contact chooser; its list
        // adapter holds the labels of the offered contacts, in order.
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        val offered = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        assertEquals(listOf("Info line", "Customer service"), offered)
        // Item 0 is the phone contact, so clicking it starts ACTION_DIAL, which opens the dialer
        // with the number rather than placing the call.
        shadowOf(dialog.listView).performItemClick(0)
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+000100100", call.dataString)
    }
}
