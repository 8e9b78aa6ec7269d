/*
 * Drives the wallet screen end to end against a local back end: it points the app at the server
 * started in the test, signs a user in, hosts UserBankingFragment in a bare activity, then clicks
 * through creating the wallet, topping it up and sending it to a bank account. Each step waits on
 * a condition read from the fragment's views rather than on a fixed delay, since the back end
 * answers asynchronously. Where the test expects the screen to reload its balance, it pauses and
 * resumes the activity. The signed-in user stays in the shared Contents object, so the @After
 * method clears it.
 */
package com.`is`.android.views.user.profile.wallet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.authentication.useTheAppsClient
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ana's wallet: she creates it, tops it up by 20 EUR through the payment page, sees the balance and the line, and sends it to her bank. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * JUnit runs this after each test, even a failing one, so the user set through Contents does
     * not carry over into the next test.
     */
    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    /**
     * Gathers the text of every TextView in the tree under v, depth first in child order, so a
     * line can be found anywhere in a list or window; views of other kinds add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Runs everything already queued on the main looper before handing what and done to until, so
     * work posted by the last click is not left pending while the condition is polled.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        until(what, done)
    }

    @Test
    fun anaCreatesHerWalletTopsItUpAndSendsItToHerBank() {
        // The preference is written with this base first; useTheAppsClient and signInAs then run
        // with the same base.
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        useTheAppsClient()
        signInAs(base, "ana@lagune.test")

        // setup takes the bare activity through its lifecycle to resumed, and commitNow attaches
        // the fragment at once, so requireView can be called on the next line.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val wallet = UserBankingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()
        val view = wallet.requireView()
        // She has none yet: the screen offers to create it.
        waitFor("the offer to create a wallet") { view.findViewById<View>(R.id.createWallet).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.walletView).visibility)
        view.findViewById<View>(R.id.createWalletButton).performClick()
        waitFor("her wallet") { view.findViewById<View>(R.id.walletView).visibility == View.VISIBLE }
        // The balance text of the empty wallet is kept as the reference: later waits compare
        // against it rather than against a formatted amount.
        val empty = view.findViewById<TextView>(R.id.creditedFund).text.toString()
        assertTrue(Contents.get().userManager.user.isHasWallet)

        // 20 EUR: the payment page opens at the address the back end gives.
        view.findViewById<View>(R.id.transferFund20).performClick()
        // The click starts the payment activity asynchronously, so the test waits until
        // Robolectric has recorded a started activity; nextStartedActivity then takes it off that
        // queue.
        waitFor("the payment page") { shadowOf(activity).peekNextStartedActivity() != null }
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(TransferFundWebView::class.java.name, payment.component!!.className)
        // The payment URL is the server base plus a fixed path, so it follows whichever server was
        // started above.
        assertEquals(base + "files/payment.html", payment.getStringExtra("url"))
        // Back from it, the wallet shows the new balance and the top-up.
        controller.pause().resume()
        waitFor("the new balance") { view.findViewById<TextView>(R.id.creditedFund).text.toString() != empty }
        assertTrue(view.findViewById<TextView>(R.id.creditedFund).text.toString().contains("20"))
        waitFor("the top-up line") { "Top-up 20 EUR" in texts(view.findViewById(R.id.transactions)) }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.refund).visibility)

        view.findViewById<EditText>(R.id.iban).setText("FR7630006000011234567890189")
        view.findViewById<EditText>(R.id.bic).setText("AGRIFRPP")
        view.findViewById<View>(R.id.transferButton).performClick()
        // The confirmation is looked for across the whole window's decor view, not only the
        // fragment's own views.
        waitFor("the transfer is told") { activity.getString(R.string.transfer_ok) in texts(activity.window.decorView) }
        assertEquals("", view.findViewById<EditText>(R.id.iban).text.toString())
        controller.pause().resume()
        // Equality with the text kept at creation shows that the balance went back to where it
        // started.
        waitFor("the balance back to nothing") { view.findViewById<TextView>(R.id.creditedFund).text.toString() == empty }
    }
}
