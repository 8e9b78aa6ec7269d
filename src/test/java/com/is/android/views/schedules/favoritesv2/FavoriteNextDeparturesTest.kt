package com.`is`.android.views.schedules.favoritesv2

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S2: the favourite stops and lines are listed, a line's with its next departures from the back end. */
@RunWith(RobolectricTestRunner::class)
class FavoriteNextDeparturesTest {

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun keep(manager: FavoritesManager, favorite: FavoriteSchedule) {
        var kept = false
        manager.addFavoriteSchedule(favorite).observeForever(Observer { if (it?.status == Status.SUCCESS) kept = true })
        await("the favourite is kept") { kept }
    }

    private fun stopArea(id: String, name: String) = ISStopArea().apply { this.id = id; this.name = name; city = "Port-Lagune" }

    @Test
    fun theFavouritesShowTheLineWithItsNextDeparturesAndTheStop() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        // no user signed in: the favourites are kept on the phone
        val manager = FavoritesManager.getInstance(activity.application as FavoritesConfigurationProvidingApp)
        keep(manager, FavoriteSchedule().apply {
            favoriteId = "fav-t1"; favoriteType = FavoriteType.LINE_STOPAREA
            line = ISLine().apply { id = "T1"; setsName("T1"); mode = ISMode.TRAM; color = "D32F2F"; textColor = "FFFFFF" }
            this.stopArea = stopArea("SA:GARE", "Gare Maritime")
        })
        keep(manager, FavoriteSchedule().apply {
            favoriteId = "fav-phare"; favoriteType = FavoriteType.STOPAREA
            this.stopArea = stopArea("SA:PHARE", "Place du Phare")
        })

        val fragment = FavoriteNextDeparturesV2Fragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.results_list)
        val adapter = list.adapter as FavoriteNextDeparturesV2Adapter
        await("the next departures come") { adapter.items.size == 2 && adapter.items.none { it.isRefreshing } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val tram = list.getChildAt(adapter.items.indexOfFirst { it.favoriteSchedule.favoriteType == FavoriteType.LINE_STOPAREA })
        assertEquals("Gare Maritime", tram.findViewById<TextView>(R.id.stop_name).text.toString())
        val departures = tram.findViewById<LinearLayout>(R.id.realtime_layout)
        assertEquals(View.VISIBLE, departures.visibility)
        assertTrue("the tram's next departures are shown", departures.childCount > 0)
        val stop = list.getChildAt(adapter.items.indexOfFirst { it.favoriteSchedule.favoriteType == FavoriteType.STOPAREA })
        assertEquals("Place du Phare", stop.findViewById<TextView>(R.id.stop_name).text.toString())
        assertEquals("Port-Lagune", stop.findViewById<TextView>(R.id.cityStopArea).text.toString())
        assertEquals(View.GONE, stop.findViewById<LinearLayout>(R.id.realtime_layout).visibility)
    }
}
