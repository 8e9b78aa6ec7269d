/*
 * Drives the login screen's password reset and its Google sign-in under Robolectric, starting from
 * the app's menu. Robolectric launches nothing itself, so the login screen is built from the
 * intent the menu's button started. The Google result is fed back with receiveResult. Each step
 * waits on what the screen shows: the texts and dialogs found under the window's views.
 */
package com.`is`.android.views.authentication.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.AccountApi
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * From the start (Menu > Log in): "Forgot your password?" sends the reset link and comes back to the login
 * screen, made again; its "Sign in with Google" opens the sign-in, whose account the back end does not know: the app
 * offers to register.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

    @Test
    fun theResetLinkIsSentAndTheLoginScreenMadeAgainOpensTheGoogleSignIn() {
        val main = laterStart().get()
        main.tapMenuEntry(main.getString(R.string.nav_register))
        main.navController.getCurrentFragment()!!.requireView().findViewById<View>(R.id.ButtonSubmit).performClick()
        // The login screen is started for a result, so its intent is read from
        // nextStartedActivityForResult.
        val login = Robolectric.buildActivity(LoginManagerActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        login.findViewById<View>(R.id.TextForgot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // edit finds the first EditText under the email view, which may be a wrapping layout; !!
        // fails the test if there is none.
        edit(login.findViewById(R.id.EditEmail))!!.setText("ana@lagune.test")
        login.findViewById<View>(R.id.ButtonSubmit).performClick()
        val sent = login.getString(R.string.reset_password_ok_message)
        until("the link is told sent") { sent in texts(login.window.decorView) }
        until("the login screen is back") { login.findViewById<View>(R.id.ButtonGoogle) != null }
        assertNotNull(AccountApi.resetLinkOf("ana@lagune.test"))

        login.findViewById<View>(R.id.ButtonGoogle).performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(Auth.GoogleSignInApi.ACTION_SIGN_IN, signIn.intent.action)
        val account = GoogleSignInAccount("g-4711", "id-token", "ana.marin@gmail.test", "Ana", "Marin", null)
        // Hands the login screen a successful result carrying the account under
        // GoogleSignInAccount.EXTRA, in the shape a sign-in activity returns it.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignInAccount.EXTRA, account))
        // ProgressDialog extends AlertDialog, so the waiting dialog shown during the back-end call
        // is excluded; only the answer's dialog ends the wait.
        until("the back end answers") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && ShadowAlertDialog.getLatestAlertDialog() !is android.app.ProgressDialog }
        assertEquals(login.getString(R.string.question_no_social, "GOOGLE"), shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString())
    }
}
