package com.`is`.android.views.user.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import backend.AccountApi
import backend.BackendServer
import com.calberio.core.data.token.model.TokenResponse
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views.base.fragments.ItemPickerDialogFragment
import com.`is`.android.views.authentication.useTheAppsClient
import com.`is`.android.views.user.profile.phonevalidation.PhoneValidationManagerActivity
import com.`is`.android.views.schedules.until
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Taps [photo], picks "Gallery" in the sources offered, and hands [file] back as the gallery's pick. */
internal fun FragmentActivity.pickFromTheGallery(photo: View, file: File) {
    photo.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val sources = ((supportFragmentManager.findFragmentByTag("ItemPicker") as ItemPickerDialogFragment).dialog as androidx.appcompat.app.AlertDialog).listView
    sources.performItemClick(null, (0 until sources.count).single { sources.getItemAtPosition(it) == getString(R.string.from_gallery) }, 0)
    shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** Ana edits her profile: a file that is not a picture is refused as her photo; a new phone number through its SMS code, a new city; the back end and the device keep them. */
@RunWith(RobolectricTestRunner::class)
class UserUpdateTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        until(what, done)
    }

    @Test
    fun anaValidatesANewPhoneAndChangesHerCity() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        useTheAppsClient()
        // Ana is signed in: her token kept as the login keeps it, and her account as the back end gives it.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test").add("password", "lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string()
        SharedPreferencesHelper.saveToken(context, Gson().fromJson(answer, TokenResponse::class.java))
        Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())

        val edit = Robolectric.buildActivity(UserUpdateActivity::class.java).setup().get()
        assertEquals("Ana", edit.findViewById<EditText>(R.id.first_name).text.toString())
        assertEquals("+000100200", edit.findViewById<EditText>(R.id.phoneNumberText).text.toString())

        // Her photo: a file that is not a picture, picked from the gallery, can't be read, and she is told
        // (as on a device: Robolectric's decoder would make a bitmap of any file).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        edit.pickFromTheGallery(edit.findViewById(R.id.ic_user_photo), File(edit.cacheDir, "photo.txt").apply { writeText("not a picture") })
        waitFor("she is told") { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.pick_user_photo_error) }

        // Tapping the number opens its validation: a new number, then the code the SMS brings.
        edit.findViewById<View>(R.id.phoneNumberText).performClick()
        val asked = shadowOf(edit).nextStartedActivityForResult
        assertEquals(PhoneValidationManagerActivity::class.java.name, asked.intent.component!!.className)
        val phone = Robolectric.buildActivity(PhoneValidationManagerActivity::class.java, asked.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        phone.findViewById<EditText>(R.id.phone).setText("612345678")
        phone.findViewById<View>(R.id.ButtonSubmit).performClick()
        waitFor("the code step") { phone.findViewById<View>(R.id.verification_code) != null }
        val number = "+687612345678"
        phone.findViewById<EditText>(R.id.verification_code).setText(AccountApi.codeFor(number))
        phone.findViewById<View>(R.id.ButtonSubmit).performClick()
        waitFor("the validated number comes back") { phone.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(phone).resultCode)
        assertEquals(number, shadowOf(phone).resultIntent.getStringExtra(UserUpdateActivity.PHONE_NUMBER))
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(phone).resultIntent)
        assertEquals(number, edit.findViewById<EditText>(R.id.phoneNumberText).text.toString())

        // A malformed e-mail is marked on its field and nothing is asked or sent.
        val email = edit.findViewById<EditText>(R.id.emailText)
        email.setText("ana@")
        shadowOf(edit).clickMenuItem(R.id.valid)
        assertEquals(edit.getString(R.string.error_invalid_email), email.error.toString())
        val confirm = edit.getString(R.string.confirm_update)
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog && shadowOf(it).message?.toString() == confirm })
        email.setText("ana@lagune.test")

        edit.findViewById<EditText>(R.id.cityText).setText("Île-Verte")
        shadowOf(edit).clickMenuItem(R.id.valid)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the screen closes once saved") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("Île-Verte", Contents.get().userManager.user.city)
        val kept = Contents.get().userService.me().execute().body()!!
        assertEquals("Île-Verte", kept.city)
        assertEquals(number, kept.phone)
    }
}
