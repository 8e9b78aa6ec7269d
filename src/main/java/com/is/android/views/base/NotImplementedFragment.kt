package com.`is`.android.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Stands in a tab for a screen that this app does not offer; as a page of its tab it leaves the toolbar and tabs to it.
 */
class NotImplementedFragment : NavigationFragment(navigationEventsEnabled = false) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.generic_message_fragment, container, false).also {
            it.findViewById<TextView>(R.id.message)!!.setText(R.string.not_implemented_message)
        }
}
