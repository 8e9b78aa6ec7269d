package com.`is`.android.views.rocket

import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.rockethub.RocketHubItem
import com.`is`.android.R
import com.`is`.android.views.rocket.data.Default
import com.`is`.android.views.rocket.data.GoToAroundMe
import com.`is`.android.views.rocket.data.GoToSearch
import com.`is`.android.views.rocket.data.Header
import com.`is`.android.views.rocket.rockethub.RocketHubActionsDelegate
import com.`is`.android.views.rocket.rockethub.RocketView
import com.`is`.android.views.rocket.rockethub.RocketViewImpl
import com.`is`.android.views.rocket.ui.RocketHubFragment
import com.`is`.android.views.rocket.ui.RocketHubViewModel
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationInteractions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlin.reflect.KClass

/** H6: the rocket hub lists the hub's actions; a tapped action is sent on and closes the hub. */
@RunWith(RobolectricTestRunner::class)
class RocketHubTest {

    /** The activity that hosts the tab screens gives them a NavController (MainCalbeRio in the app). */
    class Host : AppCompatActivity(), NavListener {
        override val navController by lazy { NavController(this, android.R.id.content) }
        override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {}
        override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {}
    }

    /** The hub's actions come from the brand (RocketHubActionsDelegateImpl waits on the schedules and traffic tabs). */
    private val hub = module(override = true) {
        factory<RocketHubActionsDelegate> {
            object : RocketHubActionsDelegate {
                override fun getCustomDelegates(fragmentManager: FragmentManager, tag: String) = emptyList<Nothing>()
                override fun getAdapterItems(): List<RocketHubItem> = listOf(
                    Header("header", "Go", null),
                    Default("search", "Search", R.drawable.ic_search_schedules, R.color.networkPrimaryColor, GoToSearch),
                    Default("around_me", "Around me", R.drawable.ic_stop_point_schedule_around, R.color.networkPrimaryColor,
                        GoToAroundMe(AppNetwork.Layouts.Proximity.Category.PUBLICTRANSPORT))
                )
            }
        }
        viewModel { RocketHubViewModel(get()) }
        single<RocketView> { RocketViewImpl() }
    }

    @After
    fun tearDown() = unloadKoinModules(hub)

    @Test
    fun theHubListsItsActionsAndATappedSearchIsSentOnAndClosesTheHub() {
        loadKoinModules(hub)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = RocketHubFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val list = fragment.binding.recyclerView
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)

        var searched = false
        var closed = false
        fragment.viewModel.launchSearchEvent.observe(fragment, Observer { searched = true })
        fragment.viewModel.closePrimaryActionViewEvent.observe(fragment, Observer { closed = true })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(searched)
        assertTrue(closed)
    }
}
