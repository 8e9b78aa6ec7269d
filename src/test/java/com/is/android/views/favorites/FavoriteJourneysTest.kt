package com.`is`.android.views.favorites

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest.JourneyFromTo
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.views.favorites.favoritetrips.FavoriteJourneyListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** F5: a journey kept in the favourites (from its road map) is listed on the favourite journeys page with its name, start and end. */
@RunWith(RobolectricTestRunner::class)
class FavoriteJourneysTest {

    @Test
    fun aKeptJourneyIsListedWithItsNameStartAndEnd() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        val request = JourneysParametersRequest.Builder().from(JourneyFromTo("SA:GARE")).to(JourneyFromTo("SA:UNIV"))
            .departureDate(Date(System.currentTimeMillis() + 2 * 3600_000)).build()
        val journeys = Contents.get().instantServicev3.getJourneys(request).execute().body()!!

        // the first journey found is kept as "Campus", as the road map's add to favourites keeps it (the road map
        // itself draws its shapes with Play services' map factories, which can't run here)
        LegacyFavoriteJourneyManager.getInstance().insertAtFirstPosition(FavoriteJourney("Campus", null, journeys.journeys[0]))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FavoriteJourneyListFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("Campus", row.findViewById<TextView>(R.id.favorite_title).text.toString())
        assertEquals(journeys.journeys[0].from.nameAndCity, row.findViewById<TextView>(R.id.favorite_from).text.toString())
        assertEquals(journeys.journeys[0].to.nameAndCity, row.findViewById<TextView>(R.id.favorite_to).text.toString())
    }
}
