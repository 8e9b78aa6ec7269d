/*
 * A favourite toggle for one line. build stores the line and, only when the line is a favourite,
 * its favourite id, and it marks the button as selected. A tap runs toggle, which asks the
 * listener to remove the line when an id is held and to add it otherwise. From the first request
 * on, isToggle blocks any further taps.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.`is`.android.R
import com.`is`.android.domain.network.location.line.Line

/**
 * The bell of a line: adds the line to the favourites (and its traffic alerts), or removes it.
 * isToggle stays true while a change asked is under way.
 */
class FavoriteLineDisruptionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface FavoriteLineActionListener {
        fun onFavoriteLineAdd(view: FavoriteLineDisruptionLayout, line: Line)
        fun onFavoriteLineRemove(view: FavoriteLineDisruptionLayout, line: Line, favoriteId: String)
    }

    /**
     * Only toggle sets this, and only to true; nothing in this class sets it back, so later taps
     * are ignored until the caller clears it.
     */
    var isToggle = false

    val activity: FragmentActivity? get() = context as? FragmentActivity

    private val button: ImageView
    private var listener: FavoriteLineActionListener? = null
    private var line: Line? = null
    private var favoriteId: String? = null

    init {
        inflate(context, R.layout.favorite_line_disruption_layout, this)
        button = findViewById(R.id.favorite_disruption_button)!!
        button.setOnClickListener { toggle() }
    }

    fun setListener(listener: FavoriteLineActionListener?) {
        this.listener = listener
    }

    fun build(line: Line?, isFavorite: Boolean, favoriteId: String?) {
        this.line = line
        // The id is dropped when the line isn't a favourite, so toggle picks add even if a stale
        // id was passed.
        this.favoriteId = if (isFavorite) favoriteId else null
        button.isSelected = isFavorite
        button.contentDescription = context.getString(
            if (isFavorite) R.string.favorite_line_disruption_remove else R.string.favorite_line_disruption_add)
    }

    private fun toggle() {
        if (isToggle) return
        val line = line ?: return
        isToggle = true
        val id = favoriteId
        if (id != null) listener?.onFavoriteLineRemove(this, line, id) else listener?.onFavoriteLineAdd(this, line)
    }
}
