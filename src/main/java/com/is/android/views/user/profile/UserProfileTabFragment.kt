/*
 * Shows the user's profile as a swipeable set of tabs, with a rating header handed to the toolbar
 * above the pager. buildAdapter picks tabs from the Tab enum and drops those the network or
 * resources switch off. The inner adapter maps each pager position to a fragment through the same
 * tabs list. On every resume, and after one specific activity result, the current user is fetched
 * over the network and pushed into the rating view and into the profile tab this fragment keeps a
 * reference to.
 */
package com.`is`.android.views.user.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.calberio.core.util.ViewPagerTabFragment
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.user.User
import com.`is`.android.tools.Tools
import com.`is`.android.views.user.profile.loyalty.LoyaltyPointsFragment
import com.`is`.android.views.user.profile.wallet.UserBankingFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserProfileTabFragment : ViewPagerTabFragment() {

    /**
     * Set only when the USER tab is created while a user is logged in, so a profile fetch reaches
     * the tab only in that case.
     */
    private var userProfileFragment: UserProfileFragment? = null
    /**
     * Created in onCreateView only when an adapter exists; hasToolbar passes whatever this holds
     * at the time it runs.
     */
    private var userRatingView: UserRatingView? = null
    /**
     * Positions in the pager index straight into this list, so its order is the tab order.
     */
    private val tabs = mutableListOf<Tab>()

    /**
     * Each tab carries the string resource used as its page title.
     */
    enum class Tab(@StringRes val resId: Int) {
        USER(R.string.user_profile_title),
        WALLET(R.string.user_wallet_title),
        PAYMENT(R.string.user_payment_title),
        LOYALTY(R.string.user_points_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun hasToolbar(): ToolbarOptions? {
        return context?.let {
            ToolbarOptions.Builder()
                    .setAbovePagerView(userRatingView)
                    .setBgColor(Tools.color(if (NetworkIds.isAlesy()) R.color.toolbarBackgroundColor else R.color.networkPrimaryColor))
                    .setIconColor(ContextCompat.getColor(it, R.color.white))
                    .setOverflowIcon(R.drawable.ic_more_vert_white_24dp)
                    .build()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLayout(R.layout.user_profile_tab_fragment)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        pagerAdapter?.let { adapter ->
            if (adapter.count > 1) pager.offscreenPageLimit = adapter.count - 1
            hideKeyboardOnPageChange()
            // Starts invisible; the user is assigned to it later by callWSMe or refreshUserCover.
            userRatingView = UserRatingView(context).apply { visibility = View.INVISIBLE }
        }
        return view
    }

    private fun hideKeyboardOnPageChange() {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                Tools.hideKeyboard(activity)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        callWSMe()
    }

    private fun callWSMe() {
        Contents.get().userService.me().enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.isSuccessful) {
                    // The callback runs asynchronously and may arrive after the fragment left its
                    // activity, so the views are touched only while it is still added.
                    if (isAdded && !isDetached && response.body() != null) {
                        userRatingView?.user = response.body()
                        userProfileFragment?.run {
                            // body() is read again because it is not smart-cast; on null this
                            // return leaves onResponse entirely, since run is inline.
                            val user = response.body() ?: return
                            setUser(user)
                            // Runs only after the profile tab has the new user.
                            this@UserProfileTabFragment.updateNavComponents()
                        }
                    }
                } else {
                    // A non-successful HTTP response takes the same path as a network error: it is
                    // logged and a toast is shown, with the response message wrapped in a
                    // Throwable.
                    onFailure(call, Throwable(response.message()))
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                Timber.w(t)
                // getString needs an attached fragment, hence the isAdded check.
                if (isAdded) Tools.toast(context, getString(R.string.user_profile_loading_error))
            }
        })
    }

    /**
     * Uses the user already held by the user manager, with no network call.
     */
    fun refreshUserCover() {
        if (Contents.get().userManager.userLogged()) userRatingView?.user = Contents.get().userManager.user
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Only request code 301 combined with result code 302 reloads the user; any other result
        // is ignored.
        if (requestCode == 301 && resultCode == 302) callWSMe()
    }

    override fun buildAdapter(): NavigationAdapter {
        // Starts from all four tabs in enum order, then removes the disabled ones.
        tabs.addAll(Tab.values())
        if (!Contents.get().network.enableWallet()) tabs.remove(Tab.WALLET)
        if (!Contents.get().network.enableLoyaltyPoints()) tabs.remove(Tab.LOYALTY)
        // Without a context the PAYMENT tab is kept.
        context?.resources?.let {
            if (!it.getBoolean(R.bool.has_eticketing_feature)) tabs.remove(Tab.PAYMENT)
        }
        return ModePagerAdapter(childFragmentManager)
    }

    private inner class ModePagerAdapter(fm: FragmentManager) : NavigationAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are upper-cased with the device's default locale.
            return getString(tabs[position].resId).toUpperCase(Locale.getDefault())
        }

        override fun getItem(position: Int): Fragment {
            return when (tabs[position]) {
                Tab.USER -> {
                    if (Contents.get().userManager.userLogged()) {
                        UserProfileFragment().also {
                            userProfileFragment = it
                        }
                    } else UserProfileFragment()
                }
                Tab.WALLET -> {
                    // Falls back to a profile page if the wallet is disabled.
                    if (Contents.get().network.enableWallet()) UserBankingFragment() else UserProfileFragment()
                }
                Tab.PAYMENT -> {
                    // The card fragment is looked up by class name; falls back to the profile when absent
                    getFragmentWithFullName("com.calberio.android.eticketing.ui.cards.UserCreditCardFragment")?.newInstance() as NavigationFragment?
                            ?: UserProfileFragment()
                }
                Tab.LOYALTY -> {
                    // Falls back to a profile page if loyalty points are disabled.
                    if (Contents.get().network.enableLoyaltyPoints()) LoyaltyPointsFragment() else UserProfileFragment()
                }
            }
        }

        /**
         * Counting the filtered list keeps getItem and getPageTitle within the bounds of tabs.
         */
        override fun getCount(): Int {
            return tabs.size
        }
    }
}
