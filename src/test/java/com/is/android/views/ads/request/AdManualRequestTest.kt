package com.`is`.android.views.ads.request

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.route.loadBackEnd
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.components.mapper.JsonMapper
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

/** RS4 (manual request): a passenger's message for an ad is prefilled with the trip and her details; sending it files her request to the driver. */
@RunWith(RobolectricTestRunner::class)
class AdManualRequestTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun theMessageIsPrefilledAndSendingItFilesTheRequest() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Ana is signed in.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test").add("password", "lagune").build()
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
        val ad = Contents.get().instantService.getAds("AD1", 0, null).execute().body()!!.ridesharingads.single()

        // The ad's card hands the ad over as JSON.
        val intent = Intent(context, AdManualRequestActivity::class.java)
            .putExtra(AdManualRequestActivity.INTENT_AD, JsonMapper.mapper().writeValueAsString(ad))
        val controller = Robolectric.buildActivity(AdManualRequestActivity::class.java, intent).setup()
        val activity = controller.get()
        val message = activity.findViewById<TextView>(R.id.messageText).text.toString()
        assertTrue(message, message.contains(ad.from.addressString + " - " + ad.to.addressString) && message.contains("ana@lagune.test"))

        activity.findViewById<TextView>(R.id.sendButton).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing) {
            assertTrue("the request is sent in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val mine = Contents.get().instantService.getUserJourneys(0L, null).execute().body()!!.userjourneys
        assertEquals(listOf("Léo S."), mine.flatMap { it.requests.orEmpty() }.map { it.otherUser.alias })
    }
}
