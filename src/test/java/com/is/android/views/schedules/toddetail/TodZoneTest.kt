/*
 * Checks TodDetailViewModel without any screen; it is built by hand from Koin's objects after
 * loadBackEnd. One test asks for an on-demand line's zone and then an ordinary line's, reading the
 * todZone and onError live data. The other draws the fetched zone on two fake maps in turn, to
 * check that the view model draws it again on a map made afresh.
 */
package com.`is`.android.views.schedules.toddetail

import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.PolygonOptions
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.tools.markersWithoutPlayServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** An on-demand line's zone is fetched for its detail map; a line that is not on demand is an error. */
@RunWith(RobolectricTestRunner::class)
class TodZoneTest {

    /**
     * Runs up to 100 rounds of 50 ms, about 5 s, and returns as soon as done holds. Otherwise each
     * round runs the main looper and sleeps so background work can post its result. On timeout it
     * returns silently, and the next read fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun anOnDemandLineGivesItsZoneAndAnOrdinaryLineAnError() {
        val app = RuntimeEnvironment.getApplication()
        loadBackEnd()
        val koin = KoinContextHandler.get()
        val viewModel = TodDetailViewModel(app, GetTodZoneDetailUseCase(app.resources, koin.get()), koin.get())

        viewModel.fetchTodZoneFromLineId("TAD")
        idleUntil { viewModel.todZone.value != null }

        val zone = viewModel.todZone.value!!.peekContent()
        // single() requires exactly one ring, here of five points.
        assertEquals(5, zone.coordinates.single().size)
        assertNull(viewModel.onError.value)

        viewModel.fetchTodZoneFromLineId("T1")
        // onError was asserted unset after the first fetch, so waiting for it to be set is enough.
        idleUntil { viewModel.onError.value != null }
        assertNotNull(viewModel.onError.value)
    }

    @Test
    fun aZoneFetchedBeforeTheMapShowsOnTheMapMadeAgainAfterARotation() {
        val app = RuntimeEnvironment.getApplication()
        loadBackEnd()
        markersWithoutPlayServices()
        val koin = KoinContextHandler.get()
        val viewModel = TodDetailViewModel(app, GetTodZoneDetailUseCase(app.resources, koin.get()), koin.get())
        viewModel.fetchTodZoneFromLineId("TAD")
        idleUntil { viewModel.todZone.value != null }
        val ring = viewModel.todZone.value!!.peekContent().coordinates.single()

        // the screen's first map, then the one made again by the screen rotated (its view model kept)
        val maps = List(2) { mutableListOf<PolygonOptions>().also { viewModel.onMapReady(mapWithoutPlayServices(mutableListOf(), polygons = it)) } }
        // Runs the posted drawing work before the polygons are read.
        ShadowLooper.idleMainLooper()
        maps.forEach { assertEquals(listOf(ring), it.map { polygon -> polygon.points }) }
    }
}
