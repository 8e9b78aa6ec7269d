package com.ncapdevi.fragnav.tools

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Collects child fragments and their containers, then adds them in one transaction of the given
 * (child) fragment manager.
 */
class NestedFragmentBuilder(private val fragmentManager: FragmentManager) {

    private val fragments = mutableListOf<Pair<Int, Fragment>>()

    fun add(@IdRes containerId: Int, fragment: Fragment) {
        fragments += containerId to fragment
    }

    fun build() {
        if (fragments.isEmpty()) return
        fragmentManager.beginTransaction().apply {
            fragments.forEach { (containerId, fragment) -> replace(containerId, fragment) }
        }.commit()
    }
}
