package com.`is`.android.views.ads.create

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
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
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.poi.POI
import com.`is`.android.domain.trip.TripParameter
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.trip.search.TripParameterFactory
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

/** RS2: a driver creates a regular ride-sharing ad from his trip's ends; the back end then lists it among his ads. */
@RunWith(RobolectricTestRunner::class)
class CreateAdTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    private fun place(name: String, lat: Double, lon: Double) = POI(2, Place().apply { this.name = name; this.lat = lat; this.lon = lon })

    @Test
    fun aRegularAdIsCreatedWithTheTripsEndsAndTheWorkingDays() {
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
        // His trip runs from the ferry terminal to the university.
        TripParameterFactory().buildTripParameterFroTo(place("Gare Maritime", 0.105, 0.06), place("Université", 0.128, 0.095), TripParameter.TripType.TRIP)

        val intent = Intent(context, CreateAdActivity::class.java).putExtra(CreateAdFragment.ARGS_USE_TP, true)
        val controller = Robolectric.buildActivity(CreateAdActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Gare Maritime", activity.findViewById<TextView>(R.id.origin).text.toString())
        assertEquals("Université", activity.findViewById<TextView>(R.id.destination).text.toString())

        // A regular ad (the tab shown first), Monday to Friday, 08:00 out and 17:00 back, paid in cash.
        activity.findViewById<CheckBox>(R.id.cashPayment).isChecked = true
        activity.findViewById<android.view.View>(R.id.createAdButton).performClick()
        until("the ad is created in time (${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.ad_created) }

        val ads = JsonParser().parse(client.newCall(Request.Builder().url(base + "InstantCore/v1/ads?userid=1002").build()).execute().body!!.string())
            .asJsonObject["ridesharingads"].asJsonArray.map { it.asJsonObject }
        val created = ads.last()
        assertEquals(3, ads.size)
        assertEquals(listOf(0.105, 0.06, 0.128, 0.095), listOf("from", "to").flatMap { end -> listOf("lat", "lon").map { created[end].asJsonObject[it].asDouble } })
        assertEquals(listOf(1, 2, 3, 4, 5), created["calendars"].asJsonArray.map { it.asJsonObject["day"].asInt })
        assertEquals("08:00", created["calendars"].asJsonArray[0].asJsonObject["outwardminhour"].asString)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
