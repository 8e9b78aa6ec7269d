package com.`is`.android.views.schedules.favoritesv2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.`is`.android.R

/**
 * What the favourite next departures tab shows when the user has no favourite: how to add one, and
 * a button leading to the lines.
 */
class FavoriteNextDepartureV2PlaceHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.favorite_next_departures_no_favorites_layout, this)
    }
}
