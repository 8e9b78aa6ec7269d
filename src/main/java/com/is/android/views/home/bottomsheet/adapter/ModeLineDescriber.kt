/*
 * Builds a spoken summary of the transport in use. It starts with a localized lead-in, then adds
 * each item's mode accessibility text and line short name, each followed by a space.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem

object ModeLineDescriber : (List<ModeLineItem>, Context) -> String {
    override fun invoke(modeLineItems: List<ModeLineItem>, context: Context): String {
        return StringBuilder().apply {
            append(context.getString(R.string.transports_use))
            append(" ")
            // An item with neither mode nor line adds nothing, and an empty list gives just the
            // lead-in and one space.
            modeLineItems.forEach { modeLine ->
                modeLine.mode?.run {
                    append(modeForAccessiblity)
                    append(" ")
                }
                modeLine.line?.run {
                    append(sname)
                    append(" ")
                }
            }
        }.toString()
    }
}
