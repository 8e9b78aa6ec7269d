package com.ncapdevi.fragnav.fragnavcontroller

import androidx.annotation.AnimRes

/**
 * Stand-in for frag-nav's FragNavTransactionOptions (com.ncapdevi:frag-nav, not served here): the
 * animations of a transaction. [unset] marks options to be replaced by the screen's own.
 */
class FragNavTransactionOptions @JvmOverloads constructor(val unset: Boolean = false) {

    @AnimRes var enterAnimation = 0
        private set
    @AnimRes var exitAnimation = 0
        private set
    @AnimRes var popEnterAnimation = 0
        private set
    @AnimRes var popExitAnimation = 0
        private set

    class Builder {
        private val options = FragNavTransactionOptions()

        fun customAnimations(@AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int): Builder {
            options.enterAnimation = enter
            options.exitAnimation = exit
            options.popEnterAnimation = popEnter
            options.popExitAnimation = popExit
            return this
        }

        fun build(): FragNavTransactionOptions = options
    }
}
