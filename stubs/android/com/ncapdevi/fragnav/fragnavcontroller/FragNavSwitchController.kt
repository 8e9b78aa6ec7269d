package com.ncapdevi.fragnav.fragnavcontroller

/**
 * Stand-in for frag-nav's FragNavSwitchController (com.ncapdevi:frag-nav, not served here): how a
 * tab history strategy asks the host to go back to an earlier tab.
 */
interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}
