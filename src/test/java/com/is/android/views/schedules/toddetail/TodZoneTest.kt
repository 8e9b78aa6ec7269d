package com.`is`.android.views.schedules.toddetail

import com.calberio.route.loadBackEnd
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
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
        assertEquals(5, zone.coordinates.single().size)
        assertNull(viewModel.onError.value)

        viewModel.fetchTodZoneFromLineId("T1")
        idleUntil { viewModel.onError.value != null }
        assertNotNull(viewModel.onError.value)
    }
}
