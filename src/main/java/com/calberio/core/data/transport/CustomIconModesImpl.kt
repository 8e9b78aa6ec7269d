package com.calberio.core.data.transport

/**
 * The core's icons are all plain glyphs, tinted and set on a circle: none is custom.
 */
class CustomIconModesImpl : CustomIconModesDelegate {
    override fun getCustomIconList(): List<Int> = emptyList()
}
