package com.`is`.android.views.disruptions

import com.calberio.core.util.BaseUrlString
import com.calberio.route.loadBackEnd
import com.`is`.android.R
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsViewModel
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The traffic tab's board lists the disrupted lines of the back end, now and to come, by mode. */
@RunWith(RobolectricTestRunner::class)
class DisruptionsBoardTest {

    private fun board(type: DisruptionsType): DisruptionsBoardsViewModel =
        KoinContextHandler.get().get { parametersOf(type.toString()) }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /** The ids of the lines of each mode's flow, in board order. */
    private fun List<DisruptionsStatesAdapterInterface>.lineIds() =
        filterIsInstance<DisruptionsStatesLinesFlowAdapterItem>().map { flow -> flow.lines.map { it.id } }

    @Test
    fun theBoardByLineShowsTheLinesDisruptedNowAndThoseDisruptedLaterByMode() {
        loadBackEnd()
        val onlyDisrupted = board(DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY)
        onlyDisrupted.getDisruptions()
        val currents = await { onlyDisrupted.currentsList.value }
        // works on the tram and the coach, line 3 cut: three modes, a section and a flow each
        assertEquals(listOf(listOf("T1"), listOf("B3"), listOf("C10")), currents.lineIds())
        assertEquals(3, currents.filterIsInstance<DisruptionsStatesSectionAdapterItem>().count { it.title.isNotEmpty() })
        // the ferry's summer timetable starts in three days
        assertEquals(listOf(listOf("F1")), onlyDisrupted.futuresList.value!!.lineIds())

        // the full board shows every line now, the undisrupted ones too
        val all = board(DisruptionsType.BOARDS_LINES)
        all.getDisruptions()
        assertEquals(
            listOf(listOf("T1"), listOf("B2", "B3"), listOf("F1"), listOf("C10"), listOf("TAD")),
            await { all.currentsList.value }.lineIds()
        )
    }

    @Test
    fun anUnreachableBackEndShowsTheNoConnectionError() {
        loadBackEnd()
        // the disruption services are made on first use: these find no server
        loadKoinModules(module(override = true) { single { BaseUrlString.V3("http://127.0.0.1:9/InstantCore/v3/") } })
        val viewModel = board(DisruptionsType.BOARD)
        viewModel.getDisruptions()
        val error = await { viewModel.onError.value }.peekContent()
        assertEquals(R.drawable.ic_no_connection to R.string.error_network_not_connected, error)
        assertTrue(viewModel.currentsList.value == null)
    }
}
