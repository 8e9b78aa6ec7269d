package com.`is`.android.views.ads.edit

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.route.loadBackEnd
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views.schedules.answerOnTheMainThread
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.`is`.android.views.schedules.until

/** RS3: a driver edits his regular ad: the screen shows it as it is, and saving keeps its days and hours and sends the new comment. */
@RunWith(RobolectricTestRunner::class)
class EditAdTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aRegularAdIsShownAsItIsAndSavedWithTheNewComment() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Léo, a driver, is signed in.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "leo@lagune.test").add("password", "lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string()
        val token = Gson().fromJson(answer, TokenResponse::class.java)
        SharedPreferencesHelper.saveToken(context, token)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${token.access_token}").build()) }.build()
        loadBackEnd()
        loadKoinModules(module(override = true) { factory { client } })
        answerOnTheMainThread()
        Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())
        fun ad1() = Contents.get().instantService.getAds("AD1", 1002, null).execute().body()!!.ridesharingads.single()
        val before = ad1()

        val intent = Intent(context, EditAdActivity::class.java).putExtra(EditAdActivity.INTENT_AD, before)
        val activity = Robolectric.buildActivity(EditAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before.from.name, activity.findViewById<TextView>(R.id.origin).text.toString())
        assertEquals("Daily trip to the market", activity.findViewById<EditText>(R.id.adCommentEditText).text.toString())

        activity.findViewById<EditText>(R.id.adCommentEditText).setText("By the harbour road")
        activity.findViewById<android.view.View>(R.id.createAdButton).performClick()
        until("the ad is saved in time (${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.ad_edited) }

        val after = ad1()
        assertEquals("By the harbour road", after.comment)
        assertEquals(listOf(1, 2, 3, 4, 5), after.calendars.map { it.day })
        assertEquals(before.calendars.map { it.outwardHourToDisplay }, after.calendars.map { it.outwardHourToDisplay })
    }
}
