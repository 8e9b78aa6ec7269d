/*
 * Robolectric test of the detail sheet that a bike-sharing station builds from its counts and
 * status.
 */
package com.calberio.homearoundme

import com.calberio.core.data.type.ColorResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BikeSharingStationDetailTest {

    /**
     * Only the stand count, bike count and status vary; the other constructor values stay fixed.
     */
    private fun station(stands: Int, bikes: Int, status: String = "OPEN") = BikeSharingStation(
        "s1", 120, LatLng(0.1, 0.06), null, null, emptyList(), null, emptyList(), false,
        "Gare", 20, stands, bikes, -1, -1, status
    )

    @Test
    fun theDetailSheetShowsKnownCountsInRedAtZeroAndNothingForAnOfflineStation() {
        val detail = station(stands = -1, bikes = 0).detailInfo
        assertEquals("Gare", detail.title)
        assertEquals(120, detail.distance)
        // With stands at -1 there are just two default blocks, titled capacity and bikes, and zero
        // bikes colours the bikes block red.
        val blocks = detail.infoBlocks.map { it as DetailViewInfo.InfoBlock.Default }
        assertEquals(listOf(R.string.capacity, R.string.proximity_detail_bikesharingstation_title_bikes), blocks.map { it.title.resId })
        assertEquals(ColorResource(R.color.real_time_red), blocks[1].color)

        // An offline status yields no blocks, even with known counts.
        assertTrue(station(stands = 4, bikes = 2, status = BikeSharingStation.STATUS_OFFLINE).detailInfo.infoBlocks.isEmpty())
    }
}
