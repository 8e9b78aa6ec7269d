package com.ncapdevi.fragnav

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.calberio.log.Timber
import com.calberio.sdk.tools.AndroidTools
import com.ncapdevi.fragnav.fragnavcontroller.FragNavController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavSwitchController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy
import com.ncapdevi.fragnav.tools.AnimationTools

import kotlin.reflect.KClass

/**
 * Class allowing to simplify navigation - mostly inside a [NavigationFragment]
 * Wraps a [FragNavController]
 *
 * Main functionnality compared to [FragNavController]:
 *  - References all interactions
 *  - Simplify navigation new fragment : replace old instance
 *  - Simplify usage of customized toolbar, tablayout, bottombar, fab and fragment stacks
 *  - Manage Layout interactions with the fragment
 *
 * @param activity                  the activity which contains the Fragments
 * @param fragmentContainerId       container for the fragment
 * @param appBarLayout              [AppBarLayout] that represents the toolbar and/or the tablayout
 * @param collapsingToolbarLayout   nullable [CollapsingToolbarLayout]
 * @param toolbar                   nullable [Toolbar] , sub-view of the [AppBarLayout]
 * @param tabLayout                 nullable [TabLayout] , sub-view of the [AppBarLayout]
 * @param drawerLayout              [DrawerLayout] that we might need to disable in some cases,
 *                                  if the toolbar navigation should hide hamburger menu and display back button
 * @param bottomActionViews         [List<View>] that represents the different bottom actions to display
 *                                  (for example BottomNavBar view and BottomActionsView if they both exist)
 * @param bottomView                [BottomNavigationView] the bottom Navigation that triggers tab changes
 * @param floatingActionButton      [FloatingActionButton] that might be set or unset - Only a singleton
 * @param remoteConfigCallback      [NavigationFragment.RemoteConfigCallback] to be used to notify that we need to fetch remote configs
 */
class NavController(
    val activity: AppCompatActivity,
    @param:IdRes private val fragmentContainerId: Int,
    val appBarLayout: AppBarLayout? = null,
    private val collapsingToolbarLayout: CollapsingToolbarLayout? = null,
    private val toolbar: Toolbar? = null,
    private val tabLayout: TabLayout? = null,
    private val drawerLayout: DrawerLayout? = null,
    private val bottomActionViews: List<View>? = null,
    private val bottomView: BottomNavigationView? = null,
    private val floatingActionButton: FloatingActionButton? = null,
    private val remoteConfigCallback: NavigationFragment.RemoteConfigCallback? = null
) {
    companion object {

        private const val BOTTOM_BAR_ANIMATION_DURATION = 200L

        private const val TOOLBAR_ANIMATION_DURATION = 200L
    }

    private var fragNavController: FragNavController? = null

    /**
     * These lateinit defaults must be set through setDefaultOptions before any toolbar, tab,
     * bottom bar or FAB interaction reads them. Otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var defaultToolbarOptions: ToolbarOptions
    private lateinit var defaultTabLayoutOptions: TabLayoutOptions
    private lateinit var defaultBottomBarOptions: BottomBarOptions
    private lateinit var defaultFABOptions: FABOptions // TOIMPROVE : manage multiple FABButtons ?

    private val toolbarHeight = activity.resources.getDimensionPixelSize(R.dimen.toolbar_default_height)
    private val tabLayoutHeight = activity.resources.getDimensionPixelSize(R.dimen.tab_layout_default_height)
    private val toolbarTitleMarginStart = activity.resources.getDimensionPixelSize(R.dimen.toolbar_title_start_margin)
    private val toolbarCenteredLogoMarginEnd = activity.resources.getDimensionPixelSize(R.dimen.toolbar_centered_logo_end_margin)
    private val bottomBarHeight = activity.resources.getDimensionPixelSize(R.dimen.bottom_bar_default_height)

    /**
     * Method to set default ui component interactions to be used
     *
     * @param options   [List<NavComponentOptions>] listing the default options for each component
     */
    fun <T: NavComponentOptions> setDefaultOptions(options: List<T>) {
        // Only the first option of each type is used. A type missing from the list keeps its
        // previously set default.
        options.filterIsInstance<ToolbarOptions>().firstOrNull()?.let { defaultToolbarOptions = it }
        options.filterIsInstance<TabLayoutOptions>().firstOrNull()?.let { defaultTabLayoutOptions = it }
        options.filterIsInstance<BottomBarOptions>().firstOrNull()?.let { defaultBottomBarOptions = it }
        options.filterIsInstance<FABOptions>().firstOrNull()?.let { defaultFABOptions = it }
    }

    /**
     * Method to be called in order to setup a [NavController]
     *
     * @param rootFragments   rootFragments to be used
     */
    fun setRootFragments(
        rootFragments: List<Pair<MenuItem, Fragment>> ,
        withBottomBarNavigationStrategy: Boolean? = false
    )
    {
        fragNavController = FragNavController(activity.supportFragmentManager, fragmentContainerId).apply {
            // With the bottom bar strategy, tabs follow bottomView. Without it, all navigation
            // shares a single history stack.
            if (withBottomBarNavigationStrategy == true) {
                setBottomNavigationView(bottomView)
            } else {
                isSingleHistoryStack = true
            }
            setRootFragments(rootFragments)
            transactionListener = object : FragNavController.TransactionListener {

                override fun onTabTransaction(fragment: Fragment?, index: Int) {
                    Timber.d("Tab Fragment : $index - $fragment")
                    // getOrNull ignores tab indexes that have no root entry. The selected bottom
                    // item is kept in sync with the tab that is shown.
                    rootFragments.getOrNull(index)?.first?.itemId?.let { itemId ->
                        bottomView?.menu?.findItem(itemId)?.isChecked = true
                    }
                }

                override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
                    Timber.d("Fragment : $transactionType -  $fragment")
                }
            }
            navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
                override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                    // Tab switches requested by the strategy go through the bottom view's
                    // selection. The index must be within rootFragments, or this throws
                    // IndexOutOfBoundsException.
                    bottomView?.selectedItemId = rootFragments[index].first.itemId
                }
            })
            baseFragmentPosition = 0
            defaultTransactionOptions = FragNavTransactionOptions.Builder().customAnimations(
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out,
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out
            ).build()
        }
    }

    /**
     * Method to be called when activity.onCreate is called
     * Basically, if the activity is just initializing and that
     * we want to open a specific fragment without calling [navigate]
     * the method will need to be called.
     */
    fun initialize(index: Int = 0,
                   savedInstanceState: Bundle? = null,
                   fragments: List<Fragment> = emptyList())
    {
        fragNavController?.initialize(index, savedInstanceState, fragments)
    }

    /**
     * Method to be called when activity.onSaveInstanceState is called
     *
     * @param outState   to be saved by [FragNavController.onSaveInstanceState]
     */
    fun onSaveInstanceState(outState: Bundle) {
        fragNavController?.onSaveInstanceState(outState)
    }

    /**
     * Method to call in order to navigate to a [Fragment] from its class
     *
     *  @param fragmentClass        [Class] of the [NavigationFragment] object
     *  @param args                 [Bundle] of fragment parameters
     *  @param options              [FragNavTransactionOptions] to be set as default options if not set
     *                              (based on default root fragment transactionOptions)
     */
    @JvmOverloads
    fun <T: Fragment> navigate(fragmentClass: Class<T>,
                               args: Bundle? = null,
                               options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        // if it's already added to the history stack then switch to it
        val existingFragmentPair = fragNavController?.rootFragments?.firstOrNull { it.second.javaClass == fragmentClass }
        if ((fragNavController?.navigationStrategy is UniqueTabHistoryStrategy) && existingFragmentPair != null) {
            // The pair comes from rootFragments itself, so indexOf finds it whenever the list is
            // non-null.
            fragNavController?.switchTab(fragNavController?.rootFragments?.indexOf(existingFragmentPair) ?: error("Unsupported behaviour"), options, args)
        } else {
            // newInstance requires a public no-argument constructor; otherwise it throws.
            navigate(fragmentClass.newInstance(), args, options)
        }
    }

    /**
     * Method to call in order to push a [Fragment]
     *
     *  @param fragmentClass        [Class] of the [NavigationFragment] object
     *  @param args                 [Bundle] of fragment parameters
     *  @param options              [FragNavTransactionOptions] to be set as default options if not set
     */
    fun <T: Fragment> pushFragment(fragmentClass: Class<T>,
                                   args: Bundle? = null,
                                   options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        pushFragment(fragmentClass.newInstance(), args, options)
    }

    /**
     * Method to navigate to a [Fragment]
     * Modify the behaviour depending on the stack history
     *
     *  @param fragment             [NavigationFragment] object
     *  @param args                 [Bundle] of fragment parameters
     *  @param options              [FragNavTransactionOptions] to be set as default options if not set
     *                              (based on default root fragment transactionOptions)
     */
    @JvmOverloads
    fun <T: Fragment> navigate(fragment: T,
                               args: Bundle? = null,
                               options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        val arguments = fragment.arguments
        // Existing arguments are kept and merged with args. On duplicate keys, putAll lets the
        // values in args win.
        if (arguments == null) {
            fragment.arguments = args
        } else {
            args?.let {
                arguments.putAll(it)
            }
        }
        // Nothing happens, not even the remote config callback, until setRootFragments has created
        // the controller.
        fragNavController?.let { controller ->
            // if it's already added to the history stack then switch to it
            val existingFragmentPair = controller.rootFragments?.firstOrNull { it.second.javaClass == fragment.javaClass }
            when(controller.navigationStrategy)
            {
                is UniqueTabHistoryStrategy -> {
                    existingFragmentPair?.let { pair ->
                        controller.switchTab(controller.rootFragments?.indexOf(pair) ?: error("Unsupported behaviour"), options, args)
                    } ?: kotlin.run {
                        controller.pushFragment(fragment, options)
                    }
                }
                is CurrentTabStrategy -> {
                    // If fragment not yet selected -> clear stack
                    // If fragment is current then not visible
                    // If there is no fragment clear the stack
                    if ((controller.currentFrag == fragment) != (existingFragmentPair != null)) {
                        controller.clearStack()
                    } else {
                        controller.pushFragment(fragment, options)
                    }
                }
                is UnlimitedTabHistoryStrategy -> {
                    // TODO To be implemented
                    TODO()
                }
                else -> {}
            }
            // The existing root instance takes priority over the passed fragment, because that is
            // the fragment that ends up shown when switching tabs.
            val fragForSetup = (existingFragmentPair?.second as? NavigationFragment) ?: (fragment as? NavigationFragment)
            if (fragForSetup?.needsRemoteConfig == true) {
                remoteConfigCallback?.onRemoteConfigNeeded(fragForSetup)
            }
        }
    }

    /**
     * Method to navigate to a multiple [Fragment]-s in case the stack strategy is UniqueTabHistoryStrategy.
     *
     *  @param fragments        [List<T: NavigationFragment>]
     *  @param options          [FragNavTransactionOptions] to be set as default options if not set
     *                          (based on default root fragment transactionOptions)
     */
    @JvmOverloads
    fun <T: Fragment> pushFragments(fragments: List<T>,
                                    options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        fragNavController?.let { controller ->
            when(controller.navigationStrategy)
            {
                is UniqueTabHistoryStrategy -> {
                    controller.pushFragments(fragments, options)
                }
                else -> {
                    // Pushing several fragments is only allowed with UniqueTabHistoryStrategy.
                    // When the controller is null, nothing is thrown.
                    throw IllegalStateException("Not supported")
                }
            }
        }
    }

    /**
     * Method to navigate to a [Fragment] by first popping current fragment instance
     *
     *  @param fragment     [NavigationFragment] object
     *  @param args         [Bundle] of fragment parameters
     *  @param options      [FragNavTransactionOptions] to be set as default options if not set
     *                      (based on default root fragment transactionOptions)
     */
    @JvmOverloads
    fun popCurrentAndNavigateBackToIt(fragment: NavigationFragment,
                                      args: Bundle? = null,
                                      options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        getCurrentFragment()?.let {
            // Fragments are compared by class, not by instance. The current fragment is popped
            // before navigating only when it has the same type.
            if (fragment::class == it::class) {
                popBack()
            }
        }
        navigate(fragment, args, options)
    }

    /**
     * Method to push a new fragment without looking for an existing instance in stack history
     *
     * @param fragment      [NavigationFragment] object
     * @param args          [Bundle] of fragment parameters
     * @param options       [FragNavTransactionOptions] to be set as default options if not set
     *                      (based on default root fragment transactionOptions)
     */
    fun <T: Fragment> pushFragment(fragment: T,
                                   args: Bundle? = null,
                                   options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        val arguments = fragment.arguments
        if (arguments == null) {
            fragment.arguments = args
        } else {
            args?.let {
                arguments.putAll(it)
            }
        }
        fragNavController?.let { controller ->
            controller.pushFragment(fragment, options)
            val fragForSetup = (fragment as? NavigationFragment)
            if (fragForSetup?.needsRemoteConfig == true) {
                remoteConfigCallback?.onRemoteConfigNeeded(fragForSetup)
            }
        }
    }

    /**
     * Method to replace the fragment at the current visible position
     *
     * @param fragmentClass [Class] of the [NavigationFragment] object
     * @param args          [Bundle] of fragment parameters
     * @param options       [FragNavTransactionOptions] to be set as default options if not set
     *                      (based on default root fragment transactionOptions)
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T: Fragment> replace(fragmentClass: Class<T>,
                              args: Bundle? = null,
                              options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        replace(fragmentClass.newInstance(), args, options)
    }

    /**
     * Method to replace the fragment at the current visible position
     *
     * @param fragment      [NavigationFragment] object
     * @param args          [Bundle] of fragment parameters
     * @param options       [FragNavTransactionOptions] to be set as default options if not set
     *                      (based on default root fragment transactionOptions)
     */
    fun <T: Fragment> replace(fragment: T,
                              args: Bundle? = null,
                              options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions)
    {
        if (fragment.arguments == null) {
            fragment.arguments = args
        } else {
            args?.let {
                fragment.arguments?.putAll(it)
            }
        }
        fragNavController?.replaceFragment(fragment, options)
    }

    /**
     * Method to pop the current fragment back
     *
     * @return true if it can pop back a fragment
     */
    @JvmOverloads
    fun popBack(options: FragNavTransactionOptions? = FragNavTransactionOptions(true)): Boolean {

        try {
            var transactionOptions = options
            // Options marked unset are replaced by the current fragment's own transactionOptions.
            // The default argument FragNavTransactionOptions(true) takes this path.
            if (transactionOptions?.unset == true) {
                transactionOptions = (fragNavController?.currentFrag as? NavigationFragment)?.transactionOptions()
            }
            // Returns false when no controller exists.
            return fragNavController?.popFragment(transactionOptions) ?: return false
        }
        // rather than check if there are more fragments on the stack after popping, simply catch the exception
        // if there are no fragments on the stack
        catch (exception: UnsupportedOperationException) {
            // When the controller cannot pop, the activity's own fragment back stack is popped if
            // it has entries. Only when both are empty is false returned.
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Method to pop current stack back to the root one.
     *
     * @return true if it can pop back a fragment
     */
    fun popBackToRootFragment(): Boolean {
        // When already at the root, nothing is cleared and false is returned.
        return if (fragNavController?.isRootFragment?.not() == true) {
            fragNavController?.clearStack()
            true
        } else {
            false
        }
    }

    /**
     * Method to pop the current fragment a specific number of time
     */
    @Throws(UnsupportedOperationException::class)
    fun popFragments(popDepth:Int) {
        fragNavController?.popFragments(popDepth)
    }

    /**
     * Method to be called inside the Activity.onBackPressed()
     * If return true -> then the system does Activity.super
     *
     */
    fun onBackPressed(): Boolean {
        // Returns true, meaning the activity should handle back, when the current fragment is not
        // a NavigationFragment or there is no fragment.
        return (getCurrentFragment() as? NavigationFragment)?.onBackPressed() ?: true
    }

    fun onRootStatePressed(): Boolean {
        return (getCurrentFragment() as? NavigationFragment)?.onRootStatePressed()?: true
    }

    /**
     * Method to be called inside the Activity.onKeyUp()
     * If return true -> then the system does Activity.super
     *
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return (getCurrentFragment() as? NavigationFragment)?.onKeyUp(keyCode, event) ?: true
    }

    /**
     * Method to return the current visible fragment
     *
     * @return Fragment
     */
    fun getCurrentFragment(): Fragment? {
        return fragNavController?.currentFrag
    }

    /**
     * Method to get the fragment's position in the history stack
     *
     * @param fragmentClass
     */
    fun findFragmentDepth(fragmentClass: Class<*>): Int {
        // Returns -1 when no controller exists.
        return fragNavController?.findFragmentDepth(fragmentClass)?: -1
    }

    /**
     * Method to return the specific [Fragment] at the depth in the history stack
     *
     * @return Fragment
     */
    fun getFragmentAt(depth:Int): Fragment? {
        return fragNavController?.getFragmentAt(depth)
    }

    /**
     * Method to check if the specific [Fragment] class is in the current history stack
     *
     * @return true if a fragment of this class is found
     */
    fun containsFragment(fragment: Class<*>): Boolean {
        // Matches the exact runtime class only, so subclasses are not found.
        return fragNavController?.currentStack?.firstOrNull {
            it.javaClass == fragment
        } != null
    }

    /**
     * Method used to add a notification dot on a bottomBarNavigation button
     * Will set the notificationBadge for the section
     *  - visibility is handled by itemId
     *
     * @param itemId       Id to be set
     * @param value        to be displayed. Text will not be displayed if value is negative
     * @param colorId      color resource that will be displayed on the badge
     */
    fun setBottomBarNotification(itemId: Int, value: Int = -1, @ColorRes colorId: Int = R.color.bottom_bar_badge) {
        bottomView?.getOrCreateBadge(itemId)?.let { badge ->
            badge.isVisible = true
            badge.backgroundColor = ContextCompat.getColor(activity, colorId)
            // A negative value shows the badge as a dot without a number.
            if (value >= 0) {
                badge.number = value
            } else {
                badge.clearNumber()
            }
        }
    }

    /**
     * Method used to remove a notification dot on a bottomBarNavigation button
     *
     * @param itemId Id to be removed
     */
    fun removeBottomBarNotification(itemId: Int) {
        bottomView?.removeBadge(itemId)
    }

    /**
     * Method to update all UI components at the same time
     *
     * @param interactions  [NavigationInteractions]
     * @param animation     [Boolean] to be precised if animate the display/hide views
     */
    fun setInteractions(interactions: NavigationInteractions,
                        animation: Boolean? = false) {
        // A null animation flag is treated as no animation.
        appBarLayout?.let {
            setInteraction(it,
                interactions.hasToolbar(),
                interactions.hasTabLayout(),
                animation?: false
            )
        }
        bottomView?.let {
            setInteraction(it,
                interactions.hasBottomBar(),
                animation)
        }
        floatingActionButton?.let {
            setInteraction(it,
                interactions.hasFAB(),
                animation)
        }
    }

    /**
     * Method to set particular options to a certain interactive view
     *
     * @param options       [NavComponentOptions]
     * @param clazz         [KClass] to be used to determine which component is being ciblated
     * @param animation     [Boolean] to be precised if animate the display/hide views
     */
    fun setInteraction(options: NavComponentOptions? = null,
                       clazz: KClass<out NavComponentOptions>? = null,
                       animation: Boolean? = false
    ) {
        var classToUse = clazz
        val isOptionSet = options != null
        // Without a class or options there is no component to target, so this logs and returns.
        if (classToUse == null && !isOptionSet) {
            Timber.w(IllegalStateException("You cannot set null option to a null type"))
            return
        }

        // When clazz is null, the target component is inferred from the runtime type of options.
        if (classToUse == null) {
            when (options) {
                is ToolbarOptions -> classToUse = ToolbarOptions::class
                is TabLayoutOptions -> classToUse = TabLayoutOptions::class
                is BottomBarOptions -> classToUse = BottomBarOptions::class
                is FABOptions -> classToUse = FABOptions::class
                else -> throw IllegalStateException("Class type unknown")
            }
        }

        when (classToUse) {
            ToolbarOptions::class -> {
                appBarLayout?.let {
                    // A null options value here hides the toolbar part, because the private
                    // overload treats null as not shown.
                    setInteraction(it, options as ToolbarOptions?, null,
                        animation ?: false)
                }
            }
            TabLayoutOptions::class -> {
                appBarLayout?.let {
                    setInteraction(it, null, options as TabLayoutOptions?,
                        animation ?: false)
                }
            }
            BottomBarOptions::class -> {
                bottomView?.let { setInteraction(it, options as BottomBarOptions?, animation) }
            }
            FABOptions::class -> {
                floatingActionButton?.let { setInteraction(it, options as FABOptions?, animation) }
            }
        }
    }

    /**
     * Method to update the tabLayout or toolbar
     *
     * @param appBar            [AppBarLayout]
     * @param toolbarOptions    [ToolbarOptions]
     * @param tabLayoutOptions  [TabLayoutOptions]
     * @param applyAnimation    [Boolean] to be precised if we animate the display/hide views
     */
    private fun setInteraction(
        appBar: AppBarLayout,
        toolbarOptions: ToolbarOptions?,
        tabLayoutOptions: TabLayoutOptions?,
        applyAnimation: Boolean
    ) {
        // Creation of the padding for the top
        var topPadding = 0
        when {
            // Top padding is the sum of the visible bars. For example, if the toolbar is 56 px and
            // the tabs are 48 px, showing both gives 104 px.
            toolbarOptions != null && tabLayoutOptions != null -> {
                topPadding += toolbarHeight
                topPadding += tabLayoutHeight
                toolbar?.visibility = View.VISIBLE
                collapsingToolbarLayout?.visibility = View.VISIBLE
                tabLayout?.visibility = View.VISIBLE
            }
            toolbarOptions != null -> {
                topPadding += toolbarHeight
                toolbar?.visibility = View.VISIBLE
                collapsingToolbarLayout?.visibility = View.VISIBLE
                tabLayout?.visibility = View.GONE
            }
            tabLayoutOptions != null -> {
                topPadding += tabLayoutHeight
                toolbar?.visibility = View.GONE
                collapsingToolbarLayout?.visibility = View.GONE
                tabLayout?.visibility = View.VISIBLE
            }
            else -> {
                toolbar?.visibility = View.GONE
                collapsingToolbarLayout?.visibility = View.GONE
                tabLayout?.visibility = View.GONE
            }
        }

        // Handle above pager view
        val currentAbovePagerView = appBar.findViewById<ViewGroup?>(R.id.above_pager)
        currentAbovePagerView?.also { abovePager ->
            collapsingToolbarLayout?.removeView(abovePager) ?: appBar.removeView(abovePager)
        }
        toolbarOptions?.abovePagerView?.let {
            it.id = R.id.above_pager
            val abovePagerParam = CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // The top margin equals the toolbar height, so the above-pager view sits below the
            // toolbar inside the collapsing layout.
            abovePagerParam.setMargins(abovePagerParam.leftMargin, toolbarHeight, abovePagerParam.rightMargin, abovePagerParam.bottomMargin)
            it.layoutParams = abovePagerParam
            // This mirrors the removal above. The view goes first in the collapsing layout, or at
            // index 1 of the app bar when there is no collapsing layout.
            collapsingToolbarLayout?.addView(it, 0) ?: appBar.addView(it, 1)
            // Measuring with two zero specs (UNSPECIFIED) gives the view's natural height, and
            // that height is added to the top padding total.
            it.measure(0, 0)
            topPadding += it.measuredHeight
        }

        // Manage the visibility of the toolbar
        collapsingToolbarLayout?.run {
            (this.layoutParams as AppBarLayout.LayoutParams).scrollFlags = if (toolbarOptions?.scrollableAbovePagerView == true) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else {
                0
            }
        }

        // Set toolbar options
        toolbar?.setOptions(toolbarOptions ?: defaultToolbarOptions)
        toolbar?.setToolbarNavigationIcon(toolbarOptions ?: defaultToolbarOptions)

        // Set tab options
        tabLayout?.setOptions(tabLayoutOptions ?: defaultTabLayoutOptions)

        // Apply changes
        setTopPaddingHeight(topPadding, applyAnimation)

        // Apply Color
        val backgroundToApply: Drawable? = toolbarOptions?.let { options ->
            options.backgroundResource?.let { ContextCompat.getDrawable(appBar.context, it) }
                ?: options.bgColor?.let { ColorDrawable(it) }
        } ?: defaultToolbarOptions.backgroundResource?.let { ContextCompat.getDrawable(appBar.context, it) }
            ?: defaultToolbarOptions.bgColor?.let { ColorDrawable(it) }

        // Apply animation change for background color of the toolbar
        backgroundToApply?.let { backgroundDrawable ->
            val targetBackground = appBarLayout ?: toolbar
            targetBackground?.let { targetVar ->
                val crossFade = TransitionDrawable(arrayOf(targetVar.background, backgroundDrawable))
                targetVar.background = crossFade
                crossFade.startTransition(300)
            }
        }
    }

    /**
     * Updates the app bar top padding and notifies the current fragment of the resulting toolbar height
     *
     * @param pixelHeight
     * @param applyVisibilityChange
     */
    private fun setTopPaddingHeight(
        pixelHeight: Int,
        applyVisibilityChange: Boolean
    ) {
        appBarLayout?.let {
            // The height is reset to WRAP_CONTENT and the collapsing layout's minimum height to 0,
            // so the app bar can shrink to its new contents.
            it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (it.getChildAt(0) as? CollapsingToolbarLayout)?.minimumHeight = 0
            it.setPadding(
                it.paddingLeft,
                if (pixelHeight != 0) {
                    AndroidTools.statusBarHeight
                } else {
                    0
                },
                it.paddingRight,
                it.paddingBottom
            )

            if (applyVisibilityChange) {
                val transition = AutoTransition().apply {
                    // Three quarters of the 200 ms toolbar duration, so the transition lasts 150
                    // ms.
                    duration = TOOLBAR_ANIMATION_DURATION * 3 / 4
                    ordering = AutoTransition.ORDERING_TOGETHER
                }
                TransitionManager.beginDelayedTransition(it, transition)
            }
        }

        (getCurrentFragment() as? NavigationFragment)?.toolbarHeightSet(if (pixelHeight != 0) pixelHeight + AndroidTools.statusBarHeight else 0)
    }

    /**
     * @param toolbarOptions
     */
    private fun Toolbar.setToolbarNavigationIcon(toolbarOptions: ToolbarOptions) {
        val actionBarDrawable: Drawable?
        if (toolbarOptions.hideNavigationIcon) {
            this.navigationIcon = null
            this.setNavigationOnClickListener (null)
        } else {
            // On a root fragment the default menu icon is used unless the options give their own
            // icon.
            var actionBarDrawableResId: Int? = toolbarOptions.navigationIcon ?: defaultToolbarOptions.defaultMenuIcon
            var navigationIconClickListener: View.OnClickListener? = toolbarOptions.navigationClickListener ?: defaultToolbarOptions.navigationClickListener
            when {
                drawerLayout != null -> {
                    // Below the root, the drawer is locked closed and the icon pops back. A click
                    // listener from the options still takes precedence.
                    if (fragNavController?.isRootFragment?.not() == true) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        navigationIconClickListener = toolbarOptions.navigationClickListener ?: object : View.OnClickListener {
                            override fun onClick(view: View) {
                                popBack()
                            }
                        }
                        actionBarDrawableResId = toolbarOptions.navigationIcon ?: defaultToolbarOptions.defaultBackIcon
                    } else {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        val gravity = GravityCompat.START
                        navigationIconClickListener = toolbarOptions.navigationClickListener ?: object : View.OnClickListener {
                            override fun onClick(view: View) {
                                drawerLayout.openDrawer(gravity)
                            }
                        }
                    }
                }
                // When in cases where we do not need a drawer and there is no default Icon, use popBack
                drawerLayout == null && actionBarDrawableResId == null && fragNavController?.isRootFragment?.not() == true -> {
                    actionBarDrawableResId = defaultToolbarOptions.defaultBackIcon
                    navigationIconClickListener = toolbarOptions.navigationClickListener ?: object : View.OnClickListener {
                        override fun onClick(view: View) {
                            popBack()
                        }
                    }
                }
                else -> {
                    //  No need to do anything because we're at the top and don't have a navigationDrawer
                }
            }
            actionBarDrawable = actionBarDrawableResId?.let {
                AppCompatResources.getDrawable(this.context, it)?.let { drawable -> DrawableCompat.wrap(drawable) }
            }
            // Mutating keeps the tint from affecting other users of the same drawable resource.
            actionBarDrawable?.mutate()
            actionBarDrawable?.apply {
                val colorToUse = when {
                    toolbarOptions.iconColorResource != null -> {
                        ContextCompat.getColor(this@setToolbarNavigationIcon.context, toolbarOptions.iconColorResource!!)
                    }
                    toolbarOptions.iconColor != null -> {
                        toolbarOptions.iconColor
                    }
                    defaultToolbarOptions.iconColorResource != null -> {
                        ContextCompat.getColor(this@setToolbarNavigationIcon.context, defaultToolbarOptions.iconColorResource!!)
                    }
                    else -> {
                        defaultToolbarOptions.iconColor
                    }
                }
                // With no colour found, a tint of 0 makes the icon fully transparent.
                DrawableCompat.setTint(this, colorToUse ?: 0)
            }
            val contentDescription: Int = toolbarOptions.navigationIconDescription ?: R.string.back
            this.setNavigationContentDescription(contentDescription)
            this.navigationIcon = actionBarDrawable
            this.setNavigationOnClickListener(navigationIconClickListener)
        }
    }

    /**
     * Override view parameters by custom options
     *
     * @param options [ToolbarOptions] object
     */
    private fun Toolbar.setOptions(options: ToolbarOptions) {
        try {
            // setSupportActionBar throws IllegalStateException when the window already has a decor
            // action bar. That case is only logged.
            activity.setSupportActionBar(this)
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar?.overflowIcon?.setTint(ContextCompat.getColor(this.context, R.color.toolbarForegroundColor))
        }
        // Views added on an earlier call are removed by id first, so repeated calls do not stack
        // duplicates.
        this.findViewById<View>(R.id.toolbar_custom_view_id)?.let { this.removeView(it) }
        options.customView?.let { view ->
            view.id = R.id.toolbar_custom_view_id
            this.addView(view)
        }
        val logo = options.logo?.let { res ->
            this.setLogoDescription(options.logoDescription)
            AppCompatResources.getDrawable(this.context, res)
        }
        this.logo = logo

        // Logo
        this.findViewById<View>(R.id.toolbar_logo_id)?.let { this.removeView(it) }
        this.findViewById<View>(R.id.toolbar_title_container_id)?.let { this.removeView(it) }
        options.logoView?.let { logoView ->
            logoView.id = R.id.toolbar_logo_id
            logoView.contentDescription = options.logoDescription
            this.addView(logoView, 0)

            val linearLayout = LinearLayout(logoView.context).apply {
                id = R.id.toolbar_title_container_id
                orientation = LinearLayout.VERTICAL
            }

            // Retrieve color for title
            val intColor = when {
                options.colorResource != null -> {
                    ContextCompat.getColor(this@setOptions.context, options.colorResource!!)
                }
                options.color != null -> {
                    options.color
                }
                defaultToolbarOptions.colorResource != null -> {
                    ContextCompat.getColor(this@setOptions.context, defaultToolbarOptions.colorResource!!)
                }
                else -> {
                    defaultToolbarOptions.color
                }
            } ?: defaultToolbarOptions.color ?: 0

            options.title?.let { title ->
                addToolbarTextView(linearLayout, R.id.toolbar_title_id, title, R.style.TextAppearance_Widget_AppCompat_Toolbar_Title, intColor)
            }
            options.subTitle?.let { subTitle ->
                addToolbarTextView(linearLayout, R.id.toolbar_subtitle_id, subTitle, R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle, intColor)
            }

            this.addView(linearLayout, 1)
        }

        // Title logo
        this.findViewById<View>(R.id.toolbar_title_logo_id)?.let { this.removeView(it) }
        options.titleLogo?.let { titleLogoView ->
            titleLogoView.id = R.id.toolbar_title_logo_id
            titleLogoView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                // The end margin balances the start inset, so the logo looks centred in the
                // toolbar.
                rightMargin = toolbarCenteredLogoMarginEnd // Keep the logo centered
            }
            this.addView(titleLogoView)
        }

        // Set Title in case the custom view is not there
        try {
            // The native title and subtitle are blanked when a logo view or title logo is shown,
            // so the text is not drawn twice.
            this.title = if (options.titleLogo != null || options.logoView != null) {
                    ""
                } else {
                    options.title
                }
            this.subtitle = if (options.titleLogo != null || options.logoView != null) {
                    ""
                } else {
                    options.subTitle
                }
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
        options.overflowIcon?.let {
            this.overflowIcon = ContextCompat.getDrawable(activity, it)
        }

        val color = when {
            options.colorResource != null -> {
                ContextCompat.getColor(this@setOptions.context, options.colorResource!!)
            }
            options.color != null -> {
                options.color
            }
            defaultToolbarOptions.colorResource != null -> {
                ContextCompat.getColor(this@setOptions.context, defaultToolbarOptions.colorResource!!)
            }
            else -> {
                defaultToolbarOptions.color
            }
        } ?: defaultToolbarOptions.color ?: 0
        this.setTitleTextColor(color)
        this.setSubtitleTextColor(color)
        // The toolbar is transparent so that the background set on the app bar shows through.
        this.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Helper to simplify creation of toolbar texts
     *
     * @param container         [LinearLayout] container
     * @param elementId         [Int] representing the textView id
     * @param title             [String] to be displayed
     * @param textAppearanceId  [Int] represents the textAppearance to be used in order to set normal toolbar title formatting
     * @param color             [Int] to be used
     */
    private fun addToolbarTextView(container: LinearLayout, @IdRes elementId: Int, title: String, @StyleRes textAppearanceId: Int, @ColorInt color: Int) {
        val toolbarTextView = TextView(container.context).apply {
            id = elementId
            text = title
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setPadding(toolbarTitleMarginStart, 0, 0, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(textAppearanceId)
            } else {
                setTextAppearance(context, textAppearanceId)
            }
            setTextColor(color)
        }
        container.addView(toolbarTextView)
    }

    /**
     * Override view parameters by custom options
     *
     * @param options [TabLayoutOptions] object
     */
    private fun TabLayout.setOptions(options: TabLayoutOptions) {
        this.setBackgroundResource(android.R.color.transparent)
        options.textNormalAndSelectedColors?.let { (normal, selected) -> this.setTabTextColors(normal, selected) }
        options.indicatorColor?.let { this.setSelectedTabIndicatorColor(it) }
        options.viewPager?.let { this.setupWithViewPager(it) }
        options.mode?.let { this.tabMode = it }
        // This relies on the tab strip being child 0 and each tab's text being child 1. Any other
        // structure throws ClassCastException.
        options.allCaps?.let { allCaps ->
            val tabCount = this.tabCount
            for (i in 0 until tabCount) {
                (this.getChildAt(0) as LinearLayout).getChildAt(i).let { linearLayout ->
                    (linearLayout as LinearLayout).getChildAt(1).let { textView ->
                        (textView as TextView).isAllCaps = allCaps
                    }
                }
            }
        }
    }

    /**
     * Method to hide or show the FAB
     *
     * @param fab       [FloatingActionButton] to be displayed
     * @param options   display or hide FAB
     * @param applyAnimationInteraction [Boolean] to be precised if animate the display/hide FAB
     */
    private fun setInteraction(fab: FloatingActionButton, options: FABOptions?, applyAnimationInteraction: Boolean? = false) {
        if (options == null) {
            if (  applyAnimationInteraction == true) {
                fab.hide()
            } else {
                fab.visibility = View.GONE
            }
        } else {
            if (applyAnimationInteraction == true) {
                fab.show()
            } else {
                fab.visibility = View.VISIBLE
            }

            // Because we cannot use a select, we must first set the default and set the not null ones
            fab.setOptions(defaultFABOptions)
            fab.setOptions(options)
        }
    }

    /**
     * Override view parameters by custom options
     *
     * @param options [FABOptions] object
     */
    private fun FloatingActionButton.setOptions(options: FABOptions) {
        options.icon?.let {
            this.setImageResource(it)// TODO should use drawable
        }
        options.color?.let {
            this.setColorFilter(it)
        }
        options.clickListener?.let {
            this.setOnClickListener(it)
        }
    }

    /**
     * Method to hide or show the bottom nav bar
     *
     * @param bottomNavigationView      [BottomNavigationView]
     * @param bottomBarOptions          options to be applied, null if hiding bottom view
     * @param applyAnimationInteraction [Boolean] to be precised if animate the display/hide bottomBar
     */
    private fun setInteraction(
        bottomNavigationView: BottomNavigationView,
        bottomBarOptions: BottomBarOptions?,
        applyAnimationInteraction: Boolean? = false
    ) {
        // Check if we need to display the bottom on a root fragment
        val updatedBottomBarHeight: Int
        // The bar is shown only when the current fragment is a root or forceShow is set, and
        // forceHide is not true. A null forceHide makes "?.not() != false" true, so it does not
        // block showing. For example, a pushed fragment with forceShow = true and forceHide = null
        // still gets the bar.
        if ((fragNavController?.isRootFragment == true || bottomBarOptions?.forceShow == true) && bottomBarOptions?.forceHide?.not() != false) {
            updatedBottomBarHeight = bottomBarHeight
            setOptions(bottomNavigationView, defaultBottomBarOptions)
            bottomBarOptions?.also {
                setOptions(bottomNavigationView, it)
            }
            bottomActionViews?.forEach { bottomView ->
                bottomView.visibility = View.VISIBLE
                AnimationTools.createAnimator(bottomView, 1f, 1f).start()
            }
        } else {
            updatedBottomBarHeight = 0
            bottomActionViews?.forEach { bottomView ->
                val bottomViewAnimator = AnimationTools.createAnimator(bottomView, 0f, 0f)
                // The listener only hides the view when the fade-out finishes normally. If a later
                // show cancels the animator first, isCanceled stays true, and the view is not set
                // to GONE after it was made visible again.
                bottomViewAnimator.addListener(object : Animator.AnimatorListener{
                    var isCanceled: Boolean = false
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!isCanceled) {
                            bottomView.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isCanceled = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                bottomViewAnimator.start()
            }
        }
        // A height of 0 collapses the bottom bar instead of changing its visibility.
        bottomNavigationView.layoutParams?.let { it.height =  updatedBottomBarHeight  }
        if (applyAnimationInteraction == true) {
            val transition = AutoTransition().apply {
                duration = BOTTOM_BAR_ANIMATION_DURATION
                ordering = AutoTransition.ORDERING_TOGETHER
            }
            TransitionManager.beginDelayedTransition(bottomNavigationView, transition)
        }
        (getCurrentFragment() as? NavigationFragment)?.bottomHeightSet(updatedBottomBarHeight)
    }

    // Bottom bar options are not applied to the view
    private fun setOptions(bottomNavigationView: BottomNavigationView, bottomBarOptions: BottomBarOptions) {
    }

    /**
     * @return the current stackSize of the current tab or null
     */
    fun getCurrentStackSize(): Int? {
        return fragNavController?.currentStack?.size
    }

    /**
     * Method to be called only when Activity is backgrounded
     */
    fun clearDialogFragment() {
        fragNavController?.clearDialogFragment()
    }

    /**
     * @param itemId    menu item id of the bottom bar
     * @return the position of the fragment for the id, -1 if not found, or null
     */
    fun findFragmentPositionById(itemId: Int): Int? {
        // Returns -1 when no root matches the id, and null when there is no controller or root
        // list.
        return fragNavController?.rootFragments?.indexOfFirst {
            it.first?.itemId == itemId
        }
    }

    private fun dp2px(context: Context, dp: Int): Float {
        return dp * (context.resources.displayMetrics.densityDpi / 160f)
    }
}
