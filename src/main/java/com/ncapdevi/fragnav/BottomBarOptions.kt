/*
 * Holds force-show and force-hide flags as NavComponentOptions; a chained Builder sets them on one
 * instance, and nothing stops both flags being true.
 */
package com.ncapdevi.fragnav

class BottomBarOptions(
        var forceShow: Boolean = false,
        var forceHide: Boolean = false): NavComponentOptions{

    class Builder {
        private var bottomBarOptions:BottomBarOptions = BottomBarOptions()

        fun setForceShow(forceShow:Boolean):Builder{
            bottomBarOptions.forceShow = forceShow
            return this;
        }

        fun setForceHide(forceHide:Boolean):Builder{
            bottomBarOptions.forceHide = forceHide
            return this;
        }

        /**
         * Returns the same instance on each call, so setters used afterwards still change an
         * object already built.
         */
        fun build(): BottomBarOptions {
            return bottomBarOptions
        }
    }
}
