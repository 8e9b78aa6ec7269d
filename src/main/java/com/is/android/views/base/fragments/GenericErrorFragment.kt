/*
 * Inflates a one-message layout and fills its text from the arguments bundle. newInstance stores
 * the message under a single key, so the text comes back when the fragment is recreated, and
 * onCreateView reads it.
 */
package com.`is`.android.views.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A screen with a message saying why nothing else can be shown.
 */
class GenericErrorFragment : NavigationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.generic_message_fragment, container, false).also {
            // A null message, or a fragment made without newInstance, falls back to the generic
            // error string. The !! throws if the layout has no message view.
            it.findViewById<TextView>(R.id.message)!!.text = arguments?.getString(MESSAGE) ?: getString(R.string.error_generic_message)
        }

    companion object {
        private const val MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?) = GenericErrorFragment().apply {
            arguments = Bundle().apply { putString(MESSAGE, message) }
        }
    }
}
