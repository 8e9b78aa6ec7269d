/*
 * Turns each bottom navigation menu item into a fragment class, a new instance of it and an
 * optional bundle. addFragmentItems walks the menu in order and asks getFragmentFromMenuItem for
 * each item's class. That method first tries a feature-based override and only falls back to a
 * fixed item-id switch when the override returns null. Subclasses can replace the switch and
 * supply per-item bundles, which are null here.
 */
package com.`is`.android.domain.bottombar

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.base.fragments.GenericErrorFragment
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.home.mapline.HomeMapLineFragment
import com.`is`.android.views.menu.MenuFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Maps the bottom navigation menu items to their fragments.
 */
open class BottomNavigationViewMapper {

    /**
     * Returns a class only for the home item when the HomeAroundMe feature is on; every other case
     * yields null, so the caller uses its own switch.
     */
    fun overrideGenericFragment(item: MenuItem, context: Context): Class<out NavigationFragment>? {
        // Override switch case : overrides specific tabs according to configuration
        if (item.itemId == R.id.navigation_home && context.hasFeature(Feature.HomeAroundMe)) {
            // The class is loaded by name at run time, so Class.forName throws if that name is not
            // on the classpath.
            return classAsNavigationFragment("com.calberio.homearoundme.ui.home.HomeFragment")
        }

        return null
    }

    open fun getFragmentFromMenuItem(item: MenuItem, context: Context): Class<out NavigationFragment> {
        var menuClass: Class<out NavigationFragment>? = overrideGenericFragment(item, context)
        if (menuClass != null) {
            return menuClass
        }

        // An item id with no branch throws IllegalStateException, which also aborts the whole
        // addFragmentItems loop.
        when (item.itemId) {
            R.id.navigation_home -> {
                menuClass = when {
                    // Home shows the map-line screen only for networks listed in
                    // NetworkIds.MAPVIEWAPP; any other network gets the generic error fragment.
                    NetworkIds.MAPVIEWAPP.contains(Parameters.getNetwork(context)) -> HomeMapLineFragment::class.java
                    else -> GenericErrorFragment::class.java
                }
            }
            R.id.navigation_schedules -> menuClass = SchedulesTabFragment::class.java
            R.id.navigation_notification, R.id.navigation_disruptions -> menuClass = GeneralNetworkTrafficTabFragment::class.java
            R.id.navigation_menu -> menuClass = MenuFragment::class.java
            R.id.navigation_spacing -> menuClass = GenericErrorFragment::class.java
            else -> throw IllegalStateException("No fragment associated to this itemId : ${item.title}")
        }
        return menuClass
    }

    open fun getFragmentBundleForMenuItem(item: MenuItem): Bundle? = null

    fun addFragmentItems(bottomNavigationView: BottomNavigationView): MutableList<Triple<MenuItem, Fragment, Bundle?>> {
        val fragmentItems = mutableListOf<Triple<MenuItem, Fragment, Bundle?>>()

        for (i in 0 until bottomNavigationView.menu.size()) {
            val item = bottomNavigationView.menu.getItem(i)

            // newInstance uses the no-argument constructor, so every class returned here needs
            // one.
            val fragment = getFragmentFromMenuItem(item, bottomNavigationView.context).newInstance()

            val bundle = getFragmentBundleForMenuItem(item)
            val triple = Triple(item, fragment, bundle)
            fragmentItems.add(triple)
        }
        return fragmentItems
    }

    /**
     * The cast checks only that the value is a Class, not which class, because generic type
     * arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    private fun classAsNavigationFragment(name: String) = Class.forName(name) as Class<NavigationFragment>

}
