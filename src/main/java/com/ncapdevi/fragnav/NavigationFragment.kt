/*
 * A base Fragment that pads chosen views by toolbar and bottom-bar heights, forwards system window
 * insets to an optional callback, and tells the hosting context's NavListener when the fragment is
 * shown. onViewCreated reapplies the last stored top height, posts a resumed notification, and
 * installs an insets listener. That listener triggers one extra notification per process, because
 * the flag guarding it lives in the companion object. The status bar helpers remember the
 * light-status-bar flag from the first change so it can be restored. A nested fragment's exit
 * animation is held at full opacity for as long as its parent's next animation runs.
 */
package com.ncapdevi.fragnav

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.calberio.log.Timber
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import dev.chrisbanes.insetter.Insetter
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class NavigationFragment @JvmOverloads constructor(
    var navigationEventsEnabled: Boolean = true
) : Fragment(), NavigationInteractions {

    open val keyboardWatcherEnabled = true
    open val needsRemoteConfig: Boolean = false
    /**
     * Empty when there is no view, or when the root uses AppBarLayout.ScrollingViewBehavior, since
     * that behavior already places the view below the app bar; otherwise just the root.
     */
    open val topPaddingViews: List<View>
        get() {
            val rootView = view ?: return listOf()

            val params = rootView.layoutParams as? CoordinatorLayout.LayoutParams
            return when (params?.behavior) {
                is AppBarLayout.ScrollingViewBehavior -> listOf()
                else -> listOf(rootView)
            }
        }

    /**
     * Always the root view when one exists, whatever its layout behavior.
     */
    open val botPaddingViews: List<View>
        get() {
            val rootView = view ?: return listOf()
            return listOf(rootView)
        }
    var enableAnimations = true
    open var addNavigationBarPadding = false
    open var addStatusBarPadding = false

    /**
     * Null until the first status bar change. It then holds whether the light flag was set before
     * that change.
     */
    private var hasLightStatusBar: Boolean? = null

    private var keyboardUtil: KeyboardTools? = null

    /**
     * Only set while a view exists, so onViewCreated can reapply it to a recreated view.
     */
    private var _topPaddingHeight : Int? = null
    val topPaddingHeight: Int get() = (_topPaddingHeight ?: 0)

    /**
     * Stored even when no view exists, but only applied to views that exist at call time.
     */
    private var _botPaddingHeight : Int? = null
    val botPaddingHeight: Int get() = (_botPaddingHeight ?: 0)

    /**
     * Null by default, so insets are not forwarded unless a subclass supplies a callback.
     */
    open val fragmentViewChange: OnFragmentViewChange? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Notifies the navigation listener once the view has been posted, if navigation events are enabled
        viewLifecyclePost(view) { if (navigationEventsEnabled) fragmentResumed() }

        // Reapplies the last toolbar height as top padding and keeps the other three paddings.
        _topPaddingHeight?.let {
            topPaddingViews.forEach { view ->
                view.setPadding(view.paddingLeft, it, view.paddingRight, view.paddingBottom)
            }
        }

        Insetter.setOnApplyInsetsListener(view) { _, insets, _ ->
            fragmentViewChange?.onStatusBarPaddingSet(insets.systemWindowInsetTop)
            fragmentViewChange?.onNavigationBarPaddingSet(insets.systemWindowInsetBottom)
            // firstTopPaddingInitialization is shared by every instance. Only the first inset pass
            // in the process sends this extra notification.
            if (!firstTopPaddingInitialization && navigationEventsEnabled) {
                firstTopPaddingInitialization = true
                fragmentResumed()
            }
        }
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
    }

    /**
     * Silently does nothing if the context does not implement NavListener.
     */
    private fun fragmentResumed() {
        Timber.d("Fragment resumed")
        (context as? NavListener)?.fragmentResumed(this, enableAnimations)
    }

    open fun toolbarHeightSet(height: Int) {
        // Skips the work when there is no view or the height is unchanged. For example, 56
        // followed by 56 is a no-op, while a later 64 repads every top view.
        if(view!=null && (_topPaddingHeight == null || _topPaddingHeight != height)){
            _topPaddingHeight = height
            topPaddingViews.forEach { view ->
                view.setPadding(
                    view.paddingLeft, height, view.paddingRight, (view.paddingBottom))
            }
        }
    }

    /**
     * The height is stored before the view check, so it is kept even without a view.
     */
    open fun bottomHeightSet(height: Int) {
        _botPaddingHeight = height
        if(view!=null) {
            botPaddingViews.forEach { view ->
                view.setPadding(
                    view.paddingLeft, (view.paddingTop), view.paddingRight, (height)
                )
            }
        }
    }

    /**
     * Throws instead of returning null when the context is not a NavListener.
     */
    fun findNavController(): NavController = (context as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")

    val appBarLayout: AppBarLayout?
        get() = (context as? NavListener)?.navController?.appBarLayout

    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>) {
        (context as? NavListener)?.updateNavComponent(option, clazz)
        // Refreshes the options menu after the listener updates the component.
        this.activity?.invalidateOptionsMenu()
    }

    override fun updateNavComponents() {
        // Re-sends the resumed notification so the listener rebuilds its components for this
        // fragment.
        fragmentResumed()
        this.activity?.invalidateOptionsMenu()
    }

    /**
     * Only on API 23 and above. It records the original flag before ORing in the light bit.
     */
    fun Activity.setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            var f = window.decorView.systemUiVisibility
            // save color on first set
            setLastStatusBarColor(f)

            f = f or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = f
        }
    }

    fun Activity.clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            var f = window.decorView.systemUiVisibility
            setLastStatusBarColor(f)
            // Clears just the light bit and leaves the other system UI flags as they were.
            f = f and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            window.decorView.systemUiVisibility = f
        }
    }

    private fun setLastStatusBarColor(f: Int) {
        // Only the first call records a value, so later set or clear calls never overwrite the
        // original state.
        if (hasLightStatusBar == null) {
            hasLightStatusBar = f and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun Activity.restoreStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Does nothing while no change has been recorded (null).
            if (hasLightStatusBar == true) {
                this.setLightStatusBar()
            } else if (hasLightStatusBar == false) {
                this.clearLightStatusBar()
            }
        }
    }

    fun <V : View> viewLifecyclePost(target: V, action: V.() -> Unit) {
        // Runs after the current message. The action is skipped if the fragment's view was
        // destroyed in the meantime, even though target itself still exists.
        target.post {
            if (view != null) action(target)
        }
    }

    inline fun <V : View> viewLifecyclePostDelayed(
        target: V,
        durationMilli: Long,
        crossinline action: V.() -> Unit
    ) {
        // The coroutine belongs to the fragment's lifecycleScope and is cancelled when that
        // lifecycle is destroyed. The view check covers a view destroyed earlier than that.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(durationMilli)
            if (view != null) action(target)
        }
    }


    fun viewLifecyclePostDelayed(
        durationMilli: Long,
        action: View.() -> Unit
    ) {
        // Does nothing when there is no view, and captures the view present at call time as the
        // receiver.
        view?.let { target ->
            lifecycleScope.launch(Dispatchers.Main) {
                delay(durationMilli)
                if (view != null) action(target)
            }
        }
    }

    fun addNestedFragments(builder: NestedFragmentBuilder.() -> Unit) {
        // The builder block configures the child fragment manager's builder before build() runs
        // it.
        NestedFragmentBuilder(childFragmentManager).also { it.builder() }.build()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val parent = parentFragment
        // An exiting child keeps full opacity (1.0 to 1.0) for the parent's next animation
        // duration. If the parent's animation lasts 250 ms, the child stays visible for 250 ms; if
        // it cannot be read, the child stays for 300 ms.
        return if (!enter && parent != null)
            AlphaAnimation(1.0f, 1.0f).also { it.duration = getNextAnimationDuration(parent, 300) }
        else
            super.onCreateAnimation(transit, enter, nextAnim)
    }

    interface OnFragmentViewChange {
        fun onStatusBarPaddingSet(top: Int)
        /**
         * The empty default means implementers only need onStatusBarPaddingSet.
         */
        fun onNavigationBarPaddingSet(bottom:Int) {

        }
    }

    interface RemoteConfigCallback {
        fun onRemoteConfigNeeded(navigationFragment: NavigationFragment)
    }

    companion object {
        var firstTopPaddingInitialization = false
        /**
         * Reads private Fragment fields by reflection. Any Throwable, such as a missing field or
         * an animation that cannot be loaded, is swallowed and defValue is returned.
         */
        fun getNextAnimationDuration(fragment: Fragment, defValue : Long): Long {
            try {
                // Attempt to get the resource ID of the next animation that
                // will be applied to the given fragment.
                val nextAnimField = Fragment::class.java.getDeclaredField("mAnimationInfo")
                nextAnimField.isAccessible = true
                val animationInfo = nextAnimField.get(fragment)
                val fNextAnimField = animationInfo.javaClass.getDeclaredField("mNextAnim")
                fNextAnimField.isAccessible = true

                val nextAnimResource = fNextAnimField.getInt(animationInfo)
                val nextAnim = AnimationUtils.loadAnimation(fragment.activity, nextAnimResource) ?: return defValue

                return nextAnim.duration
            } catch (ex: Throwable) { }

            Timber.d("Unable to load next animation from parent.")
            return defValue
        }
    }

    /**
     * Null by default.
     */
    open fun transactionOptions(): FragNavTransactionOptions? = null

    open fun onBackPressed(): Boolean = true

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun onRootStatePressed(): Boolean = true // true is default behavior

    /**
     * Returns false by default, leaving the key event unhandled.
     */
    open fun onKeyUp(keyCode: Int, event: KeyEvent?) : Boolean = false
}
