/*
 * Collects toolbar settings as nullable or defaulted mutable fields, including logo, title texts,
 * custom views, colours, icons, a menu, a navigation click listener and an attached TabLayout. A
 * fluent Builder fills in a single instance step by step. Nothing in the class reads or checks the
 * values; it only stores them. Because it is a NavComponentOptions, it can be handed to code typed
 * against that interface.
 */
package com.ncapdevi.fragnav

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.tabs.TabLayout

/**
 * Options for the Toolbar.
 */
class ToolbarOptions(
    var logo: Int? = null,
    var logoView: View? = null,
    var logoDescription: String? = null,
    var title: String? = null,
    var titleLogo: FrameLayout? = null,
    var subTitle:String? = null,
    var customView: View? = null,
    var abovePagerView: View? = null,
    var scrollableAbovePagerView: Boolean = false,
    var color: Int? = null,
    var colorResource: Int? = null,
    var iconColor: Int? = null,
    var iconColorResource: Int? = null,
    var bgColor: Int? = null,
    var backgroundResource: Int? = null,
    var overflowIcon: Int? = null,
    var defaultMenuIcon: Int? = null,
    var defaultBackIcon: Int? = null,
    var navigationIcon: Int? = null,
    var navigationIconDescription: Int? = null,
    var navigationClickListener: View.OnClickListener? = null,
    var menu: Int? = null,
    var tabLayout: TabLayout? = null,
    var hideNavigationIcon: Boolean = false
): NavComponentOptions {

    /**
     * Holds one ToolbarOptions created with every default up front; each setter mutates it and
     * returns this Builder for chaining.
     */
    class Builder {
        private var toolbarOptions = ToolbarOptions()

        /**
         * The logo, logo view and title logo setters all also write logoDescription, so the last
         * of them to run decides it: setLogo(r, "A") then setTitleLogo(f, "B") leaves logo r with
         * description "B".
         */
        fun setLogo(logo: Int, logoDescription: String): Builder {
            toolbarOptions.logo = logo
            toolbarOptions.logoDescription = logoDescription
            return this
        }

        fun setLogoView(logoView: View, logoDescription: String): Builder {
            toolbarOptions.logoView = logoView
            toolbarOptions.logoDescription = logoDescription
            return this
        }

        fun setTitle(title: String): Builder {
            toolbarOptions.title = title
            return this
        }

        fun setTitleLogo(titleLogo: FrameLayout, logoDescription: String):Builder{
            toolbarOptions.titleLogo = titleLogo
            toolbarOptions.logoDescription = logoDescription
            return this
        }

        fun setSubTitle(subTitle:String):Builder{
            toolbarOptions.subTitle = subTitle
            return this
        }

        /**
         * Takes a nullable view, so passing null clears a view set earlier; setAbovePagerView
         * behaves the same way.
         */
        fun setCustomView(customView: View?): Builder {
            toolbarOptions.customView = customView
            return this
        }

        fun setAbovePagerView(abovePagerView: View?): Builder {
            toolbarOptions.abovePagerView = abovePagerView
            return this
        }

        fun setScrollableAbovePagerView(scrollableAbovePagerView: Boolean): Builder {
            toolbarOptions.scrollableAbovePagerView = scrollableAbovePagerView
            return this
        }

        /**
         * color and colorResource are separate fields, and setting one leaves the other untouched,
         * so both can end up set at once; the icon colour pair works the same way.
         */
        fun setColor(color: Int): Builder {
            toolbarOptions.color = color
            return this
        }

        fun setColorResource(color: Int): Builder {
            toolbarOptions.colorResource = color
            return this
        }

        fun setIconColor(iconColor: Int): Builder {
            toolbarOptions.iconColor = iconColor
            return this
        }

        fun setIconColorResource(iconColor: Int): Builder {
            toolbarOptions.iconColorResource = iconColor
            return this
        }

        fun setBgColor(bgColor: Int): Builder {
            toolbarOptions.bgColor = bgColor
            return this
        }

        fun setBackgroundResource(backgroundResource: Int): Builder {
            toolbarOptions.backgroundResource = backgroundResource
            return this
        }

        /**
         * Unlike most setters here, the four icon setters accept null, which lets a chain reset an
         * icon to its unset default.
         */
        fun setOverflowIcon(overflowIcon: Int?): Builder {
            toolbarOptions.overflowIcon = overflowIcon
            return this
        }

        fun setNavigationIcon(navigationIcon: Int?): Builder {
            toolbarOptions.navigationIcon = navigationIcon
            return this
        }

        fun setDefaultMenuIcon(defaultMenuIcon: Int?): Builder {
            toolbarOptions.defaultMenuIcon = defaultMenuIcon
            return this
        }

        fun setDefaultBackIcon(defaultBackIcon: Int?): Builder {
            toolbarOptions.defaultBackIcon = defaultBackIcon
            return this
        }

        fun setNavigationClickListener(clickListener: View.OnClickListener): Builder {
            toolbarOptions.navigationClickListener = clickListener
            return this
        }

        fun setMenu(menu: Int): Builder {
            toolbarOptions.menu = menu
            return this
        }

        fun setTabLayout(tabLayout: TabLayout): Builder {
            toolbarOptions.tabLayout = tabLayout
            return this
        }

        fun setHideNavigationIcon(hideNavigationIcon: Boolean): Builder {
            toolbarOptions.hideNavigationIcon = hideNavigationIcon
            return this
        }

        /**
         * Hands back the builder's own instance rather than a copy, so a second build() returns
         * the same object and later setter calls still change it.
         */
        fun build(): ToolbarOptions {
            return toolbarOptions
        }
    }
}
