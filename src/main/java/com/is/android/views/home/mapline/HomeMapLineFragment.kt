package com.`is`.android.views.home.mapline

import com.`is`.android.R
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * The home tab of the networks that open on their map (NetworkIds.MAPVIEWAPP): the network's map.
 */
class HomeMapLineFragment : GenericMapFragment<Any>() {

    override fun hasToolbar(): ToolbarOptions? = ToolbarOptions(title = getString(R.string.bottom_bar_item_home))
}
