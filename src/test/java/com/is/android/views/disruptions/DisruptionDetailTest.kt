/*
 * Follows the line disruptions list to a disruption's detail with a local back end. Host stands in
 * for the app's tab activity and gives DisruptionsFragment a NavController rooted on it. The test
 * waits for the list, lays it out, taps a row and checks the detail's title and the HTML its
 * WebView loaded. A second Host then navigates straight to an unknown id and expects the error
 * toast and no detail left. Last, with the server stopped, another row tapped in the first Host
 * still shows its title. The titles read from the first list give the row positions used later.
 */
package com.`is`.android.views.disruptions

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.until
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationInteractions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.KClass

/** The line disruptions come from the back end; a tapped one opens its detail, its title and message; one the back end does not know says so and closes. */
@RunWith(RobolectricTestRunner::class)
class DisruptionDetailTest {

    /** The activity that hosts the tab screens gives them a NavController (MainCalbeRio in the app), here with the line disruptions as its root. */
    class Host : AppCompatActivity(), NavListener {
        /**
         * lazy builds the controller on first use, inside onCreate after super, with the content
         * view as its container.
         */
        override val navController by lazy { NavController(this, android.R.id.content) }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A single root, keyed by a RoboMenuItem with id 1; initialize(0, …) selects that
            // root.
            navController.setRootFragments(listOf(RoboMenuItem(1) to DisruptionsFragment.newInstance(DisruptionsFragment.DisruptionType.LINE)))
            navController.initialize(0, savedInstanceState)
        }
        /**
         * Both listener callbacks do nothing: the test reacts to no navigation event.
         */
        override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {}
        override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {}
    }

    @Test
    fun aTappedLineDisruptionOpensItsDetail() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no DisruptionsFragment, or more than one, is attached.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<DisruptionsFragment>().single().recyclerView
        val rows = list.adapter as DisruptionAdapter
        until("the line disruptions come") { rows.itemCount > 0 }
        // Titles in adapter order, so indexOf gives the adapter position used for the taps below.
        val titles = (0 until rows.itemCount).map { rows.getItem(it)!!.title }
        // those of the lines, not the night market
        assertTrue(titles.toString(), "Line 3 cut at Plage Nord" in titles && "Night market" !in titles)

        // Measuring and laying out at 1080 by 4000 px makes the list bind rows, so the view holder
        // lookup finds the tapped one; a row below that height would have no holder and the !!
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(titles.indexOf("Line 3 cut at Plage Nord"))!!.itemView.performClick()
        until("the detail opens") { activity.supportFragmentManager.fragments.any { it is DisruptionDetailFragment } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<DisruptionDetailFragment>().single()
        val card = detail.requireView().findViewById<LineDisruptionLayout>(R.id.line_disruption_view)
        // Waits for a visible card with a non-empty title before reading it.
        until("the disruption is shown") { card.visibility == View.VISIBLE && card.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Line 3 cut at Plage Nord", card.findViewById<TextView>(R.id.title).text.toString())
        // The shadow keeps the data of the last loadDataWithBaseURL; contains lets any markup
        // round the text pass.
        val message = shadowOf(card.findViewById<WebView>(R.id.message)).lastLoadDataWithBaseURL.data
        assertTrue(message, message.contains("Storm damage: line 3 ends at Hôtel de Ville."))

        // a disruption gone from the back end (an old notification's, opened on a later start)
        ShadowToast.reset()
        // A fresh Host, so the detail opens with no list behind it and only the id D404 in its
        // arguments.
        val later = Robolectric.buildActivity(Host::class.java).setup().get()
        later.navController.navigate(DisruptionDetailFragment.newInstance(), Bundle().apply { putString(DisruptionDetailFragment.INTENT_DISRUPTION_ID, "D404") })
        until("the lookup fails") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.general_disruption_detail_load_error_message), ShadowToast.getTextOfLatestToast())
        // Idling lets the closing transaction run before checking that no detail fragment is left.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<DisruptionDetailFragment>(), later.supportFragmentManager.fragments.filterIsInstance<DisruptionDetailFragment>())

        // back on the list, the connection gone: another tapped disruption shows as the list gave it
        activity.navController.popBack()
        // The list is looked up again after popBack, not taken from the earlier variable.
        val again = activity.supportFragmentManager.fragments.filterIsInstance<DisruptionsFragment>().single().recyclerView
        until("the list is back") { again.isAttachedToWindow && (again.adapter?.itemCount ?: 0) > 0 }
        // The server stops only once the list is back, so the tapped detail has no back end to
        // ask.
        BackendServer.stop()
        ShadowToast.reset()
        again.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        again.layout(0, 0, 1080, 4000)
        again.findViewHolderForAdapterPosition(titles.indexOf("Works at Place du Phare"))!!.itemView.performClick()
        // The title of the one detail fragment's card, only while that card is visible; null
        // otherwise.
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<DisruptionDetailFragment>().singleOrNull()?.view
            ?.findViewById<LineDisruptionLayout>(R.id.line_disruption_view)?.takeIf { it.visibility == View.VISIBLE }?.findViewById<TextView>(R.id.title)?.text?.toString()
        // Ends on either outcome; the assert then demands the title, so a failure toast fails the
        // test there.
        until("the detail shows or fails") { !shown().isNullOrEmpty() || ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Works at Place du Phare", shown())
    }
}
