package com.`is`.android.views.authentication.registration

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.AccountApi
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.login.edit
import com.`is`.android.views.authentication.login.texts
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

/** Waits as long as the app is at work (a loaded machine answers late), see [until]. */
internal fun waitFor(what: String, done: () -> Boolean) {
    shadowOf(Looper.getMainLooper()).idle()
    until(what, done)
}

internal fun Activity.type(id: Int, text: String) = edit(findViewById(id))!!.setText(text)
internal fun Activity.next() = findViewById<View>(R.id.ButtonSubmit).performClick()

/** The registration's steps to the code sent to [email]: her credentials, her e-mail. */
internal fun Activity.toTheCodeStep(email: String) {
    type(R.id.EditLogin, email)
    type(R.id.EditPassword, "zoe-lagune")
    next()
    waitFor("the e-mail step") { findViewById<View>(R.id.email) != null }
    type(R.id.email, email)
    next()
    waitFor("the code step") { findViewById<View>(R.id.verification_code) != null }
}

/** The step of who she is, [email] on it. */
internal fun Activity.whoSheIs(first: String, last: String, email: String) {
    type(R.id.first_name, first)
    type(R.id.last_name, last)
    type(R.id.email, email)
    findViewById<CheckBox>(R.id.cguCheck).isChecked = true
    findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
    next()
}

/** With the account made: the photo step, put off, then the network's communities offered (the community step). */
internal fun Activity.toTheCommunityStep() {
    waitFor("the photo step") { findViewById<View>(R.id.ignore_photo_step_text) != null }
    findViewById<View>(R.id.ignore_photo_step_text).performClick()
    waitFor("the community step") { findViewById<View>(R.id.join_community_button) != null }
}

/** The registration wizard: credentials, e-mail, its code (a wrong one refused), who she is (an e-mail with an account refused); then the account exists and she is in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private lateinit var activity: Activity

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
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
        activity.toTheCodeStep("zoe@lagune.test")
        assertEquals(activity.getString(R.string.registration_code_sent_to, "zoe@lagune.test"),
            activity.findViewById<TextView>(R.id.TextSent).text.toString())

        val code = AccountApi.codeFor("zoe@lagune.test")
        activity.type(R.id.verification_code, if (code == "000000") "111111" else "000000")
        activity.next()
        val invalid = activity.getString(R.string.registration_code_invalid)
        waitFor("a wrong code is refused") { invalid in texts(activity.window.decorView) }
        assertTrue(activity.findViewById<View>(R.id.verification_code) != null)
        activity.type(R.id.verification_code, code)
        activity.next()
        waitFor("the step of who she is") { activity.findViewById<View>(R.id.first_name) != null }

        // An e-mail that has an account already is told, and the wizard stays.
        activity.whoSheIs("Zoé", "Roux", "ana@lagune.test")
        val exists = activity.getString(R.string.registration_account_exists)
        waitFor("the account is told to exist") { exists in texts(activity.window.decorView) }
        assertFalse(activity.isFinishing)
        assertFalse(Contents.get().userManager.userLogged())
        activity.type(R.id.email, "zoe@lagune.test")
        activity.next()
        // The brand does ride-sharing: with the account made, a photo step (put off) and the community step, put off
        // ("Later"): the wizard ends there, with her signed in and in no community.
        activity.toTheCommunityStep()
        activity.next()
        waitFor("the wizard ends") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(Contents.get().userManager.userLogged())
        assertEquals(null, Contents.get().userManager.user.communityId)
        assertEquals("Zoé", Contents.get().userManager.user.firstname)

        // The back end knows her account with the password she chose.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "zoe@lagune.test").add("password", "zoe-lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute()
        assertEquals(200, answer.code)
    }
}
