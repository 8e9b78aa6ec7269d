package com.`is`.android.views.authentication.registration

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountApi
import backend.BackendServer
import com.google.gson.JsonParser
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.login.edit
import com.`is`.android.views.authentication.login.texts
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.laterStart
import com.`is`.android.views.menuRows
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.`is`.android.views.user.profile.pickFromTheGallery
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * From the start (Menu > Log in > Register), the registration's photo and community steps (RegistrationTest's steps
 * before them): her photo from the gallery goes to her new account; the sailing club refuses a wrong code and takes the
 * right one; the back end keeps her community, her profile shows it. (A class of its own: the app's services, made once,
 * keep the client of the first test's app.)
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationCommunityTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun noeJoinsTheSailingClubWithItsCodeAndHerProfileShowsIt() {
        val base = BackendServer.start()
        val main = laterStart(base).get()
        main.tapMenuEntry(main.getString(R.string.nav_register))
        main.navController.getCurrentFragment()!!.requireView().findViewById<View>(R.id.registerButton).performClick()
        val activity = Robolectric.buildActivity(RegistrationManagerActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.toTheCodeStep("noe@lagune.test")
        activity.type(R.id.verification_code, AccountApi.codeFor("noe@lagune.test"))
        activity.next()
        waitFor("the step of who she is") { activity.findViewById<View>(R.id.first_name) != null }
        activity.whoSheIs("Noé", "Blanc", "noe@lagune.test")
        // Her photo, picked from the gallery, goes to her new account.
        waitFor("the photo step") { activity.findViewById<View>(R.id.user_photo) != null }
        val picture = File(activity.cacheDir, "noe.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        activity.pickFromTheGallery(activity.findViewById(R.id.user_photo), picture)
        waitFor("the community step") { activity.findViewById<View>(R.id.join_community_button) != null }

        // She joins the sailing club, whose code she types: a wrong one is refused, the right one lets her in.
        activity.findViewById<View>(R.id.join_community_button).performClick()
        waitFor("the communities are listed") { activity.findViewById<RecyclerView>(R.id.communities_recycler)?.laidOut()?.childCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.communities_recycler)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.card_community_txt).text.toString() == "Club de voile de la Lagune" }.performClick()
        fun typeTheCode(code: String) {
            activity.findViewById<View>(R.id.submit_community_button).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            edit(dialog.window!!.decorView)!!.setText(code)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        typeTheCode("LARGUE")
        val invalid = activity.getString(R.string.registration_code_invalid)
        waitFor("a wrong code is refused") { invalid in texts(activity.window.decorView) }
        assertTrue(activity.findViewById<View>(R.id.communities_recycler) != null)
        typeTheCode("BORDEE")
        waitFor("the first ad's step") { activity.findViewById<View>(R.id.bypassButton)?.isShown == true }
        val me = clientOf(userToken(base, "noe@lagune.test", "zoe-lagune").access_token)
            .newCall(Request.Builder().url(base + "InstantUser/v1/users/me").build()).execute().body!!.string()
        assertEquals("VOILE", JsonParser().parse(me).asJsonObject["communityId"].asString)
        assertTrue(JsonParser().parse(me).asJsonObject["imageUrl"].asString.contains("files/avatar-"))

        // The first ad put off, the wizard goes home; her profile (Menu > her name) shows her community.
        activity.findViewById<View>(R.id.bypassButton).performClick()
        waitFor("the wizard ends") { activity.isFinishing }
        until("the menu has her name") { main.menuRows().any { it.findViewById<TextView>(R.id.pmr_title).text.toString() == "Noé Blanc" } }
        main.tapMenuEntry("Noé Blanc")
        until("her profile shows her community") { main.findViewById<TextView>(R.id.tv_community_name)?.text?.toString() == "Club de voile de la Lagune" }
    }
}
