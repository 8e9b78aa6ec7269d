/*
 * Carries an optional icon, color and click listener as NavComponentOptions; a Builder fills them
 * through chained setters on one mutable instance, which build returns.
 */
package com.ncapdevi.fragnav

import android.view.View

class FABOptions(
        var icon:Int? = null,
        var color: Int? = null,
        var clickListener: View.OnClickListener? = null): NavComponentOptions {

    class Builder{
        /**
         * Starts with icon 0, not null, so a built object has a non-null icon even without
         * setIcon; color and listener stay null unless set.
         */
        private var fabOptions: FABOptions = FABOptions(icon = 0)

        fun setIcon(icon:Int):Builder{
            fabOptions.icon = icon
            return this
        }

        fun setColor(color:Int):Builder{
            fabOptions.color = color
            return this
        }

        fun setOnClickListener(clickListener: View.OnClickListener):Builder{
            fabOptions.clickListener = clickListener
            return this
        }

        fun build():FABOptions{
            return fabOptions
        }
    }
}
