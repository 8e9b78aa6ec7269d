package com.`is`.android.components.view.menu

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import com.`is`.android.R

/**
 * The menu of an item of a list that the user orders: its items R.id.action_move_up and
 * R.id.action_move_down swap the item with its neighbour (hidden at the ends of the list),
 * R.id.action_delete removes it.
 */
class ReorderPopupMenu(
    context: Context,
    anchor: View,
    @MenuRes menuRes: Int,
    itemCount: Int,
    private val position: Int,
    private val listener: OnReorderListener
) : PopupMenu(context, anchor) {

    interface OnReorderListener {
        fun onSwapItems(fromPosition: Int, toPosition: Int)
        fun onRemoveItem(position: Int)
    }

    init {
        inflate(menuRes)
        menu.findItem(R.id.action_move_up)?.isVisible = position > 0
        menu.findItem(R.id.action_move_down)?.isVisible = position < itemCount - 1
        setOnMenuItemClickListener { item -> onReorderMenuItemClick(item) }
    }

    /** Handles a move or delete item; false for any other item. */
    fun onReorderMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_move_up -> listener.onSwapItems(position, position - 1)
            R.id.action_move_down -> listener.onSwapItems(position, position + 1)
            R.id.action_delete -> listener.onRemoveItem(position)
            else -> return false
        }
        return true
    }
}
