package com.`is`.android.views.schedules.toddetail

import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.koin.coreModule
import com.`is`.android.Parameters
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** O7: an on-demand line's zone is fetched for its detail map; a line that is not on demand is an error. */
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
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadKoinModules(coreModule)
        val koin = KoinContextHandler.get()
        runBlocking { koin.get<NetworkRepository>().requestNetwork() }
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
