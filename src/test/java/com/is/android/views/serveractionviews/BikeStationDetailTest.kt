package com.`is`.android.views.serveractionviews

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.ui.home.HomeFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailFragment
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A bike-sharing station of the home's around-me list, tapped, opens its detail sheet, whose button
 * opens the station's screen: its brand, and the bikes of its docks, each row under its dock's name (a dock without
 * a bike gives no row, a bike in maintenance says why it can't be taken); an available bike's row opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class BikeStationDetailTest {

    @Test
    fun theStationOfTheListOpensWithItsBrandAndTheBikesOfItsDocks() {
        val main = laterStart().get()
        val home = main.navController.getCurrentFragment() as HomeFragment
        val list = home.aroundMeRecyclerView!!
        @Suppress("UNCHECKED_CAST")
        fun items() = (list.adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty()
        until("the station is listed") { items().any { (it as? ProximityItem)?.id == "BS:UNIV" } }
        val index = items().indexOfFirst { (it as? ProximityItem)?.id == "BS:UNIV" }
        until("its row is shown") { list.scrollToPosition(index); list.laidOut(); list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // the sheet takes the place once the detail mode is shown (200 ms), its button once laid out (300 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val button = home.binding.detailPrimaryActionButton
        until("its sheet offers the station's screen") { button.visibility == View.VISIBLE }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val station = main.navController.getCurrentFragment() as BikeStationDetailFragment
        assertEquals("Vélo Lagune", station.viewModel.brandName)
        val bikes = station.requireView().findViewById<RecyclerView>(R.id.recyclerView).laidOut()
        until("the bikes are shown") { bikes.laidOut().childCount > 0 }
        val shown = station.viewModel.list.value!!
        assertEquals(listOf("U1", "U2"), shown.map { it.id })
        assertEquals(shown.size, bikes.childCount)
        assertEquals(listOf("BS:UNIV", "1", "Vélo 201", 64), (shown[0] as BikeStationItem.Available).let { listOf(it.stationId, it.name, it.description, it.batteryValue) })
        assertEquals(R.string.bike_station_item_bike_maintenance, (shown[1] as BikeStationItem.Unavailable).reasonRes)
        // each row reads its dock's name, the texts one under the other
        fun texts(row: Int) = listOf(R.id.title, R.id.description, R.id.error).mapNotNull { bikes.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(it) }
        assertEquals(listOf("1", "2").map { main.getString(R.string.bike_station_item_title, it) }, listOf(0, 1).map { texts(it)[0].text.toString() })
        val (title, description, error) = texts(1)
        assertEquals(listOf("Vélo 202", main.getString(R.string.bike_station_item_bike_maintenance)), listOf(description, error).map { it.text.toString() })
        assertTrue(title.height > 0 && description.top >= title.bottom && error.top >= description.bottom)

        // the available dock's row, tapped, opens its bike's detail, titled with the dock's name
        bikes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("the bike's detail opens") { main.navController.getCurrentFragment() is CommercialBrandItemDetailFragment }
        val bike = main.navController.getCurrentFragment()!!.requireView().findViewById<TextView>(R.id.commercial_brand_description)
        until("its title shows") { bike.text.isNotEmpty() }
        assertEquals("Bike 1", bike.text.toString())
    }
}
