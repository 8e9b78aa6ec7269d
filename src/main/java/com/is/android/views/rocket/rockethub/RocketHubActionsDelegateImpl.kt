/*
 * Supplies the rocket hub with a fixed list of items, built from string resources on each call,
 * and adds no row kinds of its own. Each entry pairs an id with a label, an icon, a colour and an
 * action. The actions are a trip search, a proximity view limited to public transport, or one of
 * two tab fragments opened with an empty argument bundle.
 */
package com.`is`.android.views.rocket.rockethub

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.`is`.android.R
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.rocket.data.Default
import com.`is`.android.views.rocket.data.GoToAroundMe
import com.`is`.android.views.rocket.data.GoToSearch
import com.`is`.android.views.rocket.data.Header
import com.`is`.android.views.rocket.data.OpenFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.rockethub.RocketHubItem

/**
 * The hub of a transport network: search a trip, what is around, the schedules and the traffic.
 */
class RocketHubActionsDelegateImpl(private val context: Context) : RocketHubActionsDelegate {

    /**
     * No extra row kinds are returned, so the hub's adapter relies only on the built-in delegates.
     */
    override fun getCustomDelegates(fragmentManager: FragmentManager, tag: String) =
        emptyList<AdapterDelegateBuilder<out RocketHubItem, RocketHubItem, out ViewBinding>>()

    /**
     * The header comes first and the four actions follow in list order; labels are read from the
     * context on each call.
     */
    override fun getAdapterItems(): List<RocketHubItem> = listOf(
        Header("header", context.getString(R.string.rocket_hub_title), null),
        Default("search", context.getString(R.string.rocket_hub_search), R.drawable.ic_search_schedules, R.color.networkPrimaryColor, GoToSearch),
        Default("around_me", context.getString(R.string.rocket_hub_around_me), R.drawable.ic_stop_point_schedule_around, R.color.networkPrimaryColor,
            GoToAroundMe(AppNetwork.Layouts.Proximity.Category.PUBLICTRANSPORT)),
        Default("schedules", context.getString(R.string.bottom_bar_item_schedules), R.drawable.ic_lines, R.color.networkPrimaryColor,
            OpenFragment(SchedulesTabFragment::class.java, Bundle())),
        Default("traffic", context.getString(R.string.bottom_bar_item_info_traffic), R.drawable.icon_general_disruption, R.color.networkPrimaryColor,
            OpenFragment(GeneralNetworkTrafficTabFragment::class.java, Bundle()))
    )
}
