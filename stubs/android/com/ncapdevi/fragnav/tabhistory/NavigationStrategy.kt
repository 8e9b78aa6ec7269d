package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.fragnavcontroller.FragNavSwitchController

/**
 * Stand-in for frag-nav's tab history strategies (com.ncapdevi:frag-nav, not served here): what
 * "back" does on the root of a tab.
 */
sealed class NavigationStrategy

/** Back on a root ends there: the controller has nothing more to pop. */
class CurrentTabStrategy : NavigationStrategy()

/** Back on a root returns to the tabs visited before, each tab once, the latest first. */
class UniqueTabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy()

/** Back on a root returns through every tab switch made, in reverse order. */
class UnlimitedTabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy()
