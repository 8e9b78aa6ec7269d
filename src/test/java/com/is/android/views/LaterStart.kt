package com.`is`.android.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.repository.core.data.transport.NetworkRepository
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.views.launchnews.LaunchNewsFragment
import com.`is`.android.views.schedules.firstStart
import com.`is`.android.views.schedules.until
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * A later start with the address setting on [address] (the stand-in's by default): a first start
 * (the onboarding; the brand's network fetched, a sub-network kept as its step keeps it), [between]
 * the two, then the start that opens on the bottom bar, or on what [intent] asks.
 */
fun laterStart(address: String = BackendServer.start(), intent: Intent? = null, between: () -> Unit = {}): ActivityController<MainCalbeRio> {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, address).commit()
    firstStart()
    if (address == BackendServer.start()) until("the brand's network is fetched and kept") { KoinContextHandler.get().get<NetworkRepository>().hasLocalNetwork() }
    // the back end's launch news (NEWS1) seen at an earlier start: it shows once (LaunchNewsTest)
    LaunchNewsManager.insert(LaunchNews("NEWS1", null, null, 5, null, null, null))
    between()
    return Robolectric.buildActivity(MainCalbeRio::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** The launch news, once it shows, closed by the user (or gone by itself after its display time). */
fun MainCalbeRio.closeTheLaunchNews() {
    val shown = { PreferenceManager.getDefaultSharedPreferences(this).getStringSet("pref_launch_news_shown", null).orEmpty().isNotEmpty() }
    until("the launch news shows") { navController.getCurrentFragment().let { (it as? LaunchNewsFragment)?.viewModel?.singleNews?.value != null || it !is LaunchNewsFragment && shown() } }
    if (navController.getCurrentFragment() is LaunchNewsFragment) findViewById<View>(R.id.close_button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The rows of the menu tab's first section (its entries' containers), the tab opened. */
fun MainCalbeRio.menuRows(): List<View> {
    findViewById<View>(R.id.navigation_menu).performClick()
    // back to the menu itself from the screens opened on it
    while ((navController.getCurrentStackSize() ?: 1) > 1) onBackPressed()
    shadowOf(Looper.getMainLooper()).idle()
    return findViewById<LinearLayout>(R.id.container_first_section).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }
}

/** Taps the menu's entry titled [title], as the user does. */
fun MainCalbeRio.tapMenuEntry(title: String) {
    val row = menuRows().single { it.findViewById<TextView>(R.id.pmr_title).text.toString() == title }
    (row.findViewById<TextView>(R.id.pmr_title).parent as View).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
