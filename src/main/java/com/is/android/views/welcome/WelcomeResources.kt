package com.`is`.android.views.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the welcome screen shows of the brand: its picture and its welcome text; null keeps the
 * layout's own.
 */
data class WelcomeResources(
    @DrawableRes val image: Int? = null,
    @StringRes val label: Int? = null
)
