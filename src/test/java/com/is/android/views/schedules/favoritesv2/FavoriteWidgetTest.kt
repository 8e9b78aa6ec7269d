/*
 * Drives the home-screen widget end to end: it points the app at the local back end and keeps one
 * line-at-stop favourite. It then binds a widget id to the widget provider, broadcasts an update
 * for that id and reads the views that Robolectric's widget manager holds for it. The favourite is
 * kept before the broadcast, so the provider has something to show. The wait ends on the first
 * departure time being filled in, and then the stop name and the first destination are checked.
 */
package com.`is`.android.views.schedules.favoritesv2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.calberio.sdk.data.commons.Status
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISMode
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget shows the kept favourite stop with its line's next departures from the back end. */
@RunWith(RobolectricTestRunner::class)
class FavoriteWidgetTest {

    @Test
    fun theWidgetShowsTheFavouriteWithItsNextDepartures() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        // tram T1 at the harbour, kept as a favourite (no user signed in: on the phone)
        var kept = false
        FavoritesManager.getInstance(app as FavoritesConfigurationProvidingApp).addFavoriteSchedule(FavoriteSchedule().apply {
            favoriteType = FavoriteType.LINE_STOPAREA
            line = ISLine().apply { id = "T1"; setsName("T1"); mode = ISMode.TRAM; color = "D32F2F"; textColor = "FFFFFF" }
            stopArea = ISStopArea().apply { id = "SA:GARE"; name = "Gare Maritime"; city = "Port-Lagune" }
        }).observeForever(Observer { if (it?.status == Status.SUCCESS) kept = true })
        until("the favourite is kept") { kept }

        // the widget put on the home screen is asked to draw itself
        val manager = AppWidgetManager.getInstance(app)
        // Each update to the id is inflated afresh instead of being applied onto the previous
        // update's views.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        // Binds widget id 7 to the provider so the manager holds views for it; the same 7 goes in
        // the broadcast and in getViewFor.
        shadowOf(manager).bindAppWidgetId(7, ComponentName(app, FavoriteNextDeparturesWidgetProvider::class.java))
        // setPackage restricts the update broadcast to this app, and the extras carry the single
        // id 7.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // A local function, so each call reads the manager's current views for the id rather than
        // an earlier copy.
        fun widget() = shadowOf(manager).getViewFor(7)
        // Null-aware chain: before the first update the id may have no views, and the time text
        // may still be unset.
        until("the next departures come") { widget()?.findViewById<TextView>(R.id.time_text_1)?.text?.isNotEmpty() == true }

        // The empty-state view is hidden once a favourite is shown.
        assertEquals(View.GONE, widget().findViewById<View>(R.id.no_favorites_view).visibility)
        assertEquals("Gare Maritime", widget().findViewById<TextView>(R.id.stop_name).text.toString())
        // The first departure's row is visible, and its destination comes from the back end's
        // data.
        assertEquals(View.VISIBLE, widget().findViewById<View>(R.id.realtime_layout_1).visibility)
        assertEquals("Parc des Dunes", widget().findViewById<TextView>(R.id.destination_text_1).text.toString())
    }
}
