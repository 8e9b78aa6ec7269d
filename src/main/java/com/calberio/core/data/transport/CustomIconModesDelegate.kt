package com.calberio.core.data.transport

import androidx.annotation.DrawableRes

/**
 * The mode icons that are complete pictures (the brand's own), drawn as they are: no tint, no
 * circle or marker background.
 */
interface CustomIconModesDelegate {
    @DrawableRes
    fun getCustomIconList(): List<Int>
}
