/*
 * Base fragment that shows a subclass's pages of child fragments in a ViewPager with tabs.
 * onCreateView inflates the layout, which is either the one given to setLayout or the default,
 * finds the pager and calls init. init builds the adapter through buildAdapter, attaches it, runs
 * setUpTabIcons and then prepares the tab options. The configured TabLayoutOptions builder is kept
 * in tabsBuilder, and hasTabLayout builds options from it.
 */
package com.calberio.core.util

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calberio.core.R
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.TabLayoutOptions

abstract class ViewPagerTabFragment : NavigationFragment() {

    protected lateinit var pager: ViewPager
    protected var pagerAdapter: NavigationAdapter? = null
    private var layout: Int? = null
    protected var hasSlided: Boolean = false
    private var tabsBuilder: TabLayoutOptions.Builder? = null

    /**
     * Until init has run, tabsBuilder is null, so null is returned. Once the pager exists, an
     * adapter with fewer than two pages also yields null, which means no tab layout.
     */
    override fun hasTabLayout(): TabLayoutOptions? {
        if (this::pager.isInitialized) {
            val adapter: PagerAdapter? = pager.adapter
            return if ((adapter?.count ?: 0) < 2) {
                null
            } else {
                tabsBuilder?.build()
            }
        }
        return tabsBuilder?.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (layout == null)
            layout = R.layout.core_viewpager_tab_fragment
        val view = inflater.inflate(layout!!, container, false)
        pager = view.findViewById(R.id.pager)!!
        init()
        return view
    }

    protected fun init() {
        hasSlided = false
        // The adapter is kept across view recreations, so only the first init calls buildAdapter
        // and later views reuse the same page fragments.
        if (pagerAdapter == null)
            pagerAdapter = buildAdapter()
        pager.adapter = pagerAdapter
        setUpTabIcons()
        setSlidingTabLayout()
    }

    protected abstract fun buildAdapter(): NavigationAdapter

    open fun provideTabLayoutOptions(): TabLayoutOptions.Builder? {
        return TabLayoutOptions.Builder().setAllCaps(false)
    }

    open fun setUpTabIcons() {

    }

    private fun setSlidingTabLayout() {
        val builder = provideTabLayoutOptions()
        tabsBuilder = builder
        builder?.run {
            // A single page disables the tabs and skips binding them to the pager. An adapter mode
            // overrides the page-count rule; otherwise 5 or more pages (above 4) scroll, and 0 to
            // 4 pages are fixed.
            if (pagerAdapter?.count == 1) {
                setEnabled(false)
            } else {
                when {
                    pagerAdapter?.mode != null -> pagerAdapter?.mode?.let { setMode(it) }
                    (pagerAdapter?.count ?: 0) > MAX_PAGES_BEFORE_SCROLL -> setMode(TabLayout.MODE_SCROLLABLE)
                    else -> setMode(TabLayout.MODE_FIXED)
                }
                setViewPager(pager)
            }
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED, so only the visible
     * page reaches RESUMED.
     */
    abstract class NavigationAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        abstract override fun getCount(): Int
        abstract override fun getItem(position: Int): Fragment
        abstract override fun getPageTitle(position: Int): CharSequence?
        open val mode: Int? = null

        /**
         * The empty body drops whatever saved state the ViewPager passes in.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // NO-OP.
        }
    }

    companion object {
        private const val MAX_PAGES_BEFORE_SCROLL = 4
    }

    /**
     * It takes effect only if called before onCreateView, and the value stays in use for every
     * later view.
     */
    fun setLayout(layout: Int) {
        this@ViewPagerTabFragment.layout = layout
    }
}
