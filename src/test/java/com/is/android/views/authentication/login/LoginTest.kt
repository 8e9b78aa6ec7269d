package com.`is`.android.views.authentication.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.authentication.useTheAppsClient
import com.`is`.android.views.schedules.until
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

/** The texts shown under [v], and the first field under it: the login screens' checks. */
internal fun texts(v: View): List<String> = when (v) {
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    is TextView -> listOf(v.text.toString())
    else -> emptyList()
}

internal fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

/** E-mail login: a wrong password is refused on screen, the right one signs the user in and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsAnaIn() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // The start fetches the network; then the app talks with its own client: the app token first,
        // the user's once the login has kept it.
        useTheAppsClient()

        val controller = Robolectric.buildActivity(LoginManagerActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.findViewById<View>(R.id.EditLogin)
        val password = activity.findViewById<View>(R.id.EditPassword)
        fun type(field: View, text: String) = edit(field)!!.setText(text)
        type(login, "ana@lagune.test")
        type(password, "wrong-one")
        activity.findViewById<View>(R.id.ButtonSubmit).performClick()
        val refused = activity.getString(R.string.error_connection_invalid_login)
        until("the refusal shows") { refused in texts(activity.window.decorView) }
        assertFalse(activity.isFinishing)
        assertFalse(Contents.get().userManager.userLogged())

        type(password, "lagune")
        activity.findViewById<View>(R.id.ButtonSubmit).performClick()
        until("the screen closes once she is in") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(Contents.get().userManager.userLogged())
        // She is kept as the back end knows her.
        assertEquals("Ana", Contents.get().userManager.user.firstname)
    }
}
