/*
 * Tests brand screens by hosting each fragment in one bare AppCompatActivity, made when the test
 * class is instantiated, which JUnit does for each test. The onboarding test turns the pager and
 * reads the label of the skip button. The ticketing tests click the fragment's button and read the
 * HTML extra of the web view activity it starts. They do this once for each server address written
 * to the preferences, and once through the real main activity's menu.
 */
package nc.smtu.taneo.views

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.`is`.android.Parameters
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.laterStart
import com.`is`.android.views.tapMenuEntry
import nc.smtu.taneo.R
import nc.smtu.taneo.views.eticketing.TicketingFragment
import nc.smtu.taneo.views.onboarding.OnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The brand's onboarding pages, and the brand's ticketing page (from the menu, by the server's environment). */
@RunWith(RobolectricTestRunner::class)
class BrandScreensTest {

    /**
     * Made per test instance, so each test has its own activity and its own record of started
     * activities.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Adds the fragment, runs the main looper so that any posted setup finishes, and returns the
     * fragment's view.
     */
    private fun show(fragment: androidx.fragment.app.Fragment) = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }.requireView()

    @Test
    fun theLastPageTurnsSkipIntoStart() {
        val view = show(OnBoardingFragment())
        val pager = view.findViewById<ViewPager>(R.id.onboarding_pager)
        val skip = view.findViewById<Button>(R.id.skip_button)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(activity.getString(R.string.onboarding_skip), skip.text)
        // Index 2 is the last of the three pages, where the label turns into the start text; going
        // back to index 1 turns it back into skip.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.onboarding_start), skip.text)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.onboarding_skip), skip.text)
    }

    /**
     * Each call adds a fresh TicketingFragment after the preference has been written, then takes
     * the one activity its button started off Robolectric's queue.
     */
    private fun ticketingUrl(): String {
        show(TicketingFragment()).findViewById<Button>(R.id.button).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(BaseContentWebViewActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("INTENT_HTML")!!
    }

    @Test
    fun theTicketingPageFollowsTheServerEnvironment() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Production, development and an unrelated address must each give a different URL, while
        // all three keep the same path ending.
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, activity.getString(R.string.server_address_default)).commit()
        val prod = ticketingUrl()
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, activity.getString(R.string.server_address_default_dev)).commit()
        val dev = ticketingUrl()
        prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, "http://127.0.0.1:1/").commit()
        val other = ticketingUrl()
        assertNotEquals(prod, dev)
        assertNotEquals(prod, other)
        assertNotEquals(dev, other)
        listOf(prod, dev, other).forEach { assertEquals(true, it.endsWith("/fr/billetterie")) }
    }

    @Test
    fun theMenusTicketsEntryOpensTheTicketingPage() {
        val main = laterStart().get()
        // Tapping the entry by its title must leave TicketingFragment as the navigation
        // controller's current fragment, or the cast fails.
        main.tapMenuEntry(main.getString(R.string.ticketing_title))
        (main.navController.getCurrentFragment() as TicketingFragment).requireView().findViewById<Button>(R.id.button).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BaseContentWebViewActivity::class.java.name, started.component!!.className)
        assertEquals(true, started.getStringExtra("INTENT_HTML")!!.endsWith("/fr/billetterie"))
    }
}
