package com.`is`.android.views.home

import android.os.Looper
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.model.core.data.network.AppNetwork.Layouts.HomePanelItems
import com.calberio.model.core.data.ticket.ActiveTicket
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import com.calberio.route.loadBackEnd
import com.calberio.sdk.result.Result
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T2 (the app's part): on a network whose home shows the tickets in use, the e-ticketing's tickets come under their header and the home tab counts their validations. */
@RunWith(RobolectricTestRunner::class)
class InUseTicketsTest {

    @Test
    fun theTicketsInUseComeUnderTheirHeaderAndTheHomeTabCountsTheirValidations() {
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        // The e-ticketing module (not in this build) answers two tickets in use.
        loadBackEnd(module(override = true) {
            factory<GetTicketsUseCase> {
                object : GetTicketsUseCase() {
                    override suspend fun getInUseTickets(): Result<List<ActiveTicket>> =
                        Result.Success(listOf(ActiveTicket(1, "Day pass", 1), ActiveTicket(2, "10 trips", 2)))
                }
            }
        })
        // A network that sells tickets shows them on its home.
        val networks = KoinContextHandler.get().get<AppNetworkManagerImpl>()
        networks.updateCurrentNetwork(networks.network.copy(layouts = networks.network.layouts.copy(homePanel = listOf(HomePanelItems.ETICKET_IN_USE))))
        val viewModel = KoinContextHandler.get().get<HomeBottomSheetViewModel>()

        viewModel.load()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.bottomSheetList.value.isNullOrEmpty()) {
            assertTrue("the tickets in time", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val items = viewModel.bottomSheetList.value!!
        assertEquals(HomeItem.TicketHeader(R.string.home_bottom_sheet_header_tickets), items.first())
        assertEquals(listOf("Day pass" to 1, "10 trips" to 2), items.drop(1).map { (it as HomeItem.Ticket).let { t -> t.label to t.howMany } })
        assertEquals(R.id.navigation_home to 3, viewModel.bottomBarNotification.value!!.peekContent())
    }
}
