/*
 * Holds mutable settings for a tab strip: every field is optional except two flags that default to
 * true. A fluent Builder fills in one shared instance, and the result can be passed wherever a
 * NavComponentOptions is expected.
 */
package com.ncapdevi.fragnav

import androidx.viewpager.widget.ViewPager

/**
 * Options for the TabLayout.
 */
class TabLayoutOptions(
    var enabled: Boolean = true,
    var allCaps: Boolean = true,
    var viewPager: ViewPager? = null,
    var mode: Int? = null,
    var backgroundColor: Int? = null,
    var textNormalAndSelectedColors: Pair<Int, Int>? = null,
    var indicatorColor: Int? = null
): NavComponentOptions {

    /**
     * Each setter writes straight into one TabLayoutOptions and returns the same Builder, so calls
     * chain and a repeated setter replaces the earlier value.
     */
    class Builder {
        private var tabLayoutOptions = TabLayoutOptions()

        fun setAllCaps(allCaps: Boolean): Builder {
            tabLayoutOptions.allCaps = allCaps
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            tabLayoutOptions.enabled = enabled
            return this
        }

        fun setViewPager(viewPager: ViewPager): Builder {
            tabLayoutOptions.viewPager = viewPager
            return this
        }

        fun setMode(mode: Int): Builder {
            tabLayoutOptions.mode = mode
            return this
        }

        fun setTextNormalAndSelectedColors(colors: Pair<Int, Int>): Builder {
            tabLayoutOptions.textNormalAndSelectedColors = colors
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            tabLayoutOptions.backgroundColor = color
            return this
        }

        fun setIndicatorColor(color: Int): Builder {
            tabLayoutOptions.indicatorColor = color
            return this
        }

        /**
         * Returns the builder's own instance without copying it, so setters called after build()
         * still change the object already returned.
         */
        fun build(): TabLayoutOptions {
            return tabLayoutOptions
        }
    }
}
