/*
 * Builds a single-choice alert dialog from a title, a list of parcelable items and a preselected
 * index, all kept in the arguments bundle. A tap reports the item and its index to the listener,
 * with the optional root fragment, and then closes the dialog. Cancel closes it without a report.
 * onCreateDialog requires the arguments, so instances come from newInstance.
 */
package com.`is`.android.views.base.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/**
 * A dialog to pick one item of a list; the listener gets the item picked.
 */
class ItemPickerDialogFragment : DialogFragment() {

    @Parcelize
    data class Item(val title: String, val intValue: Int) : Parcelable

    fun interface OnItemPickedListener {
        fun onItemPicked(rootFragment: Fragment?, positiveItem: Item, position: Int)
    }

    private var rootFragment: Fragment? = null
    private var listener: OnItemPickedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing list gives a dialog with no rows rather than a crash.
        val items: List<Item> = args.getParcelableArrayList(ITEMS) ?: emptyList()
        // A selected index of -1, which is also the default when none is stored, leaves every row
        // unchecked.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setSingleChoiceItems(items.map { it.title }.toTypedArray(), args.getInt(SELECTED, -1)) { dialog, which ->
                listener?.onItemPicked(rootFragment, items[which], which)
                // Runs after the listener, so a single tap both reports the choice and closes the
                // dialog.
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val ITEMS = "items"
        private const val SELECTED = "selected"

        @JvmStatic
        fun newInstance(title: String, items: ArrayList<Item>, selected: Int, listener: OnItemPickedListener) =
            ItemPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putParcelableArrayList(ITEMS, items)
                    putInt(SELECTED, selected)
                }
                this.listener = listener
            }

        @JvmStatic
        fun newInstance(rootFragment: Fragment, title: String, items: ArrayList<Item>, selected: Int, listener: OnItemPickedListener) =
            newInstance(title, items, selected, listener).apply { this.rootFragment = rootFragment }
    }
}
