package com.`is`.android.views.ridesharing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.authentication.useTheAppsClient
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A later start on the back-end stand-in, [email] signed in (password "lagune") as the login leaves her: the first
 * start's sub-network kept, the second start on the bottom bar. Returns the back end's address and the screen.
 */
fun laterStartSignedIn(email: String): Pair<String, MainCalbeRio> {
    val base = BackendServer.start()
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
    useTheAppsClient()
    signInAs(base, email)
    Robolectric.buildActivity(MainCalbeRio::class.java).setup()
    Contents.get().subNetworkList = listOf(SubNetwork().apply { id = "URB"; name = "Port-Lagune urbain" })
    val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return base to activity
}

/** Taps the bottom bar's menu, then the menu's entry titled [title]. */
fun MainCalbeRio.tapMenuEntry(title: Int) {
    findViewById<View>(R.id.navigation_menu).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val rows = findViewById<LinearLayout>(R.id.container_first_section).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }
    val row = rows.single { it.findViewById<TextView>(R.id.pmr_title).text == getString(title) }
    (row.findViewById<TextView>(R.id.pmr_title).parent as View).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The back end's answer to a user's request (straight from the test thread), as [email] signed in (password "lagune"). */
fun askAs(base: String, email: String, path: String, body: String? = null): JsonObject {
    val form = FormBody.Builder().add("grant_type", "password").add("username", email).add("password", "lagune").build()
    val token = JsonParser().parse(OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
        .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string())
        .asJsonObject["access_token"].asString
    val request = Request.Builder().url(base + path).header("Authorization", "Bearer $token")
    body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
    return JsonParser().parse(OkHttpClient().newCall(request.build()).execute().body!!.string()).asJsonObject
}

/** Ana asks Léo for a seat on his daily trip (AD1): her trip, whose request names his trip ("touserjourneyid"). */
fun anaAsksForASeat(base: String): JsonObject = askAs(base, "ana@lagune.test", "InstantCore/v1/ads/AD1/requests", "{}")

/** Menu > Ride-sharing: the screen with its two tabs, the trips and the ads. */
fun MainCalbeRio.rideSharing(): RidesharingFragment {
    tapMenuEntry(R.string.nav_carpooling)
    return navController.getCurrentFragment() as RidesharingFragment
}

/** On the ride-sharing screen, taps the trips tab's last trip: the waiting room it starts. */
fun MainCalbeRio.openLastTrip(screen: RidesharingFragment): WaitingRoomActivity {
    val trips = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    until("the trips are listed") { trips.laidOut().childCount > 0 && trips.getChildAt(trips.childCount - 1).findViewById<View>(R.id.from_text) != null }
    trips.getChildAt(trips.childCount - 1).performClick()
    val room = Robolectric.buildActivity(WaitingRoomActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    until("the trip's requests are shown") { room.findViewById<ViewGroup>(R.id.list).childCount > 0 }
    return room
}
