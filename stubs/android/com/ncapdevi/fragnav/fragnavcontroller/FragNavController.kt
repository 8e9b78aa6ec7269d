package com.ncapdevi.fragnav.fragnavcontroller

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy

/**
 * Stand-in for frag-nav's FragNavController (com.ncapdevi:frag-nav, not served here), in the form
 * the app uses it: root fragments paired with their bottom-bar items. One stack of fragments per
 * tab (or one stack for everything), shown in one container: push, pop, replace, switch tab, clear
 * the stack. Only the top fragment of the current stack is attached; the others stay detached.
 */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    var rootFragments: List<Pair<MenuItem, Fragment>>? = null
        private set
    var isSingleHistoryStack = false
    var transactionListener: TransactionListener? = null
    var navigationStrategy: NavigationStrategy = CurrentTabStrategy()
    var baseFragmentPosition = 0
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    private val stacks = mutableListOf<MutableList<Fragment>>()
    private val tabHistory = mutableListOf<Int>()
    private var goingBack = false

    var currentStackIndex = -1
        private set
    val currentStack: List<Fragment>? get() = stacks.getOrNull(currentStackIndex)
    val currentFrag: Fragment? get() = currentStack?.lastOrNull()
    val isRootFragment: Boolean get() = (currentStack?.size ?: 0) <= 1

    fun setRootFragments(fragments: List<Pair<MenuItem, Fragment>>) {
        rootFragments = fragments
    }

    /** Selecting an item of the bar shows the tab of its root fragment. */
    fun setBottomNavigationView(bottomNavigationView: BottomNavigationView?) {
        bottomNavigationView?.setOnNavigationItemSelectedListener { item ->
            val index = rootFragments?.indexOfFirst { it.first.itemId == item.itemId } ?: -1
            if (index >= 0) switchTab(index)
            index >= 0
        }
    }

    /**
     * Builds the stacks from the root fragments and shows the tab [index] (or the one saved in
     * [savedInstanceState]) with [fragments] on top of its root. Fragments the fragment manager
     * restored into the container are removed: the stacks start again from the roots.
     */
    @JvmOverloads
    fun initialize(index: Int = baseFragmentPosition, savedInstanceState: Bundle? = null, fragments: List<Fragment> = emptyList()) {
        val roots = rootFragments.orEmpty().map { it.second }
        val start = savedInstanceState?.getInt(KEY_CURRENT_TAB, index) ?: index
        stacks.clear()
        tabHistory.clear()
        if (isSingleHistoryStack) {
            stacks += mutableListOf(roots[start])
            currentStackIndex = 0
        } else {
            roots.forEach { stacks += mutableListOf(it) }
            currentStackIndex = start
        }
        stacks[currentStackIndex] += fragments
        transaction(null, false) { ft ->
            fragmentManager.fragments.filter { it.id == containerId && it !in stacks[currentStackIndex] }.forEach { ft.remove(it) }
            show(ft, currentFrag!!)
        }
        transactionListener?.onTabTransaction(currentFrag, start)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentTab())
    }

    /**
     * Shows the tab [index]; [args] are added to its root fragment's arguments. With a single
     * history stack, the stack starts again from that root.
     */
    @JvmOverloads
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions, args: Bundle? = null) {
        val roots = rootFragments ?: return
        val root = roots[index].second
        args?.let { root.arguments?.putAll(it) ?: run { root.arguments = it } }
        if (isSingleHistoryStack) {
            val stack = stacks[0]
            if (stack.size == 1 && stack[0] === root) return
            transaction(transactionOptions, false) { ft ->
                stack.filter { it !== root }.forEach { ft.remove(it) }
                show(ft, root)
            }
            stack.clear()
            stack += root
        } else {
            if (index == currentStackIndex) return
            val previous = currentStackIndex
            transaction(transactionOptions, false) { ft ->
                currentFrag?.let { ft.detach(it) }
                currentStackIndex = index
                show(ft, currentFrag!!)
            }
            if (!goingBack && previous >= 0) {
                if (navigationStrategy is UniqueTabHistoryStrategy) tabHistory.remove(previous)
                tabHistory += previous
            }
        }
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    @JvmOverloads
    fun pushFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks[currentStackIndex]
        transaction(transactionOptions, false) { ft ->
            currentFrag?.let { ft.detach(it) }
            show(ft, fragment)
        }
        stack += fragment
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /** Pushes the fragments in order; the last one is shown. */
    @JvmOverloads
    fun pushFragments(fragments: List<Fragment>, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (fragments.isEmpty()) return
        val stack = stacks[currentStackIndex]
        transaction(transactionOptions, false) { ft ->
            currentFrag?.let { ft.detach(it) }
            show(ft, fragments.last())
        }
        stack += fragments
        transactionListener?.onFragmentTransaction(fragments.last(), TransactionType.PUSH)
    }

    /** Puts [fragment] in the place of the current one. */
    @JvmOverloads
    fun replaceFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks[currentStackIndex]
        transaction(transactionOptions, false) { ft ->
            currentFrag?.let { ft.remove(it) }
            show(ft, fragment)
        }
        stack[stack.size - 1] = fragment
        if (stack.size == 1 && !isSingleHistoryStack) {
            rootFragments = rootFragments?.mapIndexed { i, pair -> if (i == currentStackIndex) pair.first to fragment else pair }
        }
        transactionListener?.onFragmentTransaction(fragment, TransactionType.REPLACE)
    }

    /**
     * Pops the current fragment. On the root of a tab, the tab history strategies go back to the
     * tab seen before; when there is none, this throws UnsupportedOperationException.
     */
    @JvmOverloads
    fun popFragment(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean =
        popFragments(1, transactionOptions)

    /** Pops [popDepth] fragments, stopping at the root. */
    @JvmOverloads
    fun popFragments(popDepth: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        if (popDepth < 1) throw UnsupportedOperationException("popFragments needs a depth of at least 1")
        if (isRootFragment) return backToPreviousTab(transactionOptions)
        val stack = stacks[currentStackIndex]
        val count = minOf(popDepth, stack.size - 1)
        transaction(transactionOptions, true) { ft ->
            repeat(count) { ft.remove(stack.removeAt(stack.size - 1)) }
            show(ft, stack.last())
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return true
    }

    /** Pops the current stack down to its root. */
    @JvmOverloads
    fun clearStack(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (!isRootFragment) popFragments(currentStack!!.size - 1, transactionOptions)
    }

    /** Dismisses the dialogs shown through the fragment manager. */
    fun clearDialogFragment() {
        fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** Position of the first fragment of that class in the current stack (0 = root), or -1. */
    fun findFragmentDepth(fragmentClass: Class<*>): Int =
        currentStack?.indexOfFirst { it.javaClass == fragmentClass } ?: -1

    fun getFragmentAt(depth: Int): Fragment? = currentStack?.getOrNull(depth)

    private fun currentTab(): Int =
        if (isSingleHistoryStack) rootFragments?.indexOfFirst { it.second === currentStack?.firstOrNull() } ?: 0
        else currentStackIndex

    private fun backToPreviousTab(transactionOptions: FragNavTransactionOptions?): Boolean {
        val switchController = when (val strategy = navigationStrategy) {
            is UniqueTabHistoryStrategy -> strategy.fragNavSwitchController
            is UnlimitedTabHistoryStrategy -> strategy.fragNavSwitchController
            is CurrentTabStrategy -> null
        }
        if (switchController == null || tabHistory.isEmpty()) {
            throw UnsupportedOperationException("The root fragment of a tab cannot be popped")
        }
        val previous = tabHistory.removeAt(tabHistory.size - 1)
        goingBack = true
        try {
            switchController.switchTab(previous, transactionOptions)
            if (currentStackIndex != previous) switchTab(previous, transactionOptions)
        } finally {
            goingBack = false
        }
        return true
    }

    private fun show(ft: FragmentTransaction, fragment: Fragment) {
        if (fragment.isDetached) ft.attach(fragment) else if (!fragment.isAdded) ft.add(containerId, fragment)
    }

    private fun transaction(options: FragNavTransactionOptions?, pop: Boolean, block: (FragmentTransaction) -> Unit) {
        val ft = fragmentManager.beginTransaction()
        options?.let {
            if (pop) ft.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
            else ft.setCustomAnimations(it.enterAnimation, it.exitAnimation)
        }
        block(ft)
        ft.commit()
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // called from inside another transaction: this one runs right after it
        }
    }

    companion object {
        private const val KEY_CURRENT_TAB = "fragnav_current_tab"
    }
}
