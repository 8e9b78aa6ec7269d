package com.`is`.android.views.userjourneys.waitingroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.route.loadBackEnd
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views.schedules.answerOnTheMainThread
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import com.`is`.android.views.schedules.until

/** RS6: a passenger's waiting room shows her pending request to the driver; cancelling it shows it cancelled. */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aPendingRequestIsShownAndCancelled() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Ana is signed in and has asked Léo for a seat on his daily trip.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test").add("password", "lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string()
        val token = Gson().fromJson(answer, TokenResponse::class.java)
        SharedPreferencesHelper.saveToken(context, token)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${token.access_token}").build()) }.build()
        loadBackEnd()
        loadKoinModules(module(override = true) { factory { client } })
        Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())
        val trip = JsonParser().parse(client.newCall(Request.Builder().url(base + "InstantCore/v1/ads/AD1/requests")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).asJsonObject["id"].asString
        answerOnTheMainThread()

        val intent = Intent(context, WaitingRoomActivity::class.java).putExtra(WaitingRoomActivity.INTENT_UJID, trip)
        val activity = Robolectric.buildActivity(WaitingRoomActivity::class.java, intent).setup().get()
        val requests = activity.findViewById<View>(R.id.requests_container).findViewById<LinearLayout>(R.id.list)
        until("the trip comes in time") { requests.childCount > 0 }
        val card = requests.getChildAt(0)
        assertEquals(context.getString(R.string.your_driver), activity.findViewById<TextView>(R.id.requests_title).text.toString())
        assertEquals("Léo S.", card.findViewById<TextView>(R.id.user_nom).text.toString())
        assertEquals(context.getString(R.string.pending_request), card.findViewById<TextView>(R.id.status).text.toString())

        card.findViewById<Button>(R.id.button2).performClick()
        fun status() = requests.getChildAt(0).findViewById<TextView>(R.id.status).text.toString()
        until("the request is cancelled in time (${status()})") { status() == context.getString(R.string.cancelled) }
        assertEquals(View.GONE, requests.getChildAt(0).findViewById<Button>(R.id.button2).visibility)
    }
}
