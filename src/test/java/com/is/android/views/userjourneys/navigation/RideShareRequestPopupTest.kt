package com.`is`.android.views.userjourneys.navigation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.views.schedules.answerOnTheMainThread
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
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

/** RS8: a new request pushed to a driver on his ride pops up with the passenger's name; his yes accepts it. */
@RunWith(RobolectricTestRunner::class)
class RideShareRequestPopupTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    private fun tokenOf(base: String, email: String): TokenResponse {
        val form = FormBody.Builder().add("grant_type", "password").add("username", email).add("password", "lagune").build()
        return Gson().fromJson(OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string(), TokenResponse::class.java)
    }

    private fun clientOf(token: TokenResponse) = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${token.access_token}").build()) }.build()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPushedRequestPopsUpAndIsAccepted() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Ana asks Léo for a seat on his daily trip: her journey and his trip now hold the request.
        val ana = clientOf(tokenOf(base, "ana@lagune.test"))
        val asked = JsonParser().parse(ana.newCall(Request.Builder().url(base + "InstantCore/v1/ads/AD1/requests")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).asJsonObject
        val hers = asked["id"].asString
        val his = asked["requests"].asJsonArray[0].asJsonObject["touserjourneyid"].asString
        // Léo is signed in, on his ride.
        val token = tokenOf(base, "leo@lagune.test")
        SharedPreferencesHelper.saveToken(context, token)
        loadBackEnd()
        loadKoinModules(module(override = true) { factory { clientOf(token) } })
        Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())
        answerOnTheMainThread()
        val intent = Intent(context, MapNavigationActivity::class.java)
            .putExtra(TrackingService.INTENT_ID_JOURNEY, his).putExtra(TrackingService.INTENT_RIDESHARING_TYPE, "DRIVER")
        val activity = Robolectric.buildActivity(MapNavigationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The push comes in as a broadcast to the receiver that his ride screen registered.
        val push = Intent("NEWREQUEST").putExtra("type", "NEWREQUEST").putExtra("userid", "1002")
            .putExtra("userjourneyid", his).putExtra("userjourneyidfrom", hers)
        shadowOf(context).getReceiversForIntent(push).single().onReceive(activity, push)
        until("the request pops up in time") { shadowOf(context).latestPopupWindow != null }
        val popup = shadowOf(context).latestPopupWindow
        assertTrue(texts(popup.contentView).toString(), texts(popup.contentView).contains(context.getString(R.string.startcarpoolingwith).format("Ana M.")))

        // Léo accepts: the request is accepted for Ana too.
        popup.contentView.findViewById<View>(R.id.okButton).performClick()
        until("the answer reaches the back end in time") {
            val mine = JsonParser().parse(ana.newCall(Request.Builder().url(base + "InstantCore/v1/userjourneys?userjourneyid=$hers").build()).execute().body!!.string())
            mine.asJsonObject["userjourneys"].asJsonArray[0].asJsonObject["requests"].asJsonArray[0].asJsonObject["status"].asString == "ACCEPTED"
        }
    }
}
