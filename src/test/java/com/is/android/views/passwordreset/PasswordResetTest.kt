package com.`is`.android.views.passwordreset

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.AccountApi
import backend.BackendServer
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.appToken
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.commons.AuthenticationFlowFragment
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.laterStart
import com.`is`.android.views.passwordreset.passwordchanged.PasswordChangedFragment
import com.`is`.android.views.schedules.until
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The link of the back end's reset e-mail opens the app on the reset screen; a short password
 * only warns, the new one is set on the back end, the next screen leads to the login, and the new
 * password logs in. The screen shows its error only once a change fails (a link already used).
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private fun askForTheLink(base: String) {
        clientOf(appToken(base)).newCall(Request.Builder().url(base + "InstantUser/v1/users/ana@lagune.test/password_reset")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun theLinkOpensTheResetScreenWhichSetsTheNewPassword() {
        val base = BackendServer.start()
        askForTheLink(base)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AccountApi.resetLinkOf("ana@lagune.test")))
        // The link opens the app (its manifest's intent filter) on the reset screen.
        assertEquals(MainCalbeRio::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val main = laterStart(intent = link).get()
        until("the reset screen opens") { main.navController.getCurrentFragment() is PasswordResetFragment }
        val screen = main.navController.getCurrentFragment()!!.requireView()
        val field = screen.findViewById<EditText>(R.id.et_update_password_field)
        val validate = screen.findViewById<View>(R.id.tv_update_password_validate)
        // No error before an attempt.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_update_password_issue_desc).visibility)

        field.setText("abc")
        validate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_update_password_length_alert).visibility)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_update_password_issue_desc).visibility)

        field.setText("nouveau1")
        validate.performClick()
        until("the password is changed") { main.navController.getCurrentFragment() is PasswordChangedFragment }
        main.navController.getCurrentFragment()!!.requireView().findViewById<View>(R.id.tv_update_password_validate).performClick()
        until("the login opens") { main.navController.getCurrentFragment() is AuthenticationFlowFragment }
        assertTrue(userToken(base, "ana@lagune.test", "nouveau1").access_token != null)

        // The link serves once; the password goes back for the other tests.
        askForTheLink(base)
        useTheLink(base, "nouveau1")
    }

    /** Sets Ana's password back to "lagune" with the link last sent to her, as from another device. */
    private fun useTheLink(base: String, password: String) = AccountApi.resetTokenOf("ana@lagune.test").let { token ->
        clientOf(userToken(base, "ana@lagune.test", password).access_token).newCall(Request.Builder()
            .url(base + "InstantUser/v1/users/ana@lagune.test/password_reset")
            .post("""{"token":"$token","password":"lagune"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun aLinkAlreadyUsedChangesNothingAndTheScreenSaysSo() {
        val base = BackendServer.start()
        askForTheLink(base)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(AccountApi.resetLinkOf("ana@lagune.test")))
        useTheLink(base, "lagune")
        val main = laterStart(intent = link).get()
        until("the reset screen opens") { main.navController.getCurrentFragment() is PasswordResetFragment }
        val screen = main.navController.getCurrentFragment()!!.requireView()
        screen.findViewById<EditText>(R.id.et_update_password_field).setText("nouveau1")
        screen.findViewById<View>(R.id.tv_update_password_validate).performClick()
        until("the back end refuses it") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(main.getString(R.string.password_token_expired_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_update_password_issue_desc).visibility)
    }
}
