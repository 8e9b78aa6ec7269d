/*
 * Tests the loyalty points screen for two accounts against a local back end. pointsOf() signs in
 * one account and shows a new fragment on a fresh activity. It then waits until the progress bar
 * is no longer visible and hands back the view. An account with points shows its count and stores
 * it in the user manager. An account with zero points shows the hint text, and its provider button
 * opens the web page.
 */
package com.`is`.android.views.user.profile.loyalty

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.authentication.useTheAppsClient
import com.`is`.android.views.base.BaseContentWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The loyalty points: Léo sees his 120 points, Ana her none with the word on how to earn them; the provider's page opens. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPointsTest {

    /**
     * Clears the user that signInAs set, so the next test starts signed out.
     */
    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    private fun pointsOf(email: String, base: String): View {
        signInAs(base, email)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LoyaltyPointsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val deadline = System.currentTimeMillis() + 10_000
        // The wait ends as soon as the bar is GONE or INVISIBLE; each call works out its own
        // ten-second deadline.
        while (view.findViewById<View>(R.id.progressBar).visibility == View.VISIBLE) {
            assertTrue("the points come in time", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return view
    }

    @Test
    fun leoSeesHisPointsAnaHerNoneAndTheProvidersPageOpens() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        useTheAppsClient()

        // The shown 120 matching userManager.loyaltyPoints shows that the fragment stores the
        // result as well as showing it.
        val leo = pointsOf("leo@lagune.test", base)
        assertEquals(View.VISIBLE, leo.findViewById<View>(R.id.profile_loyalty_points_layout_container).visibility)
        assertEquals("120", leo.findViewById<TextView>(R.id.points).text.toString())
        assertEquals(View.GONE, leo.findViewById<View>(R.id.textWhenZeroPoints).visibility)
        assertEquals(120, Contents.get().userManager.loyaltyPoints.points)

        // The second sign-in replaces the first user, and a new activity and fragment keep the
        // first view out of these checks.
        val ana = pointsOf("ana@lagune.test", base)
        assertEquals("0", ana.findViewById<TextView>(R.id.points).text.toString())
        assertEquals(View.VISIBLE, ana.findViewById<View>(R.id.textWhenZeroPoints).visibility)
        ana.findViewById<View>(R.id.openLoyaltyProvider).performClick()
        // The started activity is read from the application's shadow, not from an activity's
        // shadow.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BaseContentWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(context.getString(R.string.loyalty_provider_url), page.getStringExtra("INTENT_HTML"))
    }
}
