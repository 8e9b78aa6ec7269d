/*
 * Shows or hides a LinearLayout by animating its own height between zero and its measured content
 * height, and keeps an isExpanded flag that save and restore carry across state loss. Every public
 * expand, collapse and toggle overload funnels into setExpanded. That method rotates the optional
 * arrow view, then either animates through animateSize and, if asked, animateSubviews, or jumps
 * straight to VISIBLE or GONE. The single animatorSet is shared state: each animated change
 * cancels and replaces it, and the non-animated path cancels it too when expanding.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.`is`.android.R
import com.`is`.android.sharedextensions.toPx
import com.`is`.android.tools.Tools

open class StopsExpandableLayout : LinearLayout {

    companion object {
        const val KEY_EXPANDED = "expanded"
        const val KEY_SUPER_STATE = "super_state"

        /**
         * Default animation length in milliseconds, used when no sel_duration attribute is given;
         * children animate for half of the configured duration.
         */
        private const val DEFAULT_DURATION = 800

        /**
         * Rotates the arrow to an absolute angle. The animated path starts on its own through
         * ViewCompat, and its length comes from a resource rather than from the layout's duration.
         */
        private fun animateArrowView(view: View?, rotation: Int, animate: Boolean) {
            view ?: return
            if (animate) {
                val animate: ViewPropertyAnimatorCompat = ViewCompat.animate(view).rotation(rotation.toFloat())
                animate.setDuration(view.resources.getInteger(R.integer.roadmap_v2_expandable_anim_duration_small).toLong())
            } else {
                view.rotation = rotation.toFloat()
            }
        }
    }

    private var duration: Int = DEFAULT_DURATION
    /**
     * Only setExpanded changes this, and it is set before any animation starts, so it already
     * reflects the target state while a size animation is still running.
     */
    var isExpanded: Boolean = false
        private set


    private val interpolator = FastOutSlowInInterpolator()


    /**
     * Holds the alpha and translationX animators of the latest children pass, two per child, so
     * the next pass can cancel them first.
     */
    private var childAnimators = mutableListOf<ValueAnimator>()
    private var animatorSet: AnimatorSet? = null

    private var arrowView: View? = null

    /**
     * Horizontal offset in pixels, negative so children slide in from the left; init sets it to
     * minus 40 dp.
     */
    private var childAnimTransXDelta: Int = 0

    /**
     * Width in dp, converted with toPx and subtracted from the parent's width when measuring
     * before an expand.
     */
    var compoundDrawableWidth = 22

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attributeSet, defStyle, defStyleRes) {
        init(attributeSet)
    }

    /**
     * Reads duration and initial expanded state from XML, defaulting to 800 ms and collapsed. It
     * then applies that state without animation, so visibility starts as VISIBLE or GONE to match.
     */
    private fun init(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StopsExpandableLayout)
            duration = typedArray.getInt(R.styleable.StopsExpandableLayout_sel_duration, DEFAULT_DURATION)
            isExpanded = typedArray.getBoolean(R.styleable.StopsExpandableLayout_sel_expanded, false)
            typedArray.recycle()
        }
        childAnimTransXDelta = -Tools.convertDpToPixel(40.0f, context).toInt()

        setExpanded(isExpanded, false, false, null)

    }

    /**
     * Wraps the superclass state in a Bundle together with the expanded flag;
     * onRestoreInstanceState depends on this shape and casts the incoming state to Bundle.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putBoolean(KEY_EXPANDED, isExpanded)
        bundle.putParcelable(KEY_SUPER_STATE, superState)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle: Bundle = state as Bundle
        // Restores without animation, which also sets visibility, before handing the nested super
        // state back.
        setExpanded(bundle.getBoolean(KEY_EXPANDED), false, false)
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Cancels any running height animation before the framework handles the new configuration.
        animatorSet?.cancel()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Each of these getters returns a new no-op lambda, used as a default onEnd callback.
     */
    private val toggleOnEnd1: (Int) -> Unit
        get() = { }

    private val toggleOnEnd2: (Int) -> Unit
        get() = { }

    /**
     * Unlike the overload below, this one needs a non-null endRunnable and never animates the
     * children.
     */
    fun toggle(animate: Boolean,
               endRunnable: Runnable,
               onEnd: (Int) -> Unit = toggleOnEnd1) {
        if (isExpanded) {
            collapse(animate, false, endRunnable, onEnd)
        } else {
            expand(animate, false, endRunnable, onEnd)
        }

    }

    fun toggle(animate: Boolean,
               animateChildren: Boolean = false,
               endRunnable: Runnable? = null,
               onEnd: (Int) -> Unit = toggleOnEnd2) {
        if (isExpanded) {
            collapse(animate, animateChildren, endRunnable, onEnd)
        } else {
            expand(animate, animateChildren, endRunnable, onEnd)
        }

    }


    private val expandOnEnd: (Int) -> Unit
        get() = { }

    private val setExpandedOnEnd: (Int) -> Unit
        get() = { }

    private val collapseOnEnd: (Int) -> Unit
        get() = { }

    fun expand(animate: Boolean = true,
               animateChildren: Boolean = false,
               endRunnable: Runnable? = null,
               onEnd: (Int) -> Unit = expandOnEnd) {
        setExpanded(true, animate, animateChildren, endRunnable, onEnd)
    }

    fun collapse(animate: Boolean = true,
                 animateChildren: Boolean = false,
                 endRunnable: Runnable? = null,
                 onEnd: (Int) -> Unit = collapseOnEnd) {
        setExpanded(false, animate, animateChildren, endRunnable, onEnd)
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    private fun setExpanded(isExpanded: Boolean,
                            animate: Boolean,
                            animateChildren: Boolean,
                            endRunnable: Runnable? = null,
                            onEnd: (Int) -> Unit = setExpandedOnEnd) {
        // Repeating the current state is ignored only when animating. A non-animated call always
        // reapplies visibility, which init and restore rely on.
        if (animate && isExpanded == this.isExpanded) return

        setArrowState(animate, isExpanded)
        this.isExpanded = isExpanded
        if (animate) {
            if (isExpanded) {
                // Measures against the parent width so that measuredHeight holds the full content
                // height to grow towards, even while the view is GONE or its layoutParams hold a
                // fixed height.
                setNormalDimensions()
            }
            val targetSize = if (isExpanded) measuredHeight else 0

            animateSize(this, targetSize, onUpdate = onEnd)
            if (animateChildren) {
                animateSubviews()
            }
            // animateSize has just created a new set, so this branch runs on each animated change.
            // endRunnable runs when the set ends, and also after a cancel, since Android calls
            // onAnimationEnd then too.
            animatorSet?.let { set ->
                set.start()
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        endRunnable?.run()
                    }
                })
            }
        } else {
            // A size animation leaves a fixed pixel height in layoutParams. Expanding without
            // animation therefore cancels the set and restores WRAP_CONTENT, while collapsing only
            // hides the view.
            if (isExpanded && animatorSet != null) {
                animatorSet?.cancel()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
            visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }

    private fun setNormalDimensions() {
        val containerView = parent as ViewGroup
        // Width is capped at the parent width minus compoundDrawableWidth in pixels; height is
        // left unconstrained.
        measure(View.MeasureSpec.makeMeasureSpec(containerView.width - compoundDrawableWidth.toPx(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    /**
     * Staggers a fade and slide on each child. Expanding reveals children first to last from alpha
     * 0 and the negative offset; collapsing hides them last to first.
     */
    private fun animateSubviews() {
        childAnimators.forEach { it.cancel() }
        childAnimators.clear()
        val childCount = childCount
        for (i in 0 until childCount) {
            // Example with duration 800 and 4 children: expanding gives delays 100, 200, 300 and
            // 400 ms, while collapsing gives 300, 200, 100 and 0, so the last child leaves first.
            // Multiplying before dividing keeps integer delays from truncating to zero. With no
            // children the loop never runs, so nothing divides by zero.
            val delay: Int = if (isExpanded) (duration * i / childCount / 2) + 100 else ((childCount - 1 - i) * duration / childCount / 2)
            val child = getChildAt(i)
            child.clearAnimation()

            if (isExpanded) {
                // Only expansion resets the start values, so a collapse fades each child from
                // wherever it currently is.
                child.alpha = 0.0f
                child.translationX = childAnimTransXDelta.toFloat()
            }
            val alphaAnim = ObjectAnimator.ofFloat(child, "alpha", if (isExpanded) 1.0f else 0.0f).apply {
                startDelay = delay.toLong()
                duration = (this@StopsExpandableLayout.duration / 2).toLong()
                interpolator = this@StopsExpandableLayout.interpolator
                start()
            }

            val translationAnim = ObjectAnimator.ofFloat(child,
                    "translationX",
                    if (isExpanded) 0.0f else childAnimTransXDelta.toFloat()).apply {
                startDelay = delay.toLong()
                duration = (this@StopsExpandableLayout.duration / 2).toLong()
                interpolator = this@StopsExpandableLayout.interpolator
                start()
            }

            childAnimators.add(alphaAnim)
            childAnimators.add(translationAnim)
        }
    }

    private val animateSizeOnUpdate: (Int) -> Unit
        get() = { }

    /**
     * Builds, but does not start, a new animatorSet. The set's duration and interpolator apply to
     * the size animator it plays.
     */
    private fun animateSize(view: View, targetSize: Int, onUpdate: (Int) -> Unit = animateSizeOnUpdate) {
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            interpolator = this@StopsExpandableLayout.interpolator
            duration = this@StopsExpandableLayout.duration.toLong()
        }

        val atMostHeightParams = view.layoutParams as LayoutParams
        // The cast needs LinearLayout params. Clearing the weight keeps the parent from sharing
        // out spare height, so the animated layoutParams.height is what shows.
        atMostHeightParams.weight = 0.toFloat()

        // Starts from the current laid-out height, so a change made mid-animation continues from
        // where the previous one stopped.
        val sizeAnimator = ValueAnimator.ofInt(view.height, targetSize)
        sizeAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator?) {
                val value = animator?.animatedValue as Int
                view.layoutParams.height = value
                // The callback receives half of the current animated height
                onUpdate((value / 2))
                view.requestLayout()
            }
        })
        sizeAnimator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Becomes visible at the start so that an expand from GONE can grow into view.
                view.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Only a collapse to 0 hides the view at the end; an expand leaves it visible at
                // its final fixed height.
                if (targetSize == 0) {
                    view.visibility = GONE
                }
            }
        })

        animatorSet?.playTogether(sizeAnimator)
    }

    /**
     * Optional; without an arrow view, the rotation step does nothing.
     */
    fun setArrowView(arrowView: View) {
        this.arrowView = arrowView
    }

    private fun setArrowState(animate: Boolean, expand: Boolean) {
        // 0 degrees when expanded, 180 when collapsed.
        animateArrowView(arrowView, if (expand) 0 else 180, animate)
    }

    /**
     * Explicit overloads that forward with the same values as the parameter defaults above, ending
     * in the four-argument versions.
     */
    fun collapse() = collapse(true)
    fun collapse(animate: Boolean) = collapse(animate, false)
    fun collapse(animate: Boolean, animateChildren: Boolean) = collapse(animate, animateChildren, null)
    fun collapse(animate: Boolean, animateChildren: Boolean, endRunnable: Runnable?) = collapse(animate, animateChildren, endRunnable, collapseOnEnd)
    fun expand() = expand(true)
    fun expand(animate: Boolean) = expand(animate, false)
    fun expand(animate: Boolean, animateChildren: Boolean) = expand(animate, animateChildren, null)
    fun expand(animate: Boolean, animateChildren: Boolean, endRunnable: Runnable?) = expand(animate, animateChildren, endRunnable, expandOnEnd)
    fun toggle(animate: Boolean) = toggle(animate, false)
    fun toggle(animate: Boolean, animateChildren: Boolean) = toggle(animate, animateChildren, null)
    fun toggle(animate: Boolean, animateChildren: Boolean, endRunnable: Runnable?) = toggle(animate,
                                                                                               animateChildren,
                                                                                               endRunnable,
                                                                                               toggleOnEnd2)
}
