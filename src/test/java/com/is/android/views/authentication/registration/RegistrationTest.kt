package com.`is`.android.views.authentication.registration

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.AccountApi
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.useTheAppsClient
import com.`is`.android.views.schedules.until
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** U3: the registration wizard: credentials, e-mail, its code (a wrong one refused), who she is (an e-mail with an account refused); then the account exists and she is in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private lateinit var activity: Activity

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun edit(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    /** Waits as long as the app is at work (a loaded machine answers late), see [until]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        until(what, done)
    }

    @Test
    fun zoeRegistersWithHerEmailsCodeAndCanSignIn() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // The start fetches the network; then the app talks with its own client (app token, then the user's).
        useTheAppsClient()

        activity = Robolectric.buildActivity(RegistrationManagerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun type(id: Int, text: String) = edit(activity.findViewById(id))!!.setText(text)
        fun next() = activity.findViewById<View>(R.id.ButtonSubmit).performClick()

        type(R.id.EditLogin, "zoe@lagune.test")
        type(R.id.EditPassword, "zoe-lagune")
        next()
        waitFor("the e-mail step") { activity.findViewById<View>(R.id.email) != null }
        type(R.id.email, "zoe@lagune.test")
        next()
        waitFor("the code step") { activity.findViewById<View>(R.id.verification_code) != null }
        assertEquals(activity.getString(R.string.registration_code_sent_to, "zoe@lagune.test"),
            activity.findViewById<TextView>(R.id.TextSent).text.toString())

        val code = AccountApi.codeFor("zoe@lagune.test")
        type(R.id.verification_code, if (code == "000000") "111111" else "000000")
        next()
        val invalid = activity.getString(R.string.registration_code_invalid)
        waitFor("a wrong code is refused") { invalid in texts(activity.window.decorView) }
        assertTrue(activity.findViewById<View>(R.id.verification_code) != null)
        type(R.id.verification_code, code)
        next()
        waitFor("the step of who she is") { activity.findViewById<View>(R.id.first_name) != null }

        type(R.id.first_name, "Zoé")
        type(R.id.last_name, "Roux")
        // An e-mail that has an account already is told, and the wizard stays.
        type(R.id.email, "ana@lagune.test")
        activity.findViewById<CheckBox>(R.id.cguCheck).isChecked = true
        activity.findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
        next()
        val exists = activity.getString(R.string.registration_account_exists)
        waitFor("the account is told to exist") { exists in texts(activity.window.decorView) }
        assertFalse(activity.isFinishing)
        assertFalse(Contents.get().userManager.userLogged())
        type(R.id.email, "zoe@lagune.test")
        next()
        // The brand does ride-sharing: with the account made, a photo step (put off) and a first ad's (put off too),
        // then the wizard goes home with her signed in.
        waitFor("the photo step") { activity.findViewById<View>(R.id.ignore_photo_step_text) != null }
        activity.findViewById<View>(R.id.ignore_photo_step_text).performClick()
        waitFor("the first ad's step") { activity.findViewById<View>(R.id.bypassButton)?.isShown == true }
        activity.findViewById<View>(R.id.bypassButton).performClick()
        waitFor("the wizard ends") { activity.isFinishing }
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component!!.className, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(Contents.get().userManager.userLogged())
        assertEquals("Zoé", Contents.get().userManager.user.firstname)

        // The back end knows her account with the password she chose.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "zoe@lagune.test").add("password", "zoe-lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute()
        assertEquals(200, answer.code)
    }
}
