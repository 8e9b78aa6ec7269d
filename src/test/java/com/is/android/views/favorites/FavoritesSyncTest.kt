/*
 * Runs the whole sign-in and log-out flow against the local back end. A place is put on the
 * account over HTTP, and another is kept on the phone before sign-in. The user then signs in
 * through the login screen, and the test waits until the account holds both places and the tab
 * lists both. It then checks that the session token is accepted before logout and refused after,
 * that the tab still lists both places, and that the sync-after-update preference is left false.
 */
package com.`is`.android.views.favorites

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonParser
import androidx.preference.PreferenceManager
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.login.LoginManagerActivity
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.calberio.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * F7: a place kept on the phone, Ana signs in: the phone's favourites go to her account (sync) and
 * the favourites tab lists her account's; she logs out: the back end ends her session and the tab
 * lists the phone's favourites again.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesSyncTest {

    /**
     * Builds a stop-area place request whose favourite id and address id are both the stop. The
     * label and the address name are both set to name, and the city and coordinates are fixed.
     */
    private fun place(name: String, stop: String, icon: FavoritePlace.Icon) = FavoritePlaceRequest().apply {
        id = stop; label = name; type = ISPlace.Type.STOP_AREA; picto = icon
        address = ISAddress().apply { id = stop; this.name = name; city = "Port-Lagune"; lat = 0.1; lon = 0.05 }
    }

    /**
     * Opens the favourites tab and waits until the places list has at least one laid-out row. It
     * returns the rows' subtitles sorted, so the row order does not matter. A subtitle is the
     * address name, which place() sets to the given name.
     */
    private fun MainCalbeRio.places(): List<String> {
        tapMenuEntry(getString(R.string.menu_item_favorites))
        var shown = emptyList<String>()
        until("the places are listed") {
            val list = findViewById<RecyclerView>(R.id.container_favorite)?.laidOut()
            shown = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.subtitle_text).text.toString() } } ?: emptyList()
            shown.isNotEmpty()
        }
        return shown.sorted()
    }

    @Test
    fun signingInSyncsTheFavouritesAndLoggingOutEndsTheSession() {
        // base is the back end's URL prefix. Every request below is built by appending a path to
        // it.
        val base = BackendServer.start()
        // Ana's account keeps the harbour (from another phone).
        val ana = userToken(base, "ana@lagune.test")
        // The account's place is posted straight to the back end with the user's token, bypassing
        // the app. close() releases the response.
        clientOf(ana.access_token).newCall(Request.Builder().url(base + "InstantCore/v3/networks/15/users/me/favorites/places")
            .post("""{"id":"SA:GARE","label":"Gare Maritime","type":"STOP_AREA","picto":"WORK","address":{"id":"SA:GARE","name":"Gare Maritime","city":"Port-Lagune","lat":0.105,"lon":0.06}}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        val main = laterStart().get()
        // On the phone, before she signs in, the lighthouse is kept as home.
        var kept = false
        // observeForever is used because there is no lifecycle owner. kept stays true once any
        // emission has reached SUCCESS, even if later emissions differ.
        KoinContextHandler.get().get<FavoritesManagerImpl>().addFavoritePlace(place("Le Phare", "SA:PHARE", FavoritePlace.Icon.HOME))
            .observeForever(Observer { kept = kept || it.status == Status.SUCCESS })
        until("the phone keeps it") { kept }
        // Before sign-in, only the phone's place is listed.
        assertEquals(listOf("Le Phare"), main.places())

        // She signs in from the menu.
        main.tapMenuEntry(main.getString(R.string.nav_register))
        // The register screen's submit button starts the login screen for a result.
        main.navController.getCurrentFragment()!!.requireView().findViewById<View>(R.id.ButtonSubmit).performClick()
        // The recorded intent is used twice: to build the login activity, and to hand its result
        // back to the main activity.
        val asked = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginManagerActivity::class.java, asked.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Searches a view and its children depth first for the first EditText. This way the field
        // ids may name either an EditText or a group holding one.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        fun field(id: Int) = edit(login.findViewById(id))!!
        field(R.id.EditLogin).setText("ana@lagune.test")
        field(R.id.EditPassword).setText("lagune")
        login.findViewById<View>(R.id.ButtonSubmit).performClick()
        // The login screen finishing is taken as the sign-in being done.
        until("she is in") { login.isFinishing }
        // Robolectric does not pass results between activities, so RESULT_OK is handed back to the
        // main activity by hand.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)

        // Her account now has the phone's place too, and the tab lists her account's places.
        val server = JsonParser()
        // Reads the account's favourite places from the back end with the user's token and returns
        // their labels sorted, so the comparison ignores order.
        fun onTheServer() = server.parse(clientOf(ana.access_token).newCall(Request.Builder()
            .url(base + "InstantCore/v3/networks/15/users/me/favorites/places").build()).execute().body!!.string())
            .asJsonArray.map { it.asJsonObject["label"].asString }.sorted()
        // The account must end with both places: the one seeded over HTTP and the phone's, pushed
        // by the sync.
        until("the phone's place reaches her account") { onTheServer() == listOf("Gare Maritime", "Le Phare") }
        until("the tab lists her account's places") { main.places() == listOf("Gare Maritime", "Le Phare") }

        // She logs out from her profile: the back end ends her session, the phone's favourites show.
        val session = KoinContextHandler.get().get<TokenRepository>().currentToken()!!.accessToken
        assertEquals(200, clientOf(session).newCall(Request.Builder().url(base + "InstantUser/v1/users/me").build()).execute().code)
        // The profile entry is found by the account's display name.
        main.tapMenuEntry("Ana Marin")
        shadowOf(main).clickMenuItem(R.id.logout)
        shadowOf(Looper.getMainLooper()).idle()
        // After logout the back end refuses the same token with 401.
        assertEquals(401, clientOf(session).newCall(Request.Builder().url(base + "InstantUser/v1/users/me").build()).execute().code)
        assertEquals(listOf("Gare Maritime", "Le Phare"), main.places())
        // The default passed is true, so reading false shows that the app wrote false at logout.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(main).getBoolean(FavoriteRepository.SYNC_AFTER_UPDATE, true))
    }
}
