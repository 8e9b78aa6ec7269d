/*
 * Binds a LinesDisruption to a card: the title as text, the level turned into an icon through
 * DisruptionLevelType, and the full message rendered as HTML in a WebView when it is shown.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calberio.core.data.view.DisruptionLevelType
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption

/**
 * A disruption card: its level, its title and its message. An active card (a summary, as on the
 * home screen) shows the title only.
 */
class LineDisruptionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val title: TextView
    private val message: WebView
    private val warningIcon: ImageView

    init {
        inflate(context, R.layout.line_disruption_view, this)
        title = findViewById(R.id.title)!!
        message = findViewById(R.id.message)!!
        warningIcon = findViewById(R.id.warning_icon)!!
    }

    fun bindView(disruption: LinesDisruption?, active: Boolean) {
        // A null disruption leaves the views with whatever they showed before.
        disruption ?: return
        title.text = disruption.title
        warningIcon.setImageResource(DisruptionLevelType.fromLevel(disruption.level).drawableIcon)
        val text = disruption.fullMessage
        // For example, active=false with a non-empty message shows the WebView, while active=true
        // or a null or empty message hides it.
        if (active || text.isNullOrEmpty()) {
            message.visibility = View.GONE
        } else {
            message.visibility = View.VISIBLE
            message.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
        }
    }
}
