/*
 * Loads the back end, takes the useful-links view model from Koin, calls load() and polls the main
 * looper until links holds a value. It then checks the labels and order fields against the back
 * end's list.
 */
package com.`is`.android.views.usefullinks

import com.calberio.route.loadBackEnd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The menu's useful links are the network's links of the back end, in their order. */
@RunWith(RobolectricTestRunner::class)
class UsefulLinksTest {

    @Test
    fun theUsefulLinksAreTheNetworksLinksInOrder() {
        loadBackEnd()
        val viewModel = KoinContextHandler.get().get<UsefulLinkViewModel>()
        viewModel.load()
        val end = System.currentTimeMillis() + 20_000
        // The loop gives up silently after twenty seconds; if it does, the !! below throws instead
        // of failing an assertion.
        while (viewModel.links.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf("Fares", "Lost property"), viewModel.links.value!!.map { it.label })
        // The order values follow the list position, one-based.
        assertEquals(listOf(1, 2), viewModel.links.value!!.map { it.order })
    }
}
