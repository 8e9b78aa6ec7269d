package com.`is`.android.components.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.`is`.android.R
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The error page of a list (a MultiStateView's error state): an image and a text telling what went wrong, and a retry
 * button that runs what the screen gives with setRetryRunnable.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)
    private val text = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = MaterialButton(context).apply { setText(R.string.schedules_retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(text)
        addView(retry)
        setError(null)
        setRetryRunnable(null)
    }

    /** A connection that failed shows the no-connection image and text, any other error the generic ones. */
    fun setError(error: Exception?) {
        val noConnection = error is UnknownHostException || error is SocketTimeoutException || error is SocketException
        image.setImageResource(if (noConnection) R.drawable.ic_no_connection else R.drawable.ic_no_result)
        text.setText(if (noConnection) R.string.error_network_not_connected else R.string.error_generic)
    }

    /** The retry button is shown only when there is something to retry. */
    fun setRetryRunnable(runnable: Runnable?) {
        retry.setOnClickListener { runnable?.run() }
        retry.visibility = if (runnable == null) GONE else VISIBLE
    }
}
