package com.`is`.android.views.base.fragments

import android.app.Dialog
import android.content.DialogInterface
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
 * A dialog made of a layout (with the ids title and message) and its buttons; the listener is told
 * when it is built, when a button is pressed (the dialog closes when [OnDialogSubmitListener.onSubmit]
 * is true) and when it closes.
 */
class GenericDialogFragment : DialogFragment() {

    interface OnDialogSubmitListener {
        fun onSubmit(which: Int, root: View?): Boolean
        fun onDialogCreated(which: Int, root: View)
        fun onDismiss(which: Int, root: View?)
    }

    class Builder {
        internal val arguments = Bundle()

        fun layoutId(@LayoutRes layoutId: Int) = apply { arguments.putInt(LAYOUT, layoutId) }
        fun title(title: String?) = apply { arguments.putString(TITLE, title) }
        fun message(message: String?) = apply { arguments.putString(MESSAGE, message) }

        /** The button of id [buttonId] in the layout, with the text [text]. */
        fun positiveButton(@IdRes buttonId: Int, @StringRes text: Int) = apply {
            arguments.putInt(POSITIVE_ID, buttonId)
            arguments.putInt(POSITIVE_TEXT, text)
        }
    }

    private var listener: OnDialogSubmitListener? = null
    private var root: View? = null

    fun setListener(listener: OnDialogSubmitListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val view = LayoutInflater.from(requireContext()).inflate(args.getInt(LAYOUT, R.layout.fragment_generic_dialog), null)
        root = view
        view.findViewById<TextView>(R.id.title)?.text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.message)?.text = args.getString(MESSAGE)
        val positiveId = args.getInt(POSITIVE_ID)
        view.findViewById<TextView>(positiveId)?.let { button ->
            button.setText(args.getInt(POSITIVE_TEXT))
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                if (listener?.onSubmit(positiveId, view) != false) dismiss()
            }
        }
        listener?.onDialogCreated(positiveId, view)
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(requireArguments().getInt(POSITIVE_ID), root)
    }

    companion object {
        private const val LAYOUT = "layout"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE_ID = "positive_id"
        private const val POSITIVE_TEXT = "positive_text"

        @JvmStatic
        fun newInstance(builder: Builder) = GenericDialogFragment().apply { arguments = builder.arguments }
    }
}
