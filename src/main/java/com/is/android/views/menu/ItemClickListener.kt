/*
 * Callback for a click on a menu entry, passing its ISMenuItem.
 */
package com.`is`.android.views.menu

import com.calberio.sdk.models.menu.ISMenuItem

interface ItemClickListener {
    fun onClick(item: ISMenuItem)
}
