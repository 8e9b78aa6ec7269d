package com.`is`.android.views.base.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.`is`.android.R

/**
 * A dialog built from a layout: its title and message go to R.id.title and R.id.message, its
 * positive button is the view given to the builder; the listener decides whether a tap closes it.
 */
class GenericDialogFragment : DialogFragment() {

    interface OnDialogSubmitListener {
        fun onSubmit(which: Int, root: View?): Boolean
        fun onDialogCreated(which: Int, root: View)
        fun onDismiss(which: Int, root: View?)
    }

    private var listener: OnDialogSubmitListener? = null
    private var root: View? = null

    fun setListener(listener: OnDialogSubmitListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val view = LayoutInflater.from(requireContext()).inflate(args.getInt(LAYOUT), null)
        root = view
        view.findViewById<TextView>(R.id.title)?.text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.message)?.text = args.getString(MESSAGE)
        val positive = args.getInt(POSITIVE_ID)
        view.findViewById<TextView>(positive)?.apply {
            setText(args.getInt(POSITIVE_TEXT))
            setOnClickListener { if (listener?.onSubmit(positive, root) != false) dismiss() }
        }
        listener?.onDialogCreated(positive, view)
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(requireArguments().getInt(POSITIVE_ID), root)
    }

    class Builder {
        internal val args = Bundle()

        fun layoutId(@LayoutRes layoutId: Int) = apply { args.putInt(LAYOUT, layoutId) }
        fun title(title: String) = apply { args.putString(TITLE, title) }
        fun message(message: String) = apply { args.putString(MESSAGE, message) }
        fun positiveButton(@IdRes viewId: Int, @StringRes text: Int) = apply {
            args.putInt(POSITIVE_ID, viewId)
            args.putInt(POSITIVE_TEXT, text)
        }
    }

    companion object {
        private const val LAYOUT = "layout"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE_ID = "positive_id"
        private const val POSITIVE_TEXT = "positive_text"

        @JvmStatic
        fun newInstance(builder: Builder) = GenericDialogFragment().apply { arguments = builder.args }
    }
}
